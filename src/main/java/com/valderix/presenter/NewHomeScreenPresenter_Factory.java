/*
 * Builds a NewHomeScreenPresenter for Dagger. get creates the presenter with a context from the
 * provider and passes it through the members injector, which sets its four dependency fields
 * before it is returned.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NewHomeScreenPresenter_Factory implements Factory<NewHomeScreenPresenter> {
  private final MembersInjector<NewHomeScreenPresenter> newHomeScreenPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public NewHomeScreenPresenter_Factory(
      MembersInjector<NewHomeScreenPresenter> newHomeScreenPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.newHomeScreenPresenterMembersInjector = newHomeScreenPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public NewHomeScreenPresenter get() {
    // The constructor runs first, so the injected fields are still null inside it and can be used
    // only once get has returned.
    return MembersInjectors.injectMembers(
        newHomeScreenPresenterMembersInjector,
        new NewHomeScreenPresenter(baseContextProvider.get()));
  }

  public static Factory<NewHomeScreenPresenter> create(
      MembersInjector<NewHomeScreenPresenter> newHomeScreenPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new NewHomeScreenPresenter_Factory(
        newHomeScreenPresenterMembersInjector, baseContextProvider);
  }
}
