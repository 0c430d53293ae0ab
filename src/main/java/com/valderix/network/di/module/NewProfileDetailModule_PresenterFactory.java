/*
 * Supplies NewProfileDetail.Presenter instances by gathering a Context and eight domain operations
 * from their providers and handing them to NewProfileDetailModule.presenter. Construction stores
 * the module and nine providers. Each get() resolves all nine in declaration order, builds one
 * presenter, and rejects a null result. The module method always constructs a new
 * NewProfileDetailPresenter, so repeated get() calls give distinct presenters, each with freshly
 * resolved dependencies.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetProfileMinInfo;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetUserFeed;
import com.valderix.network.domain.RecommendUser;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.profile.NewProfileDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its field list mirrors the presenter method's parameters one for one. An operation added to the
 * module method needs a matching field, constructor parameter and create() parameter here.
 */
public final class NewProfileDetailModule_PresenterFactory implements Factory<NewProfileDetail.Presenter> {
  private final NewProfileDetailModule module;

  /**
   * First of the nine values resolved in get(), ahead of every operation.
   */
  private final Provider<Context> contextProvider;

  /**
   * This and the seven operation providers below are asked for a value on every get(). If they
   * resolve through this module's own methods, one presenter brings eight new interactors with it.
   */
  private final Provider<GetProfileMinInfo> profileMinInfoProvider;

  private final Provider<NewGetUserFeed> userFeedProvider;

  private final Provider<NewFeedInteraction> feedInteractionProvider;

  private final Provider<FollowUser> followUserProvider;

  private final Provider<UnfollowUser> unfollowUserProvider;

  private final Provider<DeletePost> deletePostProvider;

  private final Provider<RecommendUser> recommendUserProvider;

  private final Provider<SendFeedViewed> sendFeedViewedProvider;

  public NewProfileDetailModule_PresenterFactory(
      NewProfileDetailModule module,
      Provider<Context> contextProvider,
      Provider<GetProfileMinInfo> profileMinInfoProvider,
      Provider<NewGetUserFeed> userFeedProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<FollowUser> followUserProvider,
      Provider<UnfollowUser> unfollowUserProvider,
      Provider<DeletePost> deletePostProvider,
      Provider<RecommendUser> recommendUserProvider,
      Provider<SendFeedViewed> sendFeedViewedProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileMinInfoProvider = profileMinInfoProvider;
    this.userFeedProvider = userFeedProvider;
    this.feedInteractionProvider = feedInteractionProvider;
    this.followUserProvider = followUserProvider;
    this.unfollowUserProvider = unfollowUserProvider;
    this.deletePostProvider = deletePostProvider;
    this.recommendUserProvider = recommendUserProvider;
    this.sendFeedViewedProvider = sendFeedViewedProvider;
  }

  @Override
  public NewProfileDetail.Presenter get() {  
    // Java evaluates these nine get() calls left to right. If, for example, the fourth provider
    // throws, the first three values are already built, the remaining five providers are never
    // called, and no presenter is constructed.
    NewProfileDetail.Presenter provided = module.presenter(contextProvider.get(), profileMinInfoProvider.get(), userFeedProvider.get(), feedInteractionProvider.get(), followUserProvider.get(), unfollowUserProvider.get(), deletePostProvider.get(), recommendUserProvider.get(), sendFeedViewedProvider.get());
    // A null return from the module method stops here with a NullPointerException carrying this
    // message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Parameter order must match the constructor. Each Provider has a distinct type argument, so a
   * swapped pair fails to compile instead of wiring the wrong dependency.
   */
  public static Factory<NewProfileDetail.Presenter> create(
      NewProfileDetailModule module,
      Provider<Context> contextProvider,
      Provider<GetProfileMinInfo> profileMinInfoProvider,
      Provider<NewGetUserFeed> userFeedProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<FollowUser> followUserProvider,
      Provider<UnfollowUser> unfollowUserProvider,
      Provider<DeletePost> deletePostProvider,
      Provider<RecommendUser> recommendUserProvider,
      Provider<SendFeedViewed> sendFeedViewedProvider) {  
    return new NewProfileDetailModule_PresenterFactory(module, contextProvider, profileMinInfoProvider, userFeedProvider, feedInteractionProvider, followUserProvider, unfollowUserProvider, deletePostProvider, recommendUserProvider, sendFeedViewedProvider);
  }
}
