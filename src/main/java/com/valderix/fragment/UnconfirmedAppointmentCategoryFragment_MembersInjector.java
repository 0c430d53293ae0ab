/*
 * Writes the presenter into the fragment's @Inject field from a stored provider. Each
 * injectMembers call asks the provider again, so whether instances are shared depends on that
 * provider.
 */
package com.valderix.fragment;

import com.valderix.presenter.UnconfirmedAppointmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnconfirmedAppointmentCategoryFragment_MembersInjector implements MembersInjector<UnconfirmedAppointmentCategoryFragment> {
  private final Provider<UnconfirmedAppointmentPresenter> upcomingAppointmentPresenterProvider;

  public UnconfirmedAppointmentCategoryFragment_MembersInjector(Provider<UnconfirmedAppointmentPresenter> upcomingAppointmentPresenterProvider) {
    this.upcomingAppointmentPresenterProvider = upcomingAppointmentPresenterProvider;
  }

  public static MembersInjector<UnconfirmedAppointmentCategoryFragment> create(Provider<UnconfirmedAppointmentPresenter> upcomingAppointmentPresenterProvider) {
    return new UnconfirmedAppointmentCategoryFragment_MembersInjector(upcomingAppointmentPresenterProvider);
  }

  @Override
  public void injectMembers(UnconfirmedAppointmentCategoryFragment instance) {
    // A null target fails at once with NullPointerException, before the provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, so this class must stay in the same package as the fragment.
    instance.upcomingAppointmentPresenter = upcomingAppointmentPresenterProvider.get();
  }
}
