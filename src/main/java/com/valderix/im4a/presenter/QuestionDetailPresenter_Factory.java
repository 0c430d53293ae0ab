/*
 * Builds QuestionDetailPresenter for Dagger. get creates the presenter with a Context from the
 * provider, then runs the members injector to fill its questionDetail and agreeAnswer fields, so
 * callers never receive a half-built instance. create is the static entry point that wires both
 * dependencies.
 */
package com.valderix.im4a.presenter;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuestionDetailPresenter_Factory implements Factory<QuestionDetailPresenter> {
  private final MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector;

  private final Provider<Context> baseContextProvider;

  public QuestionDetailPresenter_Factory(
      MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    this.questionDetailPresenterMembersInjector = questionDetailPresenterMembersInjector;
    this.baseContextProvider = baseContextProvider;
  }

  @Override
  public QuestionDetailPresenter get() {
    // The presenter is injected after construction because its dependencies are fields, not
    // constructor parameters; a fresh presenter is made on every call.
    return (QuestionDetailPresenter) MembersInjectors.injectMembers(
        questionDetailPresenterMembersInjector, new QuestionDetailPresenter(baseContextProvider.get()));
  }

  public static Factory<QuestionDetailPresenter> create(
      MembersInjector<QuestionDetailPresenter> questionDetailPresenterMembersInjector,
      Provider<Context> baseContextProvider) {
    return new QuestionDetailPresenter_Factory(
        questionDetailPresenterMembersInjector, baseContextProvider);
  }
}
