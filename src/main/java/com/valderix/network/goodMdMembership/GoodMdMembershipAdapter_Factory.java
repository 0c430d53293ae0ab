/*
 * Supplies GoodMdMembershipAdapter instances for injection. Each get() constructs a new adapter,
 * passes it through the stored members injector and returns it, so each call yields a separate
 * adapter.
 */
package com.valderix.network.goodMdMembership;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodMdMembershipAdapter_Factory
    implements Factory<GoodMdMembershipAdapter> {
  private final MembersInjector<GoodMdMembershipAdapter> goodMdMembershipAdapterMembersInjector;

  public GoodMdMembershipAdapter_Factory(
      MembersInjector<GoodMdMembershipAdapter> goodMdMembershipAdapterMembersInjector) {
    this.goodMdMembershipAdapterMembersInjector = goodMdMembershipAdapterMembersInjector;
  }

  @Override
  public GoodMdMembershipAdapter get() {
    // Construction goes through the no-argument @Inject constructor, which leaves models empty and
    // the listener unset until setMembershipPointsInfoListener is called.
    return MembersInjectors.injectMembers(
        goodMdMembershipAdapterMembersInjector, new GoodMdMembershipAdapter());
  }

  public static Factory<GoodMdMembershipAdapter> create(
      MembersInjector<GoodMdMembershipAdapter> goodMdMembershipAdapterMembersInjector) {
    return new GoodMdMembershipAdapter_Factory(goodMdMembershipAdapterMembersInjector);
  }
}
