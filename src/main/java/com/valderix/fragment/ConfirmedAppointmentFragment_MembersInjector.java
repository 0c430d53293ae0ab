/*
 * Sets the fragment's package-private presenter field from a Provider, and the component's
 * inject(this) call in the fragment ends up in injectMembers.
 */
package com.valderix.fragment;

import com.valderix.presenter.UpcomingAppointmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmedAppointmentFragment_MembersInjector implements MembersInjector<ConfirmedAppointmentFragment> {
  private final Provider<UpcomingAppointmentPresenter> upcomingAppointmentPresenterProvider;

  public ConfirmedAppointmentFragment_MembersInjector(Provider<UpcomingAppointmentPresenter> upcomingAppointmentPresenterProvider) {  
    this.upcomingAppointmentPresenterProvider = upcomingAppointmentPresenterProvider;
  }

  public static MembersInjector<ConfirmedAppointmentFragment> create(Provider<UpcomingAppointmentPresenter> upcomingAppointmentPresenterProvider) {  
      return new ConfirmedAppointmentFragment_MembersInjector(upcomingAppointmentPresenterProvider);
  }

  @Override
  public void injectMembers(ConfirmedAppointmentFragment instance) {  
    // Refuses a null fragment with a described exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether this returns a new presenter or a shared one depends on the provider's scope.
    instance.upcomingAppointmentPresenter = upcomingAppointmentPresenterProvider.get();
  }
}
