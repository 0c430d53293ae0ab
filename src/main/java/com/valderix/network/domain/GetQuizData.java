/*
 * Loads quiz data for string parameters; failure comes back as onDataNotAvailable, which, unlike
 * the other error paths, carries no message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.response.GetQuizResponse;

import java.util.Map;

public interface GetQuizData {


	public interface QuizDataCallBack {
		void onQuizDataLoaded(GetQuizResponse quizResponse);

		void onDataNotAvailable();

	}

	void getQuizDataResponse(Map<String, String> params, QuizDataCallBack quizDataCallBack);
}
