/*
 * Builds AddNewMedicinePresenter instances for Dagger. get() takes a Context from
 * baseContextProvider, runs the constructor, and then fills the presenter's injected fields
 * through the members injector before returning it. Each get() call builds a new presenter. The
 * fields are set only in that second step, so a presenter built by its constructor alone has null
 * dbAdapter, parsingExecutor and apiController.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddNewMedicinePresenter_Factory implements Factory<AddNewMedicinePresenter> {
  private final MembersInjector<AddNewMedicinePresenter> addNewMedicinePresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public AddNewMedicinePresenter_Factory(
      MembersInjector<AddNewMedicinePresenter> addNewMedicinePresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.addNewMedicinePresenterMembersInjector = addNewMedicinePresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public AddNewMedicinePresenter get() {
    AddNewMedicinePresenter presenter = new AddNewMedicinePresenter(baseContextProvider.get());
    MembersInjectors.injectMembers(addNewMedicinePresenterMembersInjector, presenter);
    return presenter;
  }

  public static Factory<AddNewMedicinePresenter> create(
      MembersInjector<AddNewMedicinePresenter> addNewMedicinePresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new AddNewMedicinePresenter_Factory(
        addNewMedicinePresenterMembersInjector, baseContextProvider);
  }
}
