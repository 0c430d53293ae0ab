package com.valderix.activity;

import com.valderix.presenter.AddPrescriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewAddPrescriptionActivity_MembersInjector implements MembersInjector<NewAddPrescriptionActivity> {
  private final Provider<AddPrescriptionPresenter> addPrescriptionPresenterProvider;

  public NewAddPrescriptionActivity_MembersInjector(
      Provider<AddPrescriptionPresenter> addPrescriptionPresenterProvider) {
    this.addPrescriptionPresenterProvider = addPrescriptionPresenterProvider;
  }

  public static MembersInjector<NewAddPrescriptionActivity> create(
      Provider<AddPrescriptionPresenter> addPrescriptionPresenterProvider) {
    return new NewAddPrescriptionActivity_MembersInjector(addPrescriptionPresenterProvider);
  }

  @Override
  public void injectMembers(NewAddPrescriptionActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.addPrescriptionPresenter = addPrescriptionPresenterProvider.get();
  }
}
