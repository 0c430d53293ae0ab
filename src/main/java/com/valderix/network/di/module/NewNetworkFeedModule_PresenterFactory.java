/*
 * Supplies the feed presenter through Dagger by calling NewNetworkFeedModule.presenter with nine
 * dependencies, each taken from its own provider. The constructor or create stores the module and
 * the nine providers without resolving any of them. get() then asks each provider once, passes the
 * values in presenter's parameter order, and returns the NewNetworkFeedPresenter the module
 * constructs. Because every get() repeats all nine lookups, any sharing of use-case objects
 * between two presenters depends entirely on the providers passed in.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetFeeds;
import com.valderix.network.domain.NewGetSwanContent;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.feed.NewNetworkFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewNetworkFeedModule_PresenterFactory implements Factory<NewNetworkFeed.Presenter> {
  /**
   * Only its presenter method is called from this class.
   */
  private final NewNetworkFeedModule module;
  /**
   * The context comes from a provider, like the other dependencies, so this class never holds a
   * Context itself until get() runs.
   */
  private final Provider<Context> contextProvider;
  private final Provider<NewGetFeeds> getFeedProvider;
  private final Provider<NewFeedInteraction> feedInteractionProvider;
  private final Provider<FollowUser> followUserProvider;
  private final Provider<UnfollowUser> unfollowUserProvider;
  private final Provider<DeletePost> deletePostProvider;
  /**
   * The field is named getSwanContentProvider, but its provider supplies NewGetSwanContent; it is
   * passed seventh, matching presenter's newGetSwanContent parameter.
   */
  private final Provider<NewGetSwanContent> getSwanContentProvider;
  private final Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider;
  private final Provider<SendFeedViewed> sendFeedViewedProvider;

  public NewNetworkFeedModule_PresenterFactory(
    NewNetworkFeedModule module,
      Provider<Context> contextProvider,
      Provider<NewGetFeeds> getFeedProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<FollowUser> followUserProvider,
      Provider<UnfollowUser> unfollowUserProvider,
      Provider<DeletePost> deletePostProvider,
      Provider<NewGetSwanContent> getSwanContentProvider,
      Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider,
      Provider<SendFeedViewed> sendFeedViewedProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getFeedProvider = getFeedProvider;
    this.feedInteractionProvider = feedInteractionProvider;
    this.followUserProvider = followUserProvider;
    this.unfollowUserProvider = unfollowUserProvider;
    this.deletePostProvider = deletePostProvider;
    this.getSwanContentProvider = getSwanContentProvider;
    this.getSwanDynamicApiContentProvider = getSwanDynamicApiContentProvider;
    this.sendFeedViewedProvider = sendFeedViewedProvider;
  }

  @Override
  public NewNetworkFeed.Presenter get() {
    // The arguments are evaluated left to right, so contextProvider is asked first and
    // sendFeedViewedProvider last. If any provider throws, the providers after it are never called
    // and no presenter is built. The nine parameter types are all different, so passing two in the
    // wrong order would fail to compile rather than silently swap dependencies.
    NewNetworkFeed.Presenter provided = module.presenter(contextProvider.get(), getFeedProvider.get(), feedInteractionProvider.get(), followUserProvider.get(), unfollowUserProvider.get(), deletePostProvider.get(), getSwanContentProvider.get(), getSwanDynamicApiContentProvider.get(), sendFeedViewedProvider.get());
    // Throws a NullPointerException with this message on a null result; the presenter method shown
    // always returns a newly constructed object, so the check passes as written.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Does the same as calling the constructor with the module and the nine providers in the same
   * order.
   */
  public static Factory<NewNetworkFeed.Presenter> create(
    NewNetworkFeedModule module,
      Provider<Context> contextProvider,
      Provider<NewGetFeeds> getFeedProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<FollowUser> followUserProvider,
      Provider<UnfollowUser> unfollowUserProvider,
      Provider<DeletePost> deletePostProvider,
      Provider<NewGetSwanContent> getSwanContentProvider,
      Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider,
      Provider<SendFeedViewed> sendFeedViewedProvider) {
    return new NewNetworkFeedModule_PresenterFactory(module, contextProvider, getFeedProvider, feedInteractionProvider, followUserProvider, unfollowUserProvider, deletePostProvider, getSwanContentProvider, getSwanDynamicApiContentProvider, sendFeedViewedProvider);
  }
}
