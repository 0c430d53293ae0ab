/*
 * Builds AddNewAdditionPresenter instances for Dagger. get() takes a Context from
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

public final class AddNewAdditionPresenter_Factory implements Factory<AddNewAdditionPresenter> {
  private final MembersInjector<AddNewAdditionPresenter> addNewAdditionPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public AddNewAdditionPresenter_Factory(
      MembersInjector<AddNewAdditionPresenter> addNewAdditionPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.addNewAdditionPresenterMembersInjector = addNewAdditionPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public AddNewAdditionPresenter get() {
    AddNewAdditionPresenter presenter = new AddNewAdditionPresenter(baseContextProvider.get());
    MembersInjectors.injectMembers(addNewAdditionPresenterMembersInjector, presenter);
    return presenter;
  }

  public static Factory<AddNewAdditionPresenter> create(
      MembersInjector<AddNewAdditionPresenter> addNewAdditionPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new AddNewAdditionPresenter_Factory(
        addNewAdditionPresenterMembersInjector, baseContextProvider);
  }
}
