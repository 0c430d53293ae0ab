package com.valderix.activity;

import com.valderix.presenter.SignInPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSignInActivity_MembersInjector implements MembersInjector<EmailSignInActivity> {
  private final Provider<SignInPresenter> presenterProvider;

  public EmailSignInActivity_MembersInjector(Provider<SignInPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EmailSignInActivity> create(Provider<SignInPresenter> presenterProvider) {
    return new EmailSignInActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EmailSignInActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
