/*
 * Wires and holds the objects for five fragments (a feed, notifications, Medshorts, a chat list
 * and a search screen) and fills each fragment's injected fields when asked. A Builder gathers
 * five modules and a required MainComponent, and build hands itself to the private constructor.
 * The constructor runs initialize once, which sets every provider and members injector field.
 * Context, executor, main thread, network register interface and disk cache come from
 * MainComponent. Use cases and presenters are wrapped in DoubleCheck, so each is made once per
 * component and shared by every screen that takes it, while adapters come from unwrapped
 * factories.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.chatList.GoodMDChatList;
import com.valderix.network.chatList.GoodMDChatListAdapter;
import com.valderix.network.chatList.GoodMDChatListAdapter_Factory;
import com.valderix.network.chatList.GoodMDChatListFragment;
import com.valderix.network.chatList.GoodMDChatListFragment_MembersInjector;
import com.valderix.network.chatSearch.GoodMDChatSearchAdapter;
import com.valderix.network.chatSearch.GoodMDChatSearchAdapter_Factory;
import com.valderix.network.di.module.GoodMDChatListModule;
import com.valderix.network.di.module.GoodMDChatListModule_GetGoodMDChatListFactory;
import com.valderix.network.di.module.GoodMDChatListModule_PresenterFactory;
import com.valderix.network.di.module.NetworkNewsFeedModule;
import com.valderix.network.di.module.NetworkNewsFeedModule_FeedInteractionFactory;
import com.valderix.network.di.module.NetworkNewsFeedModule_GetNewsFeedFactory;
import com.valderix.network.di.module.NetworkNewsFeedModule_GetSwanContentFactory;
import com.valderix.network.di.module.NetworkNewsFeedModule_GetSwanDynamicApiContentFactory;
import com.valderix.network.di.module.NetworkNewsFeedModule_PresenterFactory;
import com.valderix.network.di.module.NewNetworkFeedModule;
import com.valderix.network.di.module.NewNetworkFeedModule_DeletePostFactory;
import com.valderix.network.di.module.NewNetworkFeedModule_FollowUserFactory;
import com.valderix.network.di.module.NewNetworkFeedModule_GetFeedFactory;
import com.valderix.network.di.module.NewNetworkFeedModule_PresenterFactory;
import com.valderix.network.di.module.NewNetworkFeedModule_SendFeedViewedFactory;
import com.valderix.network.di.module.NewNetworkFeedModule_UnfollowUserFactory;
import com.valderix.network.di.module.NotificationsModule;
import com.valderix.network.di.module.NotificationsModule_GetPushNotificationsFactory;
import com.valderix.network.di.module.NotificationsModule_MarkNotificationAsReadFactory;
import com.valderix.network.di.module.NotificationsModule_MarkNotificationAsSeenFactory;
import com.valderix.network.di.module.NotificationsModule_NotificationsPresenterFactory;
import com.valderix.network.di.module.SearchModule;
import com.valderix.network.di.module.SearchModule_GetGoodMDChatSearchDoctorFactory;
import com.valderix.network.di.module.SearchModule_PresenterFactory;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetGoodMDChatList;
import com.valderix.network.domain.GetGoodMDChatSearchDoctor;
import com.valderix.network.domain.GetNewsFeed;
import com.valderix.network.domain.GetPushNotifications;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.MarkNotificationAsRead;
import com.valderix.network.domain.MarkNotificationAsSeen;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetFeeds;
import com.valderix.network.domain.NewGetSwanContent;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.feed.NewNetworkFeed;
import com.valderix.network.feed.NewNetworkFeedAdapter;
import com.valderix.network.feed.NewNetworkFeedAdapter_Factory;
import com.valderix.network.feed.NewNetworkFeedFragment;
import com.valderix.network.feed.NewNetworkFeedFragment_MembersInjector;
import com.valderix.network.news.MedshortsFragment;
import com.valderix.network.news.MedshortsFragment_MembersInjector;
import com.valderix.network.news.NewsFeed;
import com.valderix.network.notification.Notifications;
import com.valderix.network.notification.NotificationsAdapter;
import com.valderix.network.notification.NotificationsAdapter_Factory;
import com.valderix.network.notification.NotificationsFragment;
import com.valderix.network.notification.NotificationsFragment_MembersInjector;
import com.valderix.network.search.Search;
import com.valderix.network.search.SearchFragment;
import com.valderix.network.search.SearchFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewNetworkFeedComponent implements NewNetworkFeedComponent {
  /**
   * Each of the five members injectors is set once in initialize and used by exactly one inject
   * overload.
   */
  private MembersInjector<NewNetworkFeedFragment> newNetworkFeedFragmentMembersInjector;

  private MembersInjector<NotificationsFragment> notificationsFragmentMembersInjector;

  private MembersInjector<MedshortsFragment> medshortsFragmentMembersInjector;

  private MembersInjector<GoodMDChatListFragment> goodMDChatListFragmentMembersInjector;

  private MembersInjector<SearchFragment> searchFragmentMembersInjector;

  /**
   * Forwards to MainComponent.context() on every get with no caching; it is passed to all four
   * presenter factories.
   */
  private Provider<Context> contextProvider;

  /**
   * Passed to the feed, chat list and search factories, and straight to the search presenter, but
   * not to the follow, unfollow, delete or notification use cases.
   */
  private Provider<DiskCacheImpl> parcelDiskCacheProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * DoubleCheck-wrapped: the first get builds the use case, and every later get through this
   * component returns that same object.
   */
  private Provider<NewGetFeeds> getFeedProvider;

  /**
   * Built from NetworkNewsFeedModule, yet given to both the NewNetworkFeed presenter and the
   * NewsFeed presenter, so the two share one instance.
   */
  private Provider<NewFeedInteraction> feedInteractionProvider;

  private Provider<FollowUser> followUserProvider;

  private Provider<UnfollowUser> unfollowUserProvider;

  private Provider<DeletePost> deletePostProvider;

  /**
   * Like the feed interaction provider, this one and the two below are shared by both feed
   * presenters through the same DoubleCheck cache.
   */
  private Provider<NewGetSwanContent> getSwanContentProvider;

  private Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider;

  private Provider<SendFeedViewed> sendFeedViewedProvider;

  /**
   * Scoped, so every NewNetworkFeedFragment injected by one component instance gets the same
   * presenter object, even after the fragment is recreated.
   */
  private Provider<NewNetworkFeed.Presenter> presenterProvider;

  /**
   * Not wrapped in DoubleCheck; each get from the feed fragment's injector builds a new adapter.
   */
  private Provider<NewNetworkFeedAdapter> newNetworkFeedAdapterProvider;

  private Provider<GetPushNotifications> getPushNotificationsProvider;

  private Provider<MarkNotificationAsRead> markNotificationAsReadProvider;

  private Provider<MarkNotificationAsSeen> markNotificationAsSeenProvider;

  private Provider<Notifications.Presenter> notificationsPresenterProvider;

  private Provider<NotificationsAdapter> notificationsAdapterProvider;

  private Provider<GetNewsFeed> getNewsFeedProvider;

  private Provider<NewsFeed.Presenter> newsFeedPresenterProvider;

  private Provider<GetGoodMDChatList> getGoodMDChatListProvider;

  private Provider<GoodMDChatList.Presenter> goodMDChatListPresenterProvider;

  private Provider<GoodMDChatListAdapter> goodMDChatListAdapterProvider;

  private Provider<GoodMDChatSearchAdapter> goodMDChatSearchAdapterProvider;

  private Provider<GetGoodMDChatSearchDoctor> getGoodMDChatSearchDoctorProvider;

  private Provider<Search.Presenter> searchPresenterProvider;

  /**
   * Private, so build is the only way in; by then mainComponent is non-null and all five modules
   * exist, and initialize reads them without further checks.
   */
  private DaggerNewNetworkFeedComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Returns a new, empty Builder; mainComponent must be set on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call reads the provider fields as they stand at that moment, so a provider must be
   * assigned before any later factory that takes it. If the presenterProvider block moved above
   * getFeedProvider, for example, the presenter factory would capture null for that argument. The
   * same holds for every injector, which must come after its presenter and adapter providers.
   */
  private void initialize(final Builder builder) {

    // The anonymous factory copies builder.mainComponent into its own final field when it is
    // built, so it keeps that reference for the life of the component and does not depend on the
    // builder afterward.
    this.contextProvider =
        new Factory<Context>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Context get() {
            Context provided = mainComponent.context();
            // MainComponent.context() is a non-@Nullable component method, so a null here fails at
            // the first get with this NullPointerException rather than reaching a presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Same pattern as contextProvider: it calls MainComponent.executor() on each get and rejects a
    // null result.
    this.executorProvider =
        new Factory<Executor>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Executor get() {
            Executor provided = mainComponent.executor();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Forwards to MainComponent.mainThread(); besides the use cases, the notifications presenter
    // also takes this provider directly.
    this.mainThreadProvider =
        new Factory<MainThread>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public MainThread get() {
            MainThread provided = mainComponent.mainThread();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Forwards to MainComponent.networkRegisterInterface(); every use case factory in this
    // component takes it.
    this.networkRegisterInterfaceProvider =
        new Factory<NetworkRegisterInterface>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public NetworkRegisterInterface get() {
            NetworkRegisterInterface provided = mainComponent.networkRegisterInterface();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Assigned last of the five forwarding providers but before getFeedProvider, the first factory
    // that reads it.
    this.parcelDiskCacheProvider =
        new Factory<DiskCacheImpl>() {
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public DiskCacheImpl get() {
            DiskCacheImpl provided = mainComponent.parcelDiskCache();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Unlike follow, unfollow and delete, the feed use case also takes the disk cache provider as
    // a fourth dependency.
    this.getFeedProvider =
        DoubleCheck.provider(
            NewNetworkFeedModule_GetFeedFactory.create(
                builder.newNetworkFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider,
                parcelDiskCacheProvider));

    // Comes from networkNewsFeedModule, not newNetworkFeedModule, and is assigned here because the
    // NewNetworkFeed presenter below reads it.
    this.feedInteractionProvider =
        DoubleCheck.provider(
            NetworkNewsFeedModule_FeedInteractionFactory.create(
                builder.networkNewsFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.followUserProvider =
        DoubleCheck.provider(
            NewNetworkFeedModule_FollowUserFactory.create(
                builder.newNetworkFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.unfollowUserProvider =
        DoubleCheck.provider(
            NewNetworkFeedModule_UnfollowUserFactory.create(
                builder.newNetworkFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.deletePostProvider =
        DoubleCheck.provider(
            NewNetworkFeedModule_DeletePostFactory.create(
                builder.newNetworkFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // Both Swan content providers come from networkNewsFeedModule and are set before the
    // NewNetworkFeed presenter that takes them.
    this.getSwanContentProvider =
        DoubleCheck.provider(
            NetworkNewsFeedModule_GetSwanContentFactory.create(
                builder.networkNewsFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.getSwanDynamicApiContentProvider =
        DoubleCheck.provider(
            NetworkNewsFeedModule_GetSwanDynamicApiContentFactory.create(
                builder.networkNewsFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.sendFeedViewedProvider =
        DoubleCheck.provider(
            NewNetworkFeedModule_SendFeedViewedFactory.create(
                builder.newNetworkFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // Takes context plus eight use case providers. All of them are assigned above, so none is null
    // when the factory captures it.
    this.presenterProvider =
        DoubleCheck.provider(
            NewNetworkFeedModule_PresenterFactory.create(
                builder.newNetworkFeedModule,
                contextProvider,
                getFeedProvider,
                feedInteractionProvider,
                followUserProvider,
                unfollowUserProvider,
                deletePostProvider,
                getSwanContentProvider,
                getSwanDynamicApiContentProvider,
                sendFeedViewedProvider));

    // The noOp members injector means the adapter gets no field injection after it is constructed.
    this.newNetworkFeedAdapterProvider =
        NewNetworkFeedAdapter_Factory.create(MembersInjectors.<NewNetworkFeedAdapter>noOp());

    // Takes the presenter first and the adapter second; injectMembers later calls get on each when
    // a fragment is injected.
    this.newNetworkFeedFragmentMembersInjector =
        NewNetworkFeedFragment_MembersInjector.create(
            presenterProvider, newNetworkFeedAdapterProvider);

    // The three notification use cases below come from notificationsModule and take the same three
    // dependencies from MainComponent.
    this.getPushNotificationsProvider =
        DoubleCheck.provider(
            NotificationsModule_GetPushNotificationsFactory.create(
                builder.notificationsModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.markNotificationAsReadProvider =
        DoubleCheck.provider(
            NotificationsModule_MarkNotificationAsReadFactory.create(
                builder.notificationsModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.markNotificationAsSeenProvider =
        DoubleCheck.provider(
            NotificationsModule_MarkNotificationAsSeenFactory.create(
                builder.notificationsModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // Along with its use cases, this presenter takes mainThreadProvider directly, and both mark
    // providers must already be set.
    this.notificationsPresenterProvider =
        DoubleCheck.provider(
            NotificationsModule_NotificationsPresenterFactory.create(
                builder.notificationsModule,
                contextProvider,
                getPushNotificationsProvider,
                mainThreadProvider,
                markNotificationAsReadProvider,
                markNotificationAsSeenProvider));

    // Unscoped like the feed adapter, so each notifications fragment injection gets its own
    // adapter.
    this.notificationsAdapterProvider =
        NotificationsAdapter_Factory.create(MembersInjectors.<NotificationsAdapter>noOp());

    this.notificationsFragmentMembersInjector =
        NotificationsFragment_MembersInjector.create(
            notificationsPresenterProvider, notificationsAdapterProvider);

    // Takes the same three dependencies as the notification use cases; the news presenter below is
    // the only consumer of this provider.
    this.getNewsFeedProvider =
        DoubleCheck.provider(
            NetworkNewsFeedModule_GetNewsFeedFactory.create(
                builder.networkNewsFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // Reuses the feed interaction, both Swan content providers and the feed-viewed provider
    // created for the feed presenter, so both presenters hold the same use case objects.
    this.newsFeedPresenterProvider =
        DoubleCheck.provider(
            NetworkNewsFeedModule_PresenterFactory.create(
                builder.networkNewsFeedModule,
                contextProvider,
                getNewsFeedProvider,
                feedInteractionProvider,
                getSwanContentProvider,
                getSwanDynamicApiContentProvider,
                sendFeedViewedProvider));

    // Only a presenter is injected into MedshortsFragment; no adapter provider is passed.
    this.medshortsFragmentMembersInjector =
        MedshortsFragment_MembersInjector.create(newsFeedPresenterProvider);

    // Like the feed and search use cases, this takes the disk cache in addition to executor, main
    // thread and network interface.
    this.getGoodMDChatListProvider =
        DoubleCheck.provider(
            GoodMDChatListModule_GetGoodMDChatListFactory.create(
                builder.goodMDChatListModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider,
                parcelDiskCacheProvider));

    // The chat list presenter needs only context and its single use case.
    this.goodMDChatListPresenterProvider =
        DoubleCheck.provider(
            GoodMDChatListModule_PresenterFactory.create(
                builder.goodMDChatListModule, contextProvider, getGoodMDChatListProvider));

    this.goodMDChatListAdapterProvider =
        GoodMDChatListAdapter_Factory.create(MembersInjectors.<GoodMDChatListAdapter>noOp());

    this.goodMDChatListFragmentMembersInjector =
        GoodMDChatListFragment_MembersInjector.create(
            goodMDChatListPresenterProvider, goodMDChatListAdapterProvider);

    // Unscoped with no field injection; SearchFragment's injector takes it as its first argument.
    this.goodMDChatSearchAdapterProvider =
        GoodMDChatSearchAdapter_Factory.create(MembersInjectors.<GoodMDChatSearchAdapter>noOp());

    this.getGoodMDChatSearchDoctorProvider =
        DoubleCheck.provider(
            SearchModule_GetGoodMDChatSearchDoctorFactory.create(
                builder.searchModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider,
                parcelDiskCacheProvider));

    // Along with its use case, the search presenter receives the disk cache provider directly.
    this.searchPresenterProvider =
        DoubleCheck.provider(
            SearchModule_PresenterFactory.create(
                builder.searchModule,
                contextProvider,
                getGoodMDChatSearchDoctorProvider,
                parcelDiskCacheProvider));

    // The argument order is adapter then presenter, the reverse of the other fragment injectors.
    this.searchFragmentMembersInjector =
        SearchFragment_MembersInjector.create(
            goodMDChatSearchAdapterProvider, searchPresenterProvider);
  }

  /**
   * Delegates to the prebuilt injector, which assigns the fragment's fields from its presenter and
   * adapter providers; the scoped presenter is built on the first such call.
   */
  @Override
  public void inject(NewNetworkFeedFragment newNetworkFeedFragment) {
    newNetworkFeedFragmentMembersInjector.injectMembers(newNetworkFeedFragment);
  }

  @Override
  public void inject(NotificationsFragment notificationsFragment) {
    notificationsFragmentMembersInjector.injectMembers(notificationsFragment);
  }

  /**
   * Fills MedshortsFragment from the news presenter provider, which shares its use cases with the
   * feed presenter.
   */
  @Override
  public void inject(MedshortsFragment medshortsFragment) {
    medshortsFragmentMembersInjector.injectMembers(medshortsFragment);
  }

  /**
   * Uses the chat list injector; the scoped presenter is the same object for every chat list
   * fragment this component injects.
   */
  @Override
  public void inject(GoodMDChatListFragment goodMDChatListFragment) {
    goodMDChatListFragmentMembersInjector.injectMembers(goodMDChatListFragment);
  }

  /**
   * Uses the search injector, giving a new adapter and the shared search presenter.
   */
  @Override
  public void inject(SearchFragment searchFragment) {
    searchFragmentMembersInjector.injectMembers(searchFragment);
  }

  /**
   * Exposes a setter for mainComponent only; the module fields are private with no setters, so
   * build always creates each module with its no-argument constructor.
   */
  public static final class Builder {
    private NewNetworkFeedModule newNetworkFeedModule;

    private NetworkNewsFeedModule networkNewsFeedModule;

    private NotificationsModule notificationsModule;

    private GoodMDChatListModule goodMDChatListModule;

    private SearchModule searchModule;

    private MainComponent mainComponent;

    private Builder() {}

    /**
     * Modules are created lazily and stored on the builder. Calling build twice gives two
     * components that share the same module objects but have separate DoubleCheck caches, so their
     * presenters and use cases differ.
     */
    public NewNetworkFeedComponent build() {
      if (newNetworkFeedModule == null) {
        this.newNetworkFeedModule = new NewNetworkFeedModule();
      }
      if (networkNewsFeedModule == null) {
        this.networkNewsFeedModule = new NetworkNewsFeedModule();
      }
      if (notificationsModule == null) {
        this.notificationsModule = new NotificationsModule();
      }
      if (goodMDChatListModule == null) {
        this.goodMDChatListModule = new GoodMDChatListModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      // Runs after the module defaults are filled in; a missing MainComponent fails here with an
      // IllegalStateException naming the class, before any provider is built.
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewNetworkFeedComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at once with a NullPointerException. The setter
     * returns this so calls can be chained before build.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
