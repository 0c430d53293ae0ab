/*
 * Builds the PymkNux.Presenter for Dagger by handing five dependencies to
 * NetworkNuxModule.presenter, which creates a PymkNuxPresenter. The constructor stores the module
 * and one provider each for the Android Context, GetPYMKDoctors, FollowUser, NuxPymkDone and
 * UnfollowUser. Each get() resolves the providers in that order and passes the values to the
 * module positionally, so both orders must agree. A null presenter is rejected, and create wraps
 * the constructor.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetPYMKDoctors;
import com.valderix.network.domain.NuxPymkDone;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.nux.PymkNux;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNuxModule_PresenterFactory implements Factory<PymkNux.Presenter> {
  /**
   * Target of get(); a null module only shows up as a NullPointerException once get() runs.
   */
  private final NetworkNuxModule module;

  /**
   * Supplies the Android Context for the presenter; queried again on every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetPYMKDoctors> pymkDoctorsProvider;

  private final Provider<FollowUser> followUserProvider;

  private final Provider<NuxPymkDone> nuxPymkDoneProvider;

  private final Provider<UnfollowUser> unfollowUserProvider;

  public NetworkNuxModule_PresenterFactory(
      NetworkNuxModule module,
      Provider<Context> contextProvider,
      Provider<GetPYMKDoctors> pymkDoctorsProvider,
      Provider<FollowUser> followUserProvider,
      Provider<NuxPymkDone> nuxPymkDoneProvider,
      Provider<UnfollowUser> unfollowUserProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pymkDoctorsProvider = pymkDoctorsProvider;
    this.followUserProvider = followUserProvider;
    this.nuxPymkDoneProvider = nuxPymkDoneProvider;
    this.unfollowUserProvider = unfollowUserProvider;
  }

  @Override
  public PymkNux.Presenter get() {
    // Providers are asked left to right; if one throws, later ones are never called. Nothing is
    // cached, so each get() asks all five again and yields a new presenter.
    PymkNux.Presenter provided =
        module.presenter(
            contextProvider.get(),
            pymkDoctorsProvider.get(),
            followUserProvider.get(),
            nuxPymkDoneProvider.get(),
            unfollowUserProvider.get());
    // A null presenter from the module turns into a NullPointerException with this message instead
    // of a null return.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Argument order matches the constructor's, which in turn fixes the order get() passes values to
   * the module.
   */
  public static Factory<PymkNux.Presenter> create(
      NetworkNuxModule module,
      Provider<Context> contextProvider,
      Provider<GetPYMKDoctors> pymkDoctorsProvider,
      Provider<FollowUser> followUserProvider,
      Provider<NuxPymkDone> nuxPymkDoneProvider,
      Provider<UnfollowUser> unfollowUserProvider) {
    return new NetworkNuxModule_PresenterFactory(
        module,
        contextProvider,
        pymkDoctorsProvider,
        followUserProvider,
        nuxPymkDoneProvider,
        unfollowUserProvider);
  }
}
