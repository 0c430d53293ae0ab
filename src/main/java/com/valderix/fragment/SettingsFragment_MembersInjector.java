/*
 * Dagger members injector for SettingsFragment. Every injectMembers call takes a presenter from
 * the provider and stores it in the fragment's settingsPresenter field. A null fragment throws
 * NullPointerException before any field is touched.
 */
package com.valderix.fragment;

import com.valderix.presenter.SettingsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> settingsPresenterProvider;

  public SettingsFragment_MembersInjector(Provider<SettingsPresenter> settingsPresenterProvider) {
    this.settingsPresenterProvider = settingsPresenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<SettingsPresenter> settingsPresenterProvider) {
    return new SettingsFragment_MembersInjector(settingsPresenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is written directly, so settingsPresenter must stay non-private.
    instance.settingsPresenter = settingsPresenterProvider.get();
  }
}
