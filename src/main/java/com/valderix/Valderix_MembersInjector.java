package com.valderix;

import com.valderix.analytics.AnalyticsManager;
import com.valderix.database.UserDatabaseManager;
import com.valderix.retrofit.ApiService;
import com.valderix.utils.ApiController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Valderix_MembersInjector implements MembersInjector<Valderix> {
  private final Provider<ApiService> serviceProvider;

  private final Provider<ApiController> apiControllerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserDatabaseManager> userDatabaseManagerProvider;

  public Valderix_MembersInjector(
      Provider<ApiService> serviceProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider) {
    this.serviceProvider = serviceProvider;
    this.apiControllerProvider = apiControllerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDatabaseManagerProvider = userDatabaseManagerProvider;
  }

  public static MembersInjector<Valderix> create(
      Provider<ApiService> serviceProvider,
      Provider<ApiController> apiControllerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDatabaseManager> userDatabaseManagerProvider) {
    return new Valderix_MembersInjector(
        serviceProvider, apiControllerProvider, analyticsManagerProvider, userDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(Valderix instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.service = serviceProvider.get();
    instance.apiController = apiControllerProvider.get();
    instance.analyticsManager = analyticsManagerProvider.get();
    instance.userDatabaseManager = userDatabaseManagerProvider.get();
  }
}
