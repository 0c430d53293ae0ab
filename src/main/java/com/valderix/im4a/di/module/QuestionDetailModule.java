/*
 * Supplies the two use cases of the question detail screen: a QuestionDetailInteractor and an
 * AgreeAnswerInteractor. Each provision method builds a new interactor per call from the Executor
 * and MainThread it is given. The constructor stores the Activity it receives.
 */
package com.valderix.im4a.di.module;

import android.app.Activity;

import com.valderix.im4a.domain.AgreeAnswer;
import com.valderix.im4a.domain.QuestionDetail;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.domain.interactor.AgreeAnswerInteractor;
import com.valderix.im4a.domain.interactor.QuestionDetailInteractor;

public class QuestionDetailModule {
    private final Activity activity;

    public QuestionDetailModule(Activity activity) {
        this.activity = activity;
    }

    QuestionDetail questionDetail(Executor executor, MainThread mainThread) {
        return new QuestionDetailInteractor(executor, mainThread);
    }
    AgreeAnswer agreeAnswer(Executor executor, MainThread mainThread) {
        return new AgreeAnswerInteractor(executor, mainThread);
    }
}
