/*
 * Builds a MobileVerificationPresenter for the injection framework: the constructor receives a
 * Context from the provider, and the members injector then fills the presenter's @Inject fields.
 * The fields are only set after the constructor has returned, so the constructor itself cannot use
 * them.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MobileVerificationPresenter_Factory implements Factory<MobileVerificationPresenter> {
  private final MembersInjector<MobileVerificationPresenter> mobileVerificationPresenterMembersInjector;
  private final Provider<Context> baseContextProvider;

  public MobileVerificationPresenter_Factory(MembersInjector<MobileVerificationPresenter> mobileVerificationPresenterMembersInjector, Provider<Context> baseContextProvider) {
    this.mobileVerificationPresenterMembersInjector = mobileVerificationPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public MobileVerificationPresenter get() {
    // Runs the constructor and then the injection on every call, so each get returns a new, fully
    // injected presenter.
    return (MobileVerificationPresenter) MembersInjectors.injectMembers(
        mobileVerificationPresenterMembersInjector, new MobileVerificationPresenter(baseContextProvider.get()));
  }

  public static Factory<MobileVerificationPresenter> create(MembersInjector<MobileVerificationPresenter> mobileVerificationPresenterMembersInjector, Provider<Context> baseContextProvider) {
    // Static entry point that simply wraps the two collaborators in a new factory.
    return new MobileVerificationPresenter_Factory(mobileVerificationPresenterMembersInjector, baseContextProvider);
  }
}
