package com.valderix.activity;

import com.valderix.presenter.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpPresenter> signUpPresenterProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpPresenter> signUpPresenterProvider) {
    this.signUpPresenterProvider = signUpPresenterProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<SignUpPresenter> signUpPresenterProvider) {
    return new SignUpActivity_MembersInjector(signUpPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.signUpPresenter = signUpPresenterProvider.get();
  }
}
