/*
 * Fills the activity's injected fields from two providers. Each injectMembers call asks
 * presenterProvider and adapterProvider for a value and writes it straight into the presenter and
 * adapter fields, which are package-private in the same package.
 */
package com.valderix.network.pointsHistory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PointsHistoryActivity_MembersInjector implements MembersInjector<PointsHistoryActivity> {
  private final Provider<PointsHistory.Presenter> presenterProvider;

  private final Provider<PointsHistoryAdapter> adapterProvider;

  public PointsHistoryActivity_MembersInjector(Provider<PointsHistory.Presenter> presenterProvider, Provider<PointsHistoryAdapter> adapterProvider) {  
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<PointsHistoryActivity> create(Provider<PointsHistory.Presenter> presenterProvider, Provider<PointsHistoryAdapter> adapterProvider) {  
      return new PointsHistoryActivity_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(PointsHistoryActivity instance) {  
    // Stops on a null target with a clear message before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
