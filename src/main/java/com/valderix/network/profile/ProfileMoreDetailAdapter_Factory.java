/*
 * Supplies ProfileMoreDetailAdapter to Dagger: each get() builds an adapter with the no-argument
 * constructor and runs the members injector on it before returning it.
 */
package com.valderix.network.profile;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ProfileMoreDetailAdapter_Factory
    implements Factory<ProfileMoreDetailAdapter> {
  private final MembersInjector<ProfileMoreDetailAdapter> profileMoreDetailAdapterMembersInjector;

  public ProfileMoreDetailAdapter_Factory(
      MembersInjector<ProfileMoreDetailAdapter> profileMoreDetailAdapterMembersInjector) {
    this.profileMoreDetailAdapterMembersInjector = profileMoreDetailAdapterMembersInjector;
  }

  @Override
  public ProfileMoreDetailAdapter get() {
    // Nothing is cached here, so every call returns a different adapter.
    return MembersInjectors.injectMembers(
        profileMoreDetailAdapterMembersInjector, new ProfileMoreDetailAdapter());
  }

  /**
   * Static entry point that only wraps the injector; nothing is injected until get() runs.
   */
  public static Factory<ProfileMoreDetailAdapter> create(
      MembersInjector<ProfileMoreDetailAdapter> profileMoreDetailAdapterMembersInjector) {
    return new ProfileMoreDetailAdapter_Factory(profileMoreDetailAdapterMembersInjector);
  }
}
