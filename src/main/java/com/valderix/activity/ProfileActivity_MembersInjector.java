/*
 * Sets ProfileActivity's profilePresenter from a Provider, calling get() again on every
 * injectMembers call; create is the factory method for this injector.
 */
package com.valderix.activity;

import com.valderix.presenter.ProfilePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> profilePresenterProvider;

  public ProfileActivity_MembersInjector(Provider<ProfilePresenter> profilePresenterProvider) {
    this.profilePresenterProvider = profilePresenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ProfilePresenter> profilePresenterProvider) {
    return new ProfileActivity_MembersInjector(profilePresenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.profilePresenter = profilePresenterProvider.get();
  }
}
