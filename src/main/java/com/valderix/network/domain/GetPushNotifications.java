/*
 * Fetches push notifications using a NewsFeedRequest; the callback receives the notification list,
 * a count of unseen events and a more-data flag, or an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.NewsFeedRequest;
import com.valderix.network.data.response.NotificationsResponse;

import java.util.List;

public interface GetPushNotifications {

	public interface GetPushNotificationsCallback {
		void onDataFetched(List<NotificationsResponse.PushNotifications> pushNotifications, int unseenEventCount, boolean isMoreDataAvail);

		void onError(String error);
	}

	void getPushNotifications(NewsFeedRequest pushNotificationRequest, GetPushNotificationsCallback getPushNotificationsCallback);
}
