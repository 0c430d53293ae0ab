package com.valderix.activity;

import com.valderix.presenter.MobileVerificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileVerificationActivity_MembersInjector
    implements MembersInjector<MobileVerificationActivity> {
  private final Provider<MobileVerificationPresenter> presenterProvider;

  public MobileVerificationActivity_MembersInjector(
      Provider<MobileVerificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MobileVerificationActivity> create(
      Provider<MobileVerificationPresenter> presenterProvider) {
    return new MobileVerificationActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MobileVerificationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
