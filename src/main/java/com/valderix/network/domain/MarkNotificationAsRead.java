/*
 * Marks a notification read; it takes no callback, so no outcome reaches the caller.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.MarkNotificationAsReadRequest;

public interface MarkNotificationAsRead {
	void markNotificationAsRead(MarkNotificationAsReadRequest notificationAsReadRequest);
}
