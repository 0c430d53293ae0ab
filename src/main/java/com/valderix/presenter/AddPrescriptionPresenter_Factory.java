package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddPrescriptionPresenter_Factory implements Factory<AddPrescriptionPresenter> {
  private final MembersInjector<AddPrescriptionPresenter> addPrescriptionPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public AddPrescriptionPresenter_Factory(
      MembersInjector<AddPrescriptionPresenter> addPrescriptionPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.addPrescriptionPresenterMembersInjector = addPrescriptionPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public AddPrescriptionPresenter get() {
    return MembersInjectors.injectMembers(
        addPrescriptionPresenterMembersInjector, new AddPrescriptionPresenter(baseContextProvider.get()));
  }

  public static Factory<AddPrescriptionPresenter> create(
      MembersInjector<AddPrescriptionPresenter> addPrescriptionPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new AddPrescriptionPresenter_Factory(addPrescriptionPresenterMembersInjector, baseContextProvider);
  }
}
