/*
 * Builds NewPrescriptionAdapter instances for Dagger: each get call creates a fresh adapter with
 * its no-argument constructor and runs the stored members injector on it before returning it, so
 * no instance is shared between calls.
 */
package com.valderix.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewPrescriptionAdapter_Factory implements Factory<NewPrescriptionAdapter> {
  private final MembersInjector<NewPrescriptionAdapter> newPrescriptionAdapterMembersInjector;

  public NewPrescriptionAdapter_Factory(
      MembersInjector<NewPrescriptionAdapter> newPrescriptionAdapterMembersInjector) {
    this.newPrescriptionAdapterMembersInjector = newPrescriptionAdapterMembersInjector;
  }

  @Override
  public NewPrescriptionAdapter get() {
    return MembersInjectors.injectMembers(
        newPrescriptionAdapterMembersInjector, new NewPrescriptionAdapter());
  }

  /**
   * Static entry that wraps the given injector in a new factory.
   */
  public static Factory<NewPrescriptionAdapter> create(
      MembersInjector<NewPrescriptionAdapter> newPrescriptionAdapterMembersInjector) {
    return new NewPrescriptionAdapter_Factory(newPrescriptionAdapterMembersInjector);
  }
}
