/*
 * Dagger factory for SettingsPresenter. Each get() builds a new presenter from the provided
 * Context, then runs the members injector on it. create packages both dependencies into a factory.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;
  private final Provider<Context> baseContextProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Injection runs only after the constructor returns, so the constructors cannot use
    // apiController or dbAdapter.
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector, new SettingsPresenter(baseContextProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new SettingsPresenter_Factory(settingsPresenterMembersInjector, baseContextProvider);
  }
}
