/*
 * Adapts SettingUpModule.presenter to Dagger's Factory interface: get() pulls a GetUserProfile
 * from the stored provider, builds the presenter through the module and refuses a null result.
 */
package com.valderix.network.di.module;

import com.valderix.network.domain.GetUserProfile;
import com.valderix.network.onboarding.settingup.SettingUp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingUpModule_PresenterFactory implements Factory<SettingUp.Presenter> {
  private final SettingUpModule module;
  private final Provider<GetUserProfile> getUserProfileProvider;

  public SettingUpModule_PresenterFactory(SettingUpModule module, Provider<GetUserProfile> getUserProfileProvider) {
    this.module = module;
    this.getUserProfileProvider = getUserProfileProvider;
  }

  @Override
  public SettingUp.Presenter get() {
    // The interactor is requested on every call, so each presenter receives whatever instance the
    // provider supplies at that moment, which is new unless that provider caches.
    SettingUp.Presenter provided = module.presenter(getUserProfileProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SettingUp.Presenter> create(SettingUpModule module, Provider<GetUserProfile> getUserProfileProvider) {
    return new SettingUpModule_PresenterFactory(module, getUserProfileProvider);
  }
}
