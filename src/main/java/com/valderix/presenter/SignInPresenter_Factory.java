/*
 * Builds SignInPresenter instances. Each get() constructs a presenter with the Context its
 * provider supplies, then fills the @Inject fields through the members injector, so callers
 * receive a fully wired presenter. create is a static shortcut for the constructor.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final MembersInjector<SignInPresenter> signInPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public SignInPresenter_Factory(
      MembersInjector<SignInPresenter> signInPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.signInPresenterMembersInjector = signInPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public SignInPresenter get() {
    // Injection happens only after construction, so the constructor cannot rely on the injected
    // fields.
    return (SignInPresenter) MembersInjectors.injectMembers(
        signInPresenterMembersInjector, new SignInPresenter(baseContextProvider.get()));
  }

  public static Factory<SignInPresenter> create(
      MembersInjector<SignInPresenter> signInPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new SignInPresenter_Factory(signInPresenterMembersInjector, baseContextProvider);
  }
}
