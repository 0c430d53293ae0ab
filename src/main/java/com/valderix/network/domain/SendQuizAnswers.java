/*
 * Declares submitting quiz answers as a query map; the callback receives a QuizCompleteResponse,
 * or onDataNotAvailable with no error detail.
 */
package com.valderix.network.domain;

import com.valderix.network.data.response.QuizCompleteResponse;

import java.util.Map;

public interface SendQuizAnswers {

    void sendQuizResponse(Map<String, String> query, SendQuizResponseCallBack sendQuizResponseCallBack);

    interface SendQuizResponseCallBack {

        void onQuizResponseSend(QuizCompleteResponse quizCompleteResponse);

        void onDataNotAvailable();

    }
}
