/*
 * Wires the object graph for the profile-detail screen. Four MainComponent bridges (context,
 * executor, main thread, network interface) feed eight use-case providers built from
 * NewProfileDetailModule, and those plus the context feed the module's presenter factory. The use
 * cases and the presenter are cached per component instance by DoubleCheck, while the bridges
 * query MainComponent on each get. inject gives a NewProfileDetailActivity its presenter and feed
 * adapter. The builder accepts a caller-supplied module or falls back to a default one.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.NewProfileDetailModule;
import com.valderix.network.di.module.NewProfileDetailModule_DeletePostFactory;
import com.valderix.network.di.module.NewProfileDetailModule_FeedInteractionFactory;
import com.valderix.network.di.module.NewProfileDetailModule_FollowUserFactory;
import com.valderix.network.di.module.NewProfileDetailModule_GetUserFeedFactory;
import com.valderix.network.di.module.NewProfileDetailModule_PresenterFactory;
import com.valderix.network.di.module.NewProfileDetailModule_ProfileMinInfoFactory;
import com.valderix.network.di.module.NewProfileDetailModule_RecommendUserFactory;
import com.valderix.network.di.module.NewProfileDetailModule_SendFeedViewedFactory;
import com.valderix.network.di.module.NewProfileDetailModule_UnfollowUserFactory;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetProfileMinInfo;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetUserFeed;
import com.valderix.network.domain.RecommendUser;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.profile.NewProfileDetail;
import com.valderix.network.profile.NewProfileDetailActivity;
import com.valderix.network.profile.NewProfileDetailActivity_MembersInjector;
import com.valderix.network.profile.NewProfileFeedAdapter;
import com.valderix.network.profile.NewProfileFeedAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each built instance has its own presenter and use cases. Separate components share only what
 * their MainComponent returns.
 */
public final class DaggerNewProfileDetailComponent implements NewProfileDetailComponent {
  /**
   * The bridges must be assigned before the module factories below, since create captures the
   * field values as they are at that moment.
   */
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
  /**
   * All eight use-case providers are DoubleCheck wrappers: the module factory runs on the first
   * get, and later gets return the same object.
   */
  private Provider<GetProfileMinInfo> profileMinInfoProvider;
  private Provider<NewGetUserFeed> getUserFeedProvider;
  private Provider<NewFeedInteraction> feedInteractionProvider;
  private Provider<FollowUser> followUserProvider;
  private Provider<UnfollowUser> unfollowUserProvider;
  private Provider<DeletePost> deletePostProvider;
  private Provider<RecommendUser> recommendUserProvider;
  private Provider<SendFeedViewed> sendFeedViewedProvider;
  private Provider<Context> contextProvider;
  /**
   * This is one presenter per component, created lazily on its first get from the context bridge
   * and the cached use cases.
   */
  private Provider<NewProfileDetail.Presenter> presenterProvider;
  /**
   * No DoubleCheck here, so the component caches no adapter between injections.
   */
  private Provider<NewProfileFeedAdapter> newProfileFeedAdapterProvider;
  private MembersInjector<NewProfileDetailActivity> newProfileDetailActivityMembersInjector;

  private DaggerNewProfileDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each bridge copies builder.mainComponent into a final field during construction, so later
    // changes to the builder do not affect this component.
    this.contextProvider = new Factory<Context>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public Context get() {
        // This is re-queried on every get. A null result throws when it is requested, not at build
        // time.
        Context provided = mainComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.executorProvider = new Factory<Executor>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public Executor get() {
        Executor provided = mainComponent.executor();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.mainThreadProvider = new Factory<MainThread>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public MainThread get() {
        MainThread provided = mainComponent.mainThread();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.networkRegisterInterfaceProvider = new Factory<NetworkRegisterInterface>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public NetworkRegisterInterface get() {
        NetworkRegisterInterface provided = mainComponent.networkRegisterInterface();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Every use case shares the builder's module instance, whether supplied or default, and the
    // same executor, main thread and network bridges.
    this.profileMinInfoProvider = DoubleCheck.provider(NewProfileDetailModule_ProfileMinInfoFactory.create(builder.newProfileDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.getUserFeedProvider = DoubleCheck.provider(NewProfileDetailModule_GetUserFeedFactory.create(builder.newProfileDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.feedInteractionProvider = DoubleCheck.provider(NewProfileDetailModule_FeedInteractionFactory.create(builder.newProfileDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.followUserProvider = DoubleCheck.provider(NewProfileDetailModule_FollowUserFactory.create(builder.newProfileDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.unfollowUserProvider = DoubleCheck.provider(NewProfileDetailModule_UnfollowUserFactory.create(builder.newProfileDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.deletePostProvider = DoubleCheck.provider(NewProfileDetailModule_DeletePostFactory.create(builder.newProfileDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.recommendUserProvider = DoubleCheck.provider(NewProfileDetailModule_RecommendUserFactory.create(builder.newProfileDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.sendFeedViewedProvider = DoubleCheck.provider(NewProfileDetailModule_SendFeedViewedFactory.create(builder.newProfileDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    // Its arguments follow the module factory's create signature: the context first, then the
    // eight use-case providers.
    this.presenterProvider = DoubleCheck.provider(NewProfileDetailModule_PresenterFactory.create(builder.newProfileDetailModule, contextProvider, profileMinInfoProvider, getUserFeedProvider, feedInteractionProvider, followUserProvider, unfollowUserProvider, deletePostProvider, recommendUserProvider, sendFeedViewedProvider));
    // A no-op members injector means the adapter gets no field injection after construction.
    this.newProfileFeedAdapterProvider = NewProfileFeedAdapter_Factory.create(MembersInjectors.<NewProfileFeedAdapter>noOp());
    this.newProfileDetailActivityMembersInjector = NewProfileDetailActivity_MembersInjector.create(presenterProvider, newProfileFeedAdapterProvider);
  }

  @Override
  public void inject(NewProfileDetailActivity profileDetailActivity) {
    // Repeated injections through one component share the presenter. The adapter comes from its
    // factory on each call.
    newProfileDetailActivityMembersInjector.injectMembers(profileDetailActivity);
  }

  public static final class Builder {
    private NewProfileDetailModule newProfileDetailModule;
    private MainComponent mainComponent;

    private Builder() {
    }

    public NewProfileDetailComponent build() {
      // If a module was supplied, it is kept. Otherwise a default is created and stays set for any
      // later build from the same builder.
      if (newProfileDetailModule == null) {
        this.newProfileDetailModule = new NewProfileDetailModule();
      }
      // Building without a MainComponent fails here, before initialize runs, naming the missing
      // type in the message.
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewProfileDetailComponent(this);
    }

    /**
     * Null is rejected immediately. A module set here replaces the default, so all use cases and
     * the presenter come from it.
     */
    public Builder newProfileDetailModule(NewProfileDetailModule newProfileDetailModule) {
      Preconditions.checkNotNull(newProfileDetailModule);
      this.newProfileDetailModule = newProfileDetailModule;
      return this;
    }

    /**
     * Null is rejected immediately. The last value set before build is the one the bridges
     * capture.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      Preconditions.checkNotNull(mainComponent);
      this.mainComponent = mainComponent;
      return this;
    }
  }

}
