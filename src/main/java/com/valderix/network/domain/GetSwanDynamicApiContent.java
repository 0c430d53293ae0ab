/*
 * Fetches content for string parameters and returns it as a single HTML string or an error.
 */
package com.valderix.network.domain;

import java.util.Map;

public interface GetSwanDynamicApiContent {
	public interface GetSwanDynamicApiCallBack {
		void onDataFetched(String htmlContent);

		void onError(String error);
	}

	void getSwanContent(Map<String, String> params, GetSwanDynamicApiCallBack swanContentCallBack);
}
