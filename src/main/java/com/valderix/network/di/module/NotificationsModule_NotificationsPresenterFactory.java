/*
 * Produces a Notifications.Presenter by calling NotificationsModule.notificationsPresenter. Unlike
 * the use-case factories, it holds Providers for GetPushNotifications, MarkNotificationAsRead and
 * MarkNotificationAsSeen alongside ones for Context and MainThread. Each get asks all five
 * Providers for a value and constructs one new presenter from them.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.domain.GetPushNotifications;
import com.valderix.network.domain.MarkNotificationAsRead;
import com.valderix.network.domain.MarkNotificationAsSeen;
import com.valderix.network.notification.Notifications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationsModule_NotificationsPresenterFactory implements Factory<Notifications.Presenter> {
  private final NotificationsModule module;

  private final Provider<Context> contextProvider;

  /**
   * Each get calls this Provider once, so the presenter receives whichever GetPushNotifications
   * instance it yields at that moment; whether that instance is shared is decided by the Provider
   * passed in, not here.
   */
  private final Provider<GetPushNotifications> getPushNotificationsProvider;

  private final Provider<MainThread> mainThreadProvider;

  private final Provider<MarkNotificationAsRead> markNotificationAsReadProvider;

  private final Provider<MarkNotificationAsSeen> markNotificationAsSeenProvider;

  public NotificationsModule_NotificationsPresenterFactory(
      NotificationsModule module,
      Provider<Context> contextProvider,
      Provider<GetPushNotifications> getPushNotificationsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MarkNotificationAsRead> markNotificationAsReadProvider,
      Provider<MarkNotificationAsSeen> markNotificationAsSeenProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getPushNotificationsProvider = getPushNotificationsProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.markNotificationAsReadProvider = markNotificationAsReadProvider;
    this.markNotificationAsSeenProvider = markNotificationAsSeenProvider;
  }

  @Override
  public Notifications.Presenter get() {
    // Providers are called left to right, Context first and MarkNotificationAsSeen last, and their
    // values are passed positionally. Because all five types differ, reordering the module
    // method's parameters without a matching change here fails to compile instead of silently
    // swapping values.
    Notifications.Presenter provided = module.notificationsPresenter(contextProvider.get(), getPushNotificationsProvider.get(), mainThreadProvider.get(), markNotificationAsReadProvider.get(), markNotificationAsSeenProvider.get());
    // Stops with a NullPointerException and this message if the module method returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static alternative to the constructor; it performs the same field assignments and does not
   * check its arguments.
   */
  public static Factory<Notifications.Presenter> create(
      NotificationsModule module,
      Provider<Context> contextProvider,
      Provider<GetPushNotifications> getPushNotificationsProvider,
      Provider<MainThread> mainThreadProvider,
      Provider<MarkNotificationAsRead> markNotificationAsReadProvider,
      Provider<MarkNotificationAsSeen> markNotificationAsSeenProvider) {
    return new NotificationsModule_NotificationsPresenterFactory(module, contextProvider, getPushNotificationsProvider, mainThreadProvider, markNotificationAsReadProvider, markNotificationAsSeenProvider);
  }
}
