/*
 * Fills the field dependencies of an already built ProfilePresenter. injectMembers pulls a
 * UserProfile and an ApiController from their providers and assigns them straight to the
 * presenter's non-private fields, which is why this class lives in the same package.
 */
package com.valderix.presenter;

import com.valderix.domain.UserProfile;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector
    implements MembersInjector<ProfilePresenter> {
  private final Provider<UserProfile> userProfileProvider;

  private final Provider<ApiController> apiControllerProvider;

  public ProfilePresenter_MembersInjector(
      Provider<UserProfile> userProfileProvider, Provider<ApiController> apiControllerProvider) {
    this.userProfileProvider = userProfileProvider;
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<UserProfile> userProfileProvider, Provider<ApiController> apiControllerProvider) {
    return new ProfilePresenter_MembersInjector(userProfileProvider, apiControllerProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // A null presenter fails here with an explicit message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are queried on every call, so whether presenters share these objects depends
    // on the providers' scoping.
    instance.userProfile = userProfileProvider.get();
    instance.apiController = apiControllerProvider.get();
  }
}
