/*
 * Builds the NewsFeed.Presenter for Dagger by handing six dependencies to
 * NetworkNewsFeedModule.presenter. The constructor stores the module and one provider per
 * dependency: the Android Context, GetNewsFeed, NewFeedInteraction, NewGetSwanContent,
 * GetSwanDynamicApiContent and SendFeedViewed. Each get() resolves all six providers, in that
 * order, and passes them straight to the module, so the module's parameter order must match. A
 * null presenter from the module is rejected. create wraps the constructor.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.GetNewsFeed;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetSwanContent;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.news.NewsFeed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkNewsFeedModule_PresenterFactory implements Factory<NewsFeed.Presenter> {
  /**
   * Target of each get(); a null module is only noticed when get() calls it.
   */
  private final NetworkNewsFeedModule module;

  /**
   * Source of the Android Context handed to the presenter; it is queried anew on every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetNewsFeed> getNewsFeedProvider;

  private final Provider<NewFeedInteraction> feedInteractionProvider;

  private final Provider<NewGetSwanContent> getSwanContentProvider;

  private final Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider;

  private final Provider<SendFeedViewed> sendFeedViewedProvider;

  /**
   * Parameter order here is the order create forwards them in and the order get() hands their
   * values to the module; swapping two providers of the same type would not fail to compile only
   * where types coincide, and here all six types differ.
   */
  public NetworkNewsFeedModule_PresenterFactory(
      NetworkNewsFeedModule module,
      Provider<Context> contextProvider,
      Provider<GetNewsFeed> getNewsFeedProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<NewGetSwanContent> getSwanContentProvider,
      Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider,
      Provider<SendFeedViewed> sendFeedViewedProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getNewsFeedProvider = getNewsFeedProvider;
    this.feedInteractionProvider = feedInteractionProvider;
    this.getSwanContentProvider = getSwanContentProvider;
    this.getSwanDynamicApiContentProvider = getSwanDynamicApiContentProvider;
    this.sendFeedViewedProvider = sendFeedViewedProvider;
  }

  @Override
  public NewsFeed.Presenter get() {
    // Providers are queried left to right; if one throws, the later ones are never asked and no
    // presenter is built. Nothing is cached here, so a second get() asks all six again.
    NewsFeed.Presenter provided =
        module.presenter(
            contextProvider.get(),
            getNewsFeedProvider.get(),
            feedInteractionProvider.get(),
            getSwanContentProvider.get(),
            getSwanDynamicApiContentProvider.get(),
            sendFeedViewedProvider.get());
    // A null presenter from the module is turned into a NullPointerException with this message, so
    // get() never returns null.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Same result as calling the constructor with these arguments in this order.
   */
  public static Factory<NewsFeed.Presenter> create(
      NetworkNewsFeedModule module,
      Provider<Context> contextProvider,
      Provider<GetNewsFeed> getNewsFeedProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<NewGetSwanContent> getSwanContentProvider,
      Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider,
      Provider<SendFeedViewed> sendFeedViewedProvider) {
    return new NetworkNewsFeedModule_PresenterFactory(
        module,
        contextProvider,
        getNewsFeedProvider,
        feedInteractionProvider,
        getSwanContentProvider,
        getSwanDynamicApiContentProvider,
        sendFeedViewedProvider);
  }
}
