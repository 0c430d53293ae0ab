/*
 * Wraps AboutDetailModule.presenter as a Dagger Factory. get() asks the context provider and the
 * GetProfileDetail provider for a value each, hands both to the module and returns the presenter.
 * No result is stored, so repeated calls build new presenters.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.GetProfileDetail;
import com.valderix.network.profile.ProfileMoreDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutDetailModule_PresenterFactory implements Factory<ProfileMoreDetail.Presenter> {
  private final AboutDetailModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the interactor argument. Whatever that provider returns on each call is what the new
   * presenter receives.
   */
  private final Provider<GetProfileDetail> getProfileDetailProvider;

  public AboutDetailModule_PresenterFactory(
      AboutDetailModule module,
      Provider<Context> contextProvider,
      Provider<GetProfileDetail> getProfileDetailProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getProfileDetailProvider = getProfileDetailProvider;
  }

  @Override
  public ProfileMoreDetail.Presenter get() {
    // The context is fetched before the interactor because Java evaluates arguments from left to
    // right.
    ProfileMoreDetail.Presenter provided = module.presenter(contextProvider.get(), getProfileDetailProvider.get());
    // A null presenter from the module stops here with a NullPointerException instead of reaching
    // the caller.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ProfileMoreDetail.Presenter> create(
      AboutDetailModule module,
      Provider<Context> contextProvider,
      Provider<GetProfileDetail> getProfileDetailProvider) {
    return new AboutDetailModule_PresenterFactory(module, contextProvider, getProfileDetailProvider);
  }
}
