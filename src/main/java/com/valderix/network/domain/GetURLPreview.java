/*
 * Fetches a link preview for a URLPreviewRequest; the callback gets the URL, title, image list and
 * description as separate values.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.URLPreviewRequest;

import java.util.List;

public interface GetURLPreview {
	public interface GetURLPreviewCallback {
		void onDataFetched(String url, String title, List<String> images, String description);

		void onError(String error);
	}

	void getUrlPreview(URLPreviewRequest urlPreviewRequest, GetURLPreviewCallback getURLPreviewCallback);
}
