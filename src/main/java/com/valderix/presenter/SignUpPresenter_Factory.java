/*
 * Builds SignUpPresenter instances for Dagger. get constructs a presenter from the Context
 * provider and then passes it through the members injector, so its injected fields are filled
 * before it is returned; create wires the two dependencies into a new factory.
 */
package com.valderix.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public SignUpPresenter_Factory(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.signUpPresenterMembersInjector = signUpPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public SignUpPresenter get() {
    // Construction comes first and injection second, so the constructor runs while the injected
    // fields are still null and must not use them.
    return MembersInjectors.injectMembers(
        signUpPresenterMembersInjector, new SignUpPresenter(baseContextProvider.get()));
  }

  public static Factory<SignUpPresenter> create(
      MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new SignUpPresenter_Factory(signUpPresenterMembersInjector, baseContextProvider);
  }
}
