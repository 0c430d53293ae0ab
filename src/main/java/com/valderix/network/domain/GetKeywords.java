/*
 * Fetches keywords for a GetKeywordsRequest and returns the list of Keywords entries, or an error
 * message, through the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.GetKeywordsRequest;
import com.valderix.network.data.response.GetKeywordsResponse;

import java.util.List;

public interface GetKeywords {

	public interface GetKeywordsCallback {
		void onDataFetched(List<GetKeywordsResponse.Keywords> keywords);

		void onError(String error);
	}

	void getKeywords(GetKeywordsRequest getKeywordsRequest, GetKeywordsCallback getKeywordsCallback);
}
