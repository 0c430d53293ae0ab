/*
 * Fills the two injected fields of QuestionDetailPresenter, questionDetail and agreeAnswer, from
 * their Dagger providers; QuestionDetailPresenter_Factory calls it right after constructing each
 * presenter.
 */
package com.valderix.im4a.presenter;

import com.valderix.im4a.domain.AgreeAnswer;
import com.valderix.im4a.domain.QuestionDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionDetailPresenter_MembersInjector
    implements MembersInjector<QuestionDetailPresenter> {
  private final Provider<QuestionDetail> questionDetailProvider;

  private final Provider<AgreeAnswer> agreeAnswerProvider;

  public QuestionDetailPresenter_MembersInjector(
      Provider<QuestionDetail> questionDetailProvider,
      Provider<AgreeAnswer> agreeAnswerProvider) {
    this.questionDetailProvider = questionDetailProvider;
    this.agreeAnswerProvider = agreeAnswerProvider;
  }

  public static MembersInjector<QuestionDetailPresenter> create(
      Provider<QuestionDetail> questionDetailProvider,
      Provider<AgreeAnswer> agreeAnswerProvider) {
    return new QuestionDetailPresenter_MembersInjector(
        questionDetailProvider, agreeAnswerProvider);
  }

  @Override
  public void injectMembers(QuestionDetailPresenter instance) {
    // A null instance is rejected with an explicit NullPointerException before any field is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field is fetched from its provider on every call, so whether presenters share these
    // objects depends on how the providers are scoped.
    instance.questionDetail = questionDetailProvider.get();
    instance.agreeAnswer = agreeAnswerProvider.get();
  }
}
