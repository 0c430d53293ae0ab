/*
 * Sets EditProfileFragment's presenter field from a provider, which is why that field is not
 * private. Each injectMembers call takes a fresh get from the provider.
 */
package com.valderix.network.onboarding.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EditProfile.Presenter> presenterProvider;

  public EditProfileFragment_MembersInjector(Provider<EditProfile.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<EditProfile.Presenter> presenterProvider) {
    return new EditProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Rejects a null target with NullPointerException before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
