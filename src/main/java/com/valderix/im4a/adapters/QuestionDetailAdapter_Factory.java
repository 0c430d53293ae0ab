/*
 * Dagger factory for QuestionDetailAdapter. get() calls the no-argument constructor and then runs
 * the members injector on that instance, so each call returns a fresh, injected adapter. The
 * static create() wraps a given injector in a new factory.
 */
package com.valderix.im4a.adapters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QuestionDetailAdapter_Factory implements Factory<QuestionDetailAdapter> {
  private final MembersInjector<QuestionDetailAdapter> questionDetailAdapterMembersInjector;

  public QuestionDetailAdapter_Factory(
      MembersInjector<QuestionDetailAdapter> questionDetailAdapterMembersInjector) {
    this.questionDetailAdapterMembersInjector = questionDetailAdapterMembersInjector;
  }

  @Override
  public QuestionDetailAdapter get() {
    return MembersInjectors.injectMembers(
        questionDetailAdapterMembersInjector, new QuestionDetailAdapter());
  }

  public static Factory<QuestionDetailAdapter> create(
      MembersInjector<QuestionDetailAdapter> questionDetailAdapterMembersInjector) {
    return new QuestionDetailAdapter_Factory(questionDetailAdapterMembersInjector);
  }
}
