/*
 * Fills NotificationsFragment's presenter and adapter fields from their providers. Each
 * injectMembers call asks both providers again, so whether the fragment gets a shared or a new
 * object depends on what each provider returns.
 */
package com.valderix.network.notification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<Notifications.Presenter> presenterProvider;

  private final Provider<NotificationsAdapter> adapterProvider;

  public NotificationsFragment_MembersInjector(
      Provider<Notifications.Presenter> presenterProvider,
      Provider<NotificationsAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<Notifications.Presenter> presenterProvider,
      Provider<NotificationsAdapter> adapterProvider) {
    return new NotificationsFragment_MembersInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    // A null fragment fails fast with NullPointerException before either provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
