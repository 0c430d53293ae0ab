/*
 * Builds SplashPresenter instances for Dagger. get constructs a presenter from the Context
 * provider and passes it through the members injector, so its injected fields are set before it is
 * returned; create wires both dependencies into a new factory.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public SplashPresenter get() {
    // The injected fields are still null while the constructor runs and are set only by
    // injectMembers afterwards.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector, new SplashPresenter(baseContextProvider.get()));
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new SplashPresenter_Factory(splashPresenterMembersInjector, baseContextProvider);
  }
}
