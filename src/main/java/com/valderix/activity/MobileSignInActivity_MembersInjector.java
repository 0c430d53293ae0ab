/*
 * A Dagger members injector that sets MobileSignInActivity.verificationPresenter from a Provider.
 * create and the constructor only store the provider. Each injectMembers call asks the provider
 * for a presenter, so whether one instance is shared depends on the provider's scope. A null
 * activity is rejected with NullPointerException before any presenter is fetched.
 */
package com.valderix.activity;

import com.valderix.presenter.VerificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileSignInActivity_MembersInjector implements MembersInjector<MobileSignInActivity> {
  private final Provider<VerificationPresenter> verificationPresenterProvider;

  public MobileSignInActivity_MembersInjector(
          Provider<VerificationPresenter> verificationPresenterProvider) {
    this.verificationPresenterProvider = verificationPresenterProvider;
  }

  public static MembersInjector<MobileSignInActivity> create(
          Provider<VerificationPresenter> verificationPresenterProvider) {
    return new MobileSignInActivity_MembersInjector(verificationPresenterProvider);
  }

  @Override
  public void injectMembers(MobileSignInActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.verificationPresenter = verificationPresenterProvider.get();
  }
}
