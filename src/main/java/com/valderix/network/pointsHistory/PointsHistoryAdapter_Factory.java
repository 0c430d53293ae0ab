/*
 * Supplies adapters for injection. Each get call builds a new PointsHistoryAdapter with its
 * no-argument constructor, runs it through the given members injector and returns it.
 */
package com.valderix.network.pointsHistory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PointsHistoryAdapter_Factory implements Factory<PointsHistoryAdapter> {
  private final MembersInjector<PointsHistoryAdapter> pointsHistoryAdapterMembersInjector;

  public PointsHistoryAdapter_Factory(MembersInjector<PointsHistoryAdapter> pointsHistoryAdapterMembersInjector) {  
    this.pointsHistoryAdapterMembersInjector = pointsHistoryAdapterMembersInjector;
  }

  @Override
  public PointsHistoryAdapter get() {  
    // The cast turns the result of MembersInjectors.injectMembers back into the adapter type.
    return (PointsHistoryAdapter) MembersInjectors.injectMembers(pointsHistoryAdapterMembersInjector, new PointsHistoryAdapter());
  }

  public static Factory<PointsHistoryAdapter> create(MembersInjector<PointsHistoryAdapter> pointsHistoryAdapterMembersInjector) {  
      return new PointsHistoryAdapter_Factory(pointsHistoryAdapterMembersInjector);
  }
}
