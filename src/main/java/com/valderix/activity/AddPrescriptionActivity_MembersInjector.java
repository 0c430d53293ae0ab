/*
 * Fills the two injectable fields of an AddPrescriptionActivity from Dagger providers. create
 * wraps the two providers in an injector, and injectMembers asks each provider for an instance and
 * assigns it to the activity, so injectMembers has to run before the activity relies on its
 * adapter or presenter.
 */
package com.valderix.activity;

import com.valderix.adapter.NewPrescriptionAdapter;
import com.valderix.presenter.NewAddPrescriptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPrescriptionActivity_MembersInjector implements MembersInjector<AddPrescriptionActivity> {
  private final Provider<NewPrescriptionAdapter> newPrescriptionAdapterProvider;

  private final Provider<NewAddPrescriptionPresenter> newAddPrescriptionPresenterProvider;

  public AddPrescriptionActivity_MembersInjector(
      Provider<NewPrescriptionAdapter> newPrescriptionAdapterProvider,
      Provider<NewAddPrescriptionPresenter> newAddPrescriptionPresenterProvider) {
    this.newPrescriptionAdapterProvider = newPrescriptionAdapterProvider;
    this.newAddPrescriptionPresenterProvider = newAddPrescriptionPresenterProvider;
  }

  public static MembersInjector<AddPrescriptionActivity> create(
      Provider<NewPrescriptionAdapter> newPrescriptionAdapterProvider,
      Provider<NewAddPrescriptionPresenter> newAddPrescriptionPresenterProvider) {
    return new AddPrescriptionActivity_MembersInjector(
        newPrescriptionAdapterProvider, newAddPrescriptionPresenterProvider);
  }

  @Override
  public void injectMembers(AddPrescriptionActivity instance) {
    // A null activity is rejected before either provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether get returns a fresh or a shared object depends on how each provider is bound; the
    // adapter is fetched before the presenter.
    instance.newPrescriptionAdapter = newPrescriptionAdapterProvider.get();
    instance.newAddPrescriptionPresenter = newAddPrescriptionPresenterProvider.get();
  }
}
