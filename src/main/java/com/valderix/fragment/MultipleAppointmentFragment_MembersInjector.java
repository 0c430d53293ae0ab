/*
 * Sets the fragment's createAppointmentPresenter field from a Provider, asking it for a presenter
 * on each injectMembers call.
 */
package com.valderix.fragment;

import com.valderix.presenter.CreateAppointmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultipleAppointmentFragment_MembersInjector implements MembersInjector<MultipleAppointmentFragment> {
  private final Provider<CreateAppointmentPresenter> createAppointmentPresenterProvider;

  public MultipleAppointmentFragment_MembersInjector(
      Provider<CreateAppointmentPresenter> createAppointmentPresenterProvider) {
    this.createAppointmentPresenterProvider = createAppointmentPresenterProvider;
  }

  public static MembersInjector<MultipleAppointmentFragment> create(
      Provider<CreateAppointmentPresenter> createAppointmentPresenterProvider) {
    return new MultipleAppointmentFragment_MembersInjector(createAppointmentPresenterProvider);
  }

  @Override
  public void injectMembers(MultipleAppointmentFragment instance) {
    // A null instance fails at once with a NullPointerException instead of later at the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider decides whether this is a new or shared presenter; the injector only assigns
    // what get returns.
    instance.createAppointmentPresenter = createAppointmentPresenterProvider.get();
  }
}
