/*
 * Dagger members injector for the question detail screen. It holds one provider for the presenter
 * and one for the adapter. After rejecting a null activity, injectMembers fills the activity's
 * questionDetailPresenter and questionDetailAdapter fields from them.
 */
package com.valderix.im4a.activity;

import com.valderix.im4a.adapters.QuestionDetailAdapter;
import com.valderix.im4a.presenter.QuestionDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewQuestionDetailActivity_MembersInjector
    implements MembersInjector<NewQuestionDetailActivity> {
  private final Provider<QuestionDetailPresenter> questionDetailPresenterProvider;

  private final Provider<QuestionDetailAdapter> questionDetailAdapterProvider;

  public NewQuestionDetailActivity_MembersInjector(
      Provider<QuestionDetailPresenter> questionDetailPresenterProvider,
      Provider<QuestionDetailAdapter> questionDetailAdapterProvider) {
    this.questionDetailPresenterProvider = questionDetailPresenterProvider;
    this.questionDetailAdapterProvider = questionDetailAdapterProvider;
  }

  public static MembersInjector<NewQuestionDetailActivity> create(
      Provider<QuestionDetailPresenter> questionDetailPresenterProvider,
      Provider<QuestionDetailAdapter> questionDetailAdapterProvider) {
    return new NewQuestionDetailActivity_MembersInjector(
        questionDetailPresenterProvider, questionDetailAdapterProvider);
  }

  @Override
  public void injectMembers(NewQuestionDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is fetched before the adapter; each get() runs per injection, so whether
    // objects are shared depends on the providers' scopes.
    instance.questionDetailPresenter = questionDetailPresenterProvider.get();
    instance.questionDetailAdapter = questionDetailAdapterProvider.get();
  }
}
