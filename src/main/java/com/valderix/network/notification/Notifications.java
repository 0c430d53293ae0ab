/*
 * Pairs a View and a Presenter for the notifications screen, each typed on the other through
 * BaseView and BasePresenter. Item clicks go to the presenter with the row's adapter position, and
 * the view can redraw just that row through changeItemInUI using the same position.
 */
package com.valderix.network.notification;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;
import com.valderix.network.data.response.BaseNotificationModel;

import java.util.List;

/**
 * Contract between the notifications screen and its presenter.
 */
public interface Notifications {

    interface View extends BaseView<Presenter> {
        void loadNotificationsData(List<BaseNotificationModel> notifications, boolean forceUpdate);

        void changeItemInUI(int adapterPosition);

        void showEmptyView();

        void showErrorMessage(String message);

        void moveToNextScreen(Intent intent, boolean finish);

        void setStaticBlockerText(String title, String description, boolean showCTA, String ctaText);

        void showNotVerifiedBlocker();
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle intentExtras);

        void loadNotifications(boolean forceUpdate);

        void onItemClick(BaseNotificationModel notification, int adapterPosition);
    }
}
