/*
 * Creates an AddResponsePresenter from a provided Context and then runs the members injector on
 * it, so the presenter is returned with its AddOrEditResponse already set.
 */
package com.valderix.im4a.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AddResponsePresenter_Factory implements Factory<AddResponsePresenter> {
  private final MembersInjector<AddResponsePresenter> addResponsePresenterMembersInjector;
  private final Provider<Context> baseContextProvider;

  public AddResponsePresenter_Factory(
      MembersInjector<AddResponsePresenter> addResponsePresenterMembersInjector, Provider<Context> baseContextProvider) {
    this.addResponsePresenterMembersInjector = addResponsePresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public AddResponsePresenter get() {    
    // Construction and injection run on every get call, so each call returns a new presenter that
    // is ready to use.
    return MembersInjectors.injectMembers(
        addResponsePresenterMembersInjector, new AddResponsePresenter(baseContextProvider.get()));
  }

  public static Factory<AddResponsePresenter> create(
      MembersInjector<AddResponsePresenter> addResponsePresenterMembersInjector, Provider<Context> baseContextProvider) {    
    return new AddResponsePresenter_Factory(addResponsePresenterMembersInjector, baseContextProvider);
  }
}
