package com.valderix.activity;

import com.valderix.presenter.AddClinicPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAddClinicActivity_MembersInjector implements MembersInjector<NewAddClinicActivity> {
  private final Provider<AddClinicPresenter> addClinicPresenterProvider;

  public NewAddClinicActivity_MembersInjector(Provider<AddClinicPresenter> addClinicPresenterProvider) {
    this.addClinicPresenterProvider = addClinicPresenterProvider;
  }

  public static MembersInjector<NewAddClinicActivity> create(
      Provider<AddClinicPresenter> addClinicPresenterProvider) {
    return new NewAddClinicActivity_MembersInjector(addClinicPresenterProvider);
  }

  @Override
  public void injectMembers(NewAddClinicActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addClinicPresenter = addClinicPresenterProvider.get();
  }
}
