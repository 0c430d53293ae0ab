/*
 * Fetches suggestion items for a PymkSuggestionsRequest and returns them as a list or an error;
 * callers also pass a showLoading flag ahead of the request.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.PymkSuggestionsRequest;
import com.valderix.network.data.response.PymkSuggestionsResponse;

import java.util.List;

public interface GetPYMKDoctors {

	public interface GetPYMKDoctorsCallback {
		void onDataFetched(List<PymkSuggestionsResponse.Items> itemsList);

		void onError(String error);
	}

	void getPymkSuggestions(boolean showLoading, PymkSuggestionsRequest pymkSuggestionsRequest, GetPYMKDoctorsCallback getPYMKDoctorsCallback);
}
