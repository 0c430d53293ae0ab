/*
 * Sets a SettingUpFragment's presenter field from the stored provider when injectMembers runs.
 * create and the constructor only keep the provider, and the provider is asked again on every
 * call.
 */
package com.valderix.network.onboarding.settingup;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingUpFragment_MembersInjector implements MembersInjector<SettingUpFragment> {
  private final Provider<SettingUp.Presenter> presenterProvider;

  public SettingUpFragment_MembersInjector(Provider<SettingUp.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingUpFragment> create(
      Provider<SettingUp.Presenter> presenterProvider) {
    return new SettingUpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingUpFragment instance) {
    // A null fragment throws before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
