/*
 * Dagger members injector for ManageSettingsFragment. Each injectMembers call writes
 * settingsPresenter from the provider, so the provider's scope decides whether fragments share one
 * presenter. A null instance throws NullPointerException and nothing is injected.
 */
package com.valderix.fragment;

import com.valderix.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageSettingsFragment_MembersInjector implements MembersInjector<ManageSettingsFragment> {
  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public ManageSettingsFragment_MembersInjector(Provider<SettingsPresenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<ManageSettingsFragment> create(Provider<SettingsPresenter> settingsPresenterProvider) {
    return new ManageSettingsFragment_MembersInjector(settingsPresenterProvider);
  }

  @Override
  public void injectMembers(ManageSettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so settingsPresenter must not be private.
    instance.settingsPresenter = settingsPresenterProvider.get();
  }
}
