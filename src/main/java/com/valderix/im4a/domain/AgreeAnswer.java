/*
 * Declares an agree action on an answer identified by a code, reporting success or failure.
 */
package com.valderix.im4a.domain;

public interface AgreeAnswer {
    void agreeAnswer(String code,AgreeAnswerCallBack feedActionCallBack);

    public interface AgreeAnswerCallBack {
        public void onSuccessful();
        public void onActionFailed();
    }
}
