package com.valderix.activity;

import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmsSettingsActivity_MembersInjector implements MembersInjector<SmsSettingsActivity> {
  private final Provider<ApiController> apiControllerProvider;

  public SmsSettingsActivity_MembersInjector(Provider<ApiController> apiControllerProvider) {
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<SmsSettingsActivity> create(Provider<ApiController> apiControllerProvider) {
    return new SmsSettingsActivity_MembersInjector(apiControllerProvider);
  }

  @Override
  public void injectMembers(SmsSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiController = apiControllerProvider.get();
  }
}
