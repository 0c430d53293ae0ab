/*
 * Fills a CreateAppointmentFragment's injected presenter field from a Provider on each
 * injectMembers call. create is a static factory that matches the constructor. A null fragment is
 * rejected with NullPointerException before the provider is asked.
 */
package com.valderix.fragment;

import com.valderix.presenter.CreateAppointmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateAppointmentFragment_MembersInjector implements MembersInjector<CreateAppointmentFragment> {
  private final Provider<CreateAppointmentPresenter> createAppointmentPresenterProvider;

  public CreateAppointmentFragment_MembersInjector(Provider<CreateAppointmentPresenter> createAppointmentPresenterProvider) {  
    this.createAppointmentPresenterProvider = createAppointmentPresenterProvider;
  }

  public static MembersInjector<CreateAppointmentFragment> create(Provider<CreateAppointmentPresenter> createAppointmentPresenterProvider) {  
      return new CreateAppointmentFragment_MembersInjector(createAppointmentPresenterProvider);
  }

  @Override
  public void injectMembers(CreateAppointmentFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() each time, so whether fragments share one presenter depends on the provider's
    // scope.
    instance.createAppointmentPresenter = createAppointmentPresenterProvider.get();
  }
}
