/*
 * Records a webinar view; no callback, so no result comes back.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.MarkWebinarViewRequest;

public interface MarkWebinarView {

	void markWebinarAsViewed(MarkWebinarViewRequest markWebinarViewRequest);
}
