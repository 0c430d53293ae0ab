/*
 * Dagger module that assembles the notifications screen: a presenter plus three use cases for
 * fetching push notifications and marking them as read or seen. Each use case is built from the
 * same Executor, MainThread and NetworkRegisterInterface, which Dagger supplies from elsewhere in
 * the graph. The presenter is built from those three use cases, a Context and the same MainThread.
 * No method carries a scope annotation, so every request constructs new objects with new.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetPushNotifications;
import com.valderix.network.domain.MarkNotificationAsRead;
import com.valderix.network.domain.MarkNotificationAsSeen;
import com.valderix.network.domain.interactor.GetPushNotificationsImpl;
import com.valderix.network.domain.interactor.MarkNotificationAsReadImpl;
import com.valderix.network.domain.interactor.MarkNotificationAsSeenImpl;
import com.valderix.network.notification.Notifications;
import com.valderix.network.notification.NotificationsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Keeps no fields, so the per-binding factory classes can share one instance of it without
 * affecting one another.
 */
@Module
public class NotificationsModule {

    /**
     * NotificationsModule_NotificationsPresenterFactory calls this method by name, so renaming it
     * means changing that call too.
     */
    @Provides
    Notifications.Presenter notificationsPresenter(Context context, GetPushNotifications getPushNotifications, MainThread mainThread, MarkNotificationAsRead markNotificationAsRead, MarkNotificationAsSeen markNotificationAsSeen) {
        return new NotificationsPresenter(context, getPushNotifications, mainThread, markNotificationAsRead, markNotificationAsSeen);
    }

    /**
     * The three use-case methods take the same three dependencies in the same order, and each has
     * a factory that passes them positionally, so adding a parameter here means changing the
     * matching factory as well.
     */
    @Provides
    GetPushNotifications getPushNotifications(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new GetPushNotificationsImpl(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    MarkNotificationAsSeen markNotificationAsSeen(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new MarkNotificationAsSeenImpl(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    MarkNotificationAsRead markNotificationAsRead(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new MarkNotificationAsReadImpl(executor, mainThread, networkRegisterInterface);
    }
}
