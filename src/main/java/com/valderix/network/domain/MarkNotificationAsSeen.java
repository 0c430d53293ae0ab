/*
 * Marks notifications seen; no callback, so no outcome is reported.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.BaseServiceRequest;

public interface MarkNotificationAsSeen {
	void markNotificationAsSeen(BaseServiceRequest baseServiceRequest);
}
