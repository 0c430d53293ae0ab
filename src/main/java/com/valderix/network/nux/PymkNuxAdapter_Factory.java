/*
 * Supplies PymkNuxAdapter instances. get() makes a new adapter and runs the held members injector
 * on it before returning it. create() wraps an injector in a new factory.
 */
package com.valderix.network.nux;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PymkNuxAdapter_Factory
    implements Factory<PymkNuxAdapter> {
  private final MembersInjector<PymkNuxAdapter> pymkNuxAdapterMembersInjector;

  public PymkNuxAdapter_Factory(
      MembersInjector<PymkNuxAdapter> pymkNuxAdapterMembersInjector) {
    this.pymkNuxAdapterMembersInjector = pymkNuxAdapterMembersInjector;
  }

  @Override
  public PymkNuxAdapter get() {
    return MembersInjectors.injectMembers(
        pymkNuxAdapterMembersInjector, new PymkNuxAdapter());
  }

  public static Factory<PymkNuxAdapter> create(
      MembersInjector<PymkNuxAdapter> pymkNuxAdapterMembersInjector) {
    return new PymkNuxAdapter_Factory(pymkNuxAdapterMembersInjector);
  }
}
