/*
 * Fills QuizActivity's quizPresenter and adapter fields from two Dagger providers, calling get on
 * each provider every time injectMembers runs. create is a static factory equivalent to the
 * constructor. A null target throws NullPointerException before any field is set.
 */
package com.valderix.network.quiz;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuizActivity_MembersInjector implements MembersInjector<QuizActivity> {
  private final Provider<Quiz.Presenter> quizPresenterProvider;

  private final Provider<QuizAdapter> adapterProvider;

  public QuizActivity_MembersInjector(
      Provider<Quiz.Presenter> quizPresenterProvider, Provider<QuizAdapter> adapterProvider) {
    this.quizPresenterProvider = quizPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<QuizActivity> create(
      Provider<Quiz.Presenter> quizPresenterProvider, Provider<QuizAdapter> adapterProvider) {
    return new QuizActivity_MembersInjector(quizPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(QuizActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.quizPresenter = quizPresenterProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
