/*
 * Assembles a Quiz.Presenter from a Context and the three quiz interactors, each fetched from its
 * own provider when get() runs, and passes them to QuizModule.presenter. That method constructs a
 * new QuizPresenter on every call, so each get() yields a distinct presenter with its own set of
 * resolved dependencies. A null result is rejected with a NullPointerException. The constructor
 * and create are interchangeable ways to build the factory.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.GetQuizData;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.SendQuizAnswers;
import com.valderix.network.quiz.Quiz;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuizModule_PresenterFactory implements Factory<Quiz.Presenter> {
    private final QuizModule module;
    private final Provider<Context> contextProvider;
    private final Provider<GetQuizData> getQuizDataProvider;
    private final Provider<SendQuizAnswers> sendQuizAnswersProvider;
    private final Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider;

    public QuizModule_PresenterFactory(QuizModule module, Provider<Context> contextProvider, Provider<GetQuizData> getQuizDataProvider, Provider<SendQuizAnswers> sendQuizAnswersProvider, Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.getQuizDataProvider = getQuizDataProvider;
        this.sendQuizAnswersProvider = sendQuizAnswersProvider;
        this.getSwanDynamicApiContentProvider = getSwanDynamicApiContentProvider;
    }

    @Override
    public Quiz.Presenter get() {
        // The four providers are resolved left to right, and each is called exactly once per
        // get(). Resolving the interactor providers may itself build new interactors through
        // QuizModule.
        Quiz.Presenter presenter = this.module.presenter(this.contextProvider.get(), this.getQuizDataProvider.get(), this.sendQuizAnswersProvider.get(), this.getSwanDynamicApiContentProvider.get());
        // This guards the non-nullable binding: if the module returns null, the failure happens
        // here rather than later in a caller.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    public static Factory<Quiz.Presenter> create(QuizModule module, Provider<Context> contextProvider, Provider<GetQuizData> getQuizDataProvider, Provider<SendQuizAnswers> sendQuizAnswersProvider, Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider) {
        return new QuizModule_PresenterFactory(module, contextProvider, getQuizDataProvider, sendQuizAnswersProvider, getSwanDynamicApiContentProvider);
    }
}
