/*
 * Relays the reply to a quiz-answer request to the interactor's SendQuizResponseCallBack through
 * the MainThread. A reply parsed as QuizCompleteResponse with status code 200 goes to
 * onQuizResponseSend. A null parse, any other code and a transport error all end in
 * onDataNotAvailable, which carries no message, so the caller cannot tell these cases apart.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.network.data.response.QuizCompleteResponse;

class SendQuizAnswerDataCallback implements ApiDataReceiveCallback {

    final SendQuizAnswerInteractor interactor;

    SendQuizAnswerDataCallback(SendQuizAnswerInteractor interactor) {
        this.interactor = interactor;
    }

    @Override
    public void onDataReceived(String responseData, int requestCode) {
        QuizCompleteResponse quizCompleteResponse = ParsingManager.doParsing(QuizCompleteResponse.class, responseData);
        if (quizCompleteResponse != null && quizCompleteResponse.status.getCode() == 200) {
            interactor.mainThread.post(() -> interactor.sendQuizResponseCallBack.onQuizResponseSend(quizCompleteResponse));
        } else {
            interactor.mainThread.post(() -> interactor.sendQuizResponseCallBack.onDataNotAvailable());
        }
    }

    @Override
    public void onError(String error) {
        interactor.mainThread.post(() -> interactor.sendQuizResponseCallBack.onDataNotAvailable());
    }
}
