/*
 * Declares a lookup of a question's details by code, delivering either the parsed
 * QuestionDetailResponse or an error message to a callback.
 */
package com.valderix.im4a.domain;

import com.valderix.im4a.object.QuestionDetailResponse;

public interface QuestionDetail {


    void getQuestionDetail(String questionCode,QuestionDetailCallback questionDetailCallback);

    public interface QuestionDetailCallback {

        void onQuestionDetailLoaded(QuestionDetailResponse questionDetailResponse);
        void onRequestFailed(String errorMessage);
    }

}
