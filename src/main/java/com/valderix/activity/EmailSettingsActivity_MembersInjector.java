package com.valderix.activity;

import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailSettingsActivity_MembersInjector implements MembersInjector<EmailSettingsActivity> {
  private final Provider<ApiController> apiControllerProvider;

  public EmailSettingsActivity_MembersInjector(Provider<ApiController> apiControllerProvider) {
    this.apiControllerProvider = apiControllerProvider;
  }

  public static MembersInjector<EmailSettingsActivity> create(Provider<ApiController> apiControllerProvider) {
    return new EmailSettingsActivity_MembersInjector(apiControllerProvider);
  }

  @Override
  public void injectMembers(EmailSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiController = apiControllerProvider.get();
  }
}
