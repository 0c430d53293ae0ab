/*
 * Builds ManageDetailPresenter instances for Dagger. get() constructs a new presenter with a
 * Context from the provider and then hands it to the members injector, which sets the database,
 * parser and API fields. create wraps the constructor so the caller can supply both collaborators.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ManageDetailPresenter_Factory implements Factory<ManageDetailPresenter> {
  private final MembersInjector<ManageDetailPresenter> manageDetailPresenterMembersInjector;
  private final Provider<Context> baseContextProvider;

  public ManageDetailPresenter_Factory(
      MembersInjector<ManageDetailPresenter> manageDetailPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.manageDetailPresenterMembersInjector = manageDetailPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public ManageDetailPresenter get() {
    // The presenter's constructor runs before any @Inject field is set; the injected instance is
    // what get() returns.
    return MembersInjectors.injectMembers(
        manageDetailPresenterMembersInjector,
        new ManageDetailPresenter(baseContextProvider.get()));
  }

  public static Factory<ManageDetailPresenter> create(
      MembersInjector<ManageDetailPresenter> manageDetailPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new ManageDetailPresenter_Factory(
        manageDetailPresenterMembersInjector, baseContextProvider);
  }
}
