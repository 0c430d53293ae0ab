/*
 * Declares the quiz bindings. Three interactors are each built from the same trio of Executor,
 * MainThread and NetworkRegisterInterface, and a Quiz.Presenter takes a Context plus one of each
 * interactor. Every method constructs a new object each time it is called, so a presenter built
 * here gets fresh interactors unless something else in the graph holds on to them.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.GetQuizData;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.SendQuizAnswers;
import com.valderix.network.domain.interactor.GetQuizDataInteractor;
import com.valderix.network.domain.interactor.GetSwanDynamicApiContentImpl;
import com.valderix.network.domain.interactor.SendQuizAnswerInteractor;
import com.valderix.network.quiz.Quiz;
import com.valderix.network.quiz.QuizPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class QuizModule {

    /**
     * The parameters are passed to QuizPresenter in the same order it receives them. GetQuizData,
     * SendQuizAnswers and GetSwanDynamicApiContent are all bound further down in this module.
     */
    @Provides
    Quiz.Presenter presenter(Context context, GetQuizData getQuizData, SendQuizAnswers sendQuizAnswers, GetSwanDynamicApiContent getSwanDynamicApiContent) {
        return new QuizPresenter(context, getQuizData, sendQuizAnswers, getSwanDynamicApiContent);
    }

    /**
     * Binds GetQuizData to a new GetQuizDataInteractor. QuizModule_ProvidesRavenStorageFactory
     * calls this method by the name providesRavenStorage, so renaming it means changing that call
     * too.
     */
    @Provides
    GetQuizData providesRavenStorage(Executor executor, MainThread mainThread,
                                     NetworkRegisterInterface networkRegisterInterface){
        return new GetQuizDataInteractor(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    GetSwanDynamicApiContent getSwanDynamicApiContent(Executor executor, MainThread mainThread,
                                                      NetworkRegisterInterface networkRegisterInterface){
        return new GetSwanDynamicApiContentImpl(executor, mainThread, networkRegisterInterface);
    }

    /**
     * The interface is SendQuizAnswers, but the class built is SendQuizAnswerInteractor.
     */
    @Provides
    SendQuizAnswers sendQuizAnswers(Executor executor, MainThread mainThread,
                                    NetworkRegisterInterface networkRegisterInterface){
        return new SendQuizAnswerInteractor(executor, mainThread, networkRegisterInterface);
    }
}
