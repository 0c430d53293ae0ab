/*
 * Dagger factory for VerificationPresenter: get() builds a new presenter from the provided Context
 * and then injects apiController and parsingExecutor into it. The static create method wraps both
 * dependencies in a factory.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
  private final MembersInjector<VerificationPresenter> verificationPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public VerificationPresenter_Factory(
      MembersInjector<VerificationPresenter> verificationPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.verificationPresenterMembersInjector = verificationPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  /**
   * Injection follows construction, so the presenter's constructor cannot use apiController or
   * parsingExecutor.
   */
  @Override
  public VerificationPresenter get() {
    return (VerificationPresenter) MembersInjectors.injectMembers(
        verificationPresenterMembersInjector, new VerificationPresenter(baseContextProvider.get()));
  }

  public static Factory<VerificationPresenter> create(
      MembersInjector<VerificationPresenter> verificationPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new VerificationPresenter_Factory(
        verificationPresenterMembersInjector, baseContextProvider);
  }
}
