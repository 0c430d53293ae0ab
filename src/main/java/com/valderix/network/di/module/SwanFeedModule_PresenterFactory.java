/*
 * Supplies a SwanFeed.Presenter to the dependency graph. It takes a Context and six domain objects
 * (GetSwanFeed, NewFeedInteraction, FollowUser, UnfollowUser, DeletePost and
 * GetSwanDynamicApiContent) from their providers and hands them to SwanFeedModule.presenter. The
 * factory keeps the providers rather than their values, so every get() asks them again. Whether
 * the presenter receives fresh or shared objects therefore depends on how each provider was bound.
 * Instances come from the constructor or from the static create, which only wraps it.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.GetSwanFeed;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.swanFeed.SwanFeed;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwanFeedModule_PresenterFactory implements Factory<SwanFeed.Presenter> {
  /**
   * Module whose presenter method does the real construction; apart from the null check, this
   * factory only gathers the arguments and forwards them.
   */
  private final SwanFeedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetSwanFeed> getSwanFeedProvider;

  private final Provider<NewFeedInteraction> feedInteractionProvider;

  private final Provider<FollowUser> followUserProvider;

  private final Provider<UnfollowUser> unfollowUserProvider;

  private final Provider<DeletePost> deletePostProvider;

  private final Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider;

  public SwanFeedModule_PresenterFactory(
      SwanFeedModule module,
      Provider<Context> contextProvider,
      Provider<GetSwanFeed> getSwanFeedProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<FollowUser> followUserProvider,
      Provider<UnfollowUser> unfollowUserProvider,
      Provider<DeletePost> deletePostProvider,
      Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getSwanFeedProvider = getSwanFeedProvider;
    this.feedInteractionProvider = feedInteractionProvider;
    this.followUserProvider = followUserProvider;
    this.unfollowUserProvider = unfollowUserProvider;
    this.deletePostProvider = deletePostProvider;
    this.getSwanDynamicApiContentProvider = getSwanDynamicApiContentProvider;
  }

  @Override
  public SwanFeed.Presenter get() {
    SwanFeed.Presenter result =
        module.presenter(
            contextProvider.get(),
            getSwanFeedProvider.get(),
            feedInteractionProvider.get(),
            followUserProvider.get(),
            unfollowUserProvider.get(),
            deletePostProvider.get(),
            getSwanDynamicApiContentProvider.get());
    // A null from the module becomes an immediate NullPointerException, so it never reaches an
    // injection site that expects a non-null presenter.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  /**
   * Static equivalent of the constructor; it returns the Factory interface type, so callers don't
   * depend on this concrete class.
   */
  public static Factory<SwanFeed.Presenter> create(
      SwanFeedModule module,
      Provider<Context> contextProvider,
      Provider<GetSwanFeed> getSwanFeedProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<FollowUser> followUserProvider,
      Provider<UnfollowUser> unfollowUserProvider,
      Provider<DeletePost> deletePostProvider,
      Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider) {
    return new SwanFeedModule_PresenterFactory(
        module,
        contextProvider,
        getSwanFeedProvider,
        feedInteractionProvider,
        followUserProvider,
        unfollowUserProvider,
        deletePostProvider,
        getSwanDynamicApiContentProvider);
  }
}
