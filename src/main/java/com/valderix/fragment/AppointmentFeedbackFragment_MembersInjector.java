/*
 * Fills AppointmentFeedbackFragment's two @Inject fields, presenter and adapter, from the
 * providers passed in at construction. create is a static factory that does the same as the
 * constructor. injectMembers rejects a null target and then asks each provider for a value, so
 * whether instances are shared or new is decided by the providers.
 */
package com.valderix.fragment;

import com.valderix.adapter.AppointmentFeedbackAdapter;
import com.valderix.presenter.AppointmentFeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link AppointmentFeedbackFragment}.
 *
 * <p>It sets the fields marked with {@link javax.inject.Inject}, creating any dependencies if needed
 */
public final class AppointmentFeedbackFragment_MembersInjector
    implements MembersInjector<AppointmentFeedbackFragment> {
  private final Provider<AppointmentFeedbackPresenter> presenterProvider;
  private final Provider<AppointmentFeedbackAdapter> appointmentFeedbackAdapterProvider;

  public AppointmentFeedbackFragment_MembersInjector(
      Provider<AppointmentFeedbackPresenter> presenterProvider,
      Provider<AppointmentFeedbackAdapter> appointmentFeedbackAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.appointmentFeedbackAdapterProvider = appointmentFeedbackAdapterProvider;
  }

  public static MembersInjector<AppointmentFeedbackFragment> create(
      Provider<AppointmentFeedbackPresenter> presenterProvider,
      Provider<AppointmentFeedbackAdapter> appointmentFeedbackAdapterProvider) {
    return new AppointmentFeedbackFragment_MembersInjector(
        presenterProvider, appointmentFeedbackAdapterProvider);
  }

  @Override
  public void injectMembers(AppointmentFeedbackFragment instance) {
    // Fails fast with a clear message instead of a bare NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private fields directly, so this class and the fragment must stay in the
    // same package.
    instance.presenter = presenterProvider.get();
    instance.appointmentFeedbackAdapter = appointmentFeedbackAdapterProvider.get();
  }
}
