/*
 * Fetches survey data for string key-value parameters and returns a SurveyResponse, or an error
 * message, through the callback.
 */
package com.valderix.network.domain;

import com.valderix.network.data.response.SurveyResponse;

import java.util.Map;

public interface GetSurveyInfo {
	public interface GetSurveyInfoCallback {
		void onDataFetched(SurveyResponse surveyResponse);

		void onError(String error);
	}

	void fetchSurvey(Map<String, String> params, GetSurveyInfoCallback getSurveyInfoCallback);
}
