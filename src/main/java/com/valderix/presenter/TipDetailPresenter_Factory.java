/*
 * Dagger factory for TipDetailPresenter. get builds a new presenter from the Context the provider
 * supplies, then runs the members injector on it before returning it, so each call yields a fresh,
 * injected instance. create is a static shorthand for the constructor.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TipDetailPresenter_Factory implements Factory<TipDetailPresenter> {
  private final MembersInjector<TipDetailPresenter> tipDetailPresenterMembersInjector;
  private final Provider<Context> baseContextProvider;

  public TipDetailPresenter_Factory(
      MembersInjector<TipDetailPresenter> tipDetailPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.tipDetailPresenterMembersInjector = tipDetailPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public TipDetailPresenter get() {
    // Constructor injection comes first and member injection second, so injected fields are set
    // only after the constructor has finished.
    return MembersInjectors.injectMembers(
        tipDetailPresenterMembersInjector, new TipDetailPresenter(baseContextProvider.get()));
  }

  public static Factory<TipDetailPresenter> create(
      MembersInjector<TipDetailPresenter> tipDetailPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new TipDetailPresenter_Factory(tipDetailPresenterMembersInjector, baseContextProvider);
  }
}
