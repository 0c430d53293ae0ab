/*
 * Builds ProfilePresenter instances for Dagger. get() constructs a new presenter from the Context
 * the context provider returns, then passes it through the members injector so its field
 * dependencies are set before the caller sees it. create() is a static helper that wires both
 * providers into a factory.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Construction comes first and field injection second, so injected fields are not yet set
    // inside the constructor and must not be relied on there.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector, new ProfilePresenter(baseContextProvider.get()));
  }

  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new ProfilePresenter_Factory(profilePresenterMembersInjector, baseContextProvider);
  }
}
