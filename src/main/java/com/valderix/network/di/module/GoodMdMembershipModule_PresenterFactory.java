/*
 * Supplies GoodMdMembership.Presenter to a Dagger graph. Its get reads a Context from its provider
 * and passes it to GoodMdMembershipModule.presenter.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.goodMdMembership.GoodMdMembership;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoodMdMembershipModule_PresenterFactory
    implements Factory<GoodMdMembership.Presenter> {
  private final GoodMdMembershipModule module;

  private final Provider<Context> contextProvider;

  public GoodMdMembershipModule_PresenterFactory(
      GoodMdMembershipModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoodMdMembership.Presenter get() {
    // Each call resolves the Context again and returns a new GoodMdMembershipPresenter from the
    // module. A null would raise a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.presenter(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoodMdMembership.Presenter> create(
      GoodMdMembershipModule module, Provider<Context> contextProvider) {
    return new GoodMdMembershipModule_PresenterFactory(module, contextProvider);
  }
}
