/*
 * Supplies QuizAdapter instances for dependency injection. Each get call creates a new adapter
 * through its no-argument constructor and then runs the supplied members injector on it.
 */
package com.valderix.network.quiz;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QuizAdapter_Factory implements Factory<QuizAdapter> {
  private final MembersInjector<QuizAdapter> quizAdapterMembersInjector;

  public QuizAdapter_Factory(MembersInjector<QuizAdapter> quizAdapterMembersInjector) {
    this.quizAdapterMembersInjector = quizAdapterMembersInjector;
  }

  @Override
  public QuizAdapter get() {
    return MembersInjectors.injectMembers(quizAdapterMembersInjector, new QuizAdapter());
  }

  public static Factory<QuizAdapter> create(MembersInjector<QuizAdapter> quizAdapterMembersInjector) {
    return new QuizAdapter_Factory(quizAdapterMembersInjector);
  }
}
