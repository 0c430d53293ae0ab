/*
 * Supplies NotificationsAdapter instances for injection. get() builds a new adapter with its
 * no-argument constructor and runs the held members injector over it, so its injectable fields are
 * filled before the caller gets it. create() is the static entry point that wraps a given injector
 * in a new factory.
 */
package com.valderix.network.notification;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Each get() builds a new adapter and applies members injection to it, so no instance is shared.
 */
public final class NotificationsAdapter_Factory implements Factory<NotificationsAdapter> {
  private final MembersInjector<NotificationsAdapter> notificationsAdapterMembersInjector;

  public NotificationsAdapter_Factory(MembersInjector<NotificationsAdapter> notificationsAdapterMembersInjector) {
    this.notificationsAdapterMembersInjector = notificationsAdapterMembersInjector;
  }

  @Override
  public NotificationsAdapter get() {
    return MembersInjectors.injectMembers(notificationsAdapterMembersInjector, new NotificationsAdapter());
  }

  public static Factory<NotificationsAdapter> create(MembersInjector<NotificationsAdapter> notificationsAdapterMembersInjector) {
    return new NotificationsAdapter_Factory(notificationsAdapterMembersInjector);
  }
}
