/*
 * Builds AppointmentFeedbackPresenter instances for dependency injection. The factory holds one
 * provider for each constructor argument and a members injector for the presenter. Each get() call
 * asks every provider for a value, constructs a new presenter with those values, and then runs the
 * members injector on it before returning it.
 */
package com.valderix.presenter;

import android.content.Context;

import com.valderix.domain.GetAppointmentFeedback;
import com.valderix.domain.SaveAppointmentFeedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppointmentFeedbackPresenter_Factory implements Factory<AppointmentFeedbackPresenter> {
  private final MembersInjector<AppointmentFeedbackPresenter> appointmentFeedbackPresenterMembersInjector;
  private final Provider<Context> baseContextProvider;
  private final Provider<GetAppointmentFeedback> getAppointmentFeedbackProvider;
  private final Provider<SaveAppointmentFeedback> saveAppointmentFeedbackProvider;
  /**
   * Keeps the four collaborators as given. Nothing is resolved until get() is called.
   */
  public AppointmentFeedbackPresenter_Factory(MembersInjector<AppointmentFeedbackPresenter> appointmentFeedbackPresenterMembersInjector, Provider<Context> baseContextProvider,
            Provider<GetAppointmentFeedback> getAppointmentFeedbackProvider, Provider<SaveAppointmentFeedback> saveAppointmentFeedbackProvider) {
    this.appointmentFeedbackPresenterMembersInjector = appointmentFeedbackPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
    this.getAppointmentFeedbackProvider = getAppointmentFeedbackProvider;
    this.saveAppointmentFeedbackProvider = saveAppointmentFeedbackProvider;
  }

  @Override
  public AppointmentFeedbackPresenter get() {
    // The providers are read in order: context, fetch use case, then save use case. injectMembers
    // returns the same instance it was given, which is cast back to the presenter type.
    return (AppointmentFeedbackPresenter) MembersInjectors.injectMembers(
            appointmentFeedbackPresenterMembersInjector, new AppointmentFeedbackPresenter(baseContextProvider.get(), getAppointmentFeedbackProvider.get(), saveAppointmentFeedbackProvider.get()));
  }

  /**
   * Static entry point that wraps the given injector and providers in a new factory.
   */
  public static Factory<AppointmentFeedbackPresenter> create(MembersInjector<AppointmentFeedbackPresenter> appointmentFeedbackPresenterMembersInjector, Provider<Context> baseContextProvider,
            Provider<GetAppointmentFeedback> getAppointmentFeedbackProvider, Provider<SaveAppointmentFeedback> saveAppointmentFeedbackProvider) {
    return new AppointmentFeedbackPresenter_Factory(appointmentFeedbackPresenterMembersInjector, baseContextProvider, getAppointmentFeedbackProvider, saveAppointmentFeedbackProvider);
  }
}
