/*
 * Builds the object graph for the swan feed screen and injects it into a SwanFeedActivity.
 * Context, Executor, MainThread and NetworkRegisterInterface are read from a required
 * MainComponent. SwanFeedModule turns those into six feed use cases, then into one presenter.
 * Builder.build() checks its inputs and creates the component, whose initialize() wires all
 * providers once. After that, inject() hands the presenter and an adapter provider to the
 * activity's members injector.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.SwanFeedModule;
import com.valderix.network.di.module.SwanFeedModule_DeletePostFactory;
import com.valderix.network.di.module.SwanFeedModule_FeedInteractionFactory;
import com.valderix.network.di.module.SwanFeedModule_FollowUserFactory;
import com.valderix.network.di.module.SwanFeedModule_GetSwanDynamicApiContentFactory;
import com.valderix.network.di.module.SwanFeedModule_GetSwanFeedFactory;
import com.valderix.network.di.module.SwanFeedModule_PresenterFactory;
import com.valderix.network.di.module.SwanFeedModule_UnfollowUserFactory;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.GetSwanFeed;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.profile.NewProfileFeedAdapter;
import com.valderix.network.profile.NewProfileFeedAdapter_Factory;
import com.valderix.network.swanFeed.SwanFeed;
import com.valderix.network.swanFeed.SwanFeedActivity;
import com.valderix.network.swanFeed.SwanFeedActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSwanFeedComponent implements SwanFeedComponent {
  /**
   * Read on every get() through MainComponent with no caching here, so each call asks
   * MainComponent again.
   */
  private Provider<Context> contextProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  /**
   * This and the use-case providers below are wrapped in DoubleCheck, so each use case is built at
   * most once per component instance.
   */
  private Provider<GetSwanFeed> getSwanFeedProvider;

  private Provider<NewFeedInteraction> feedInteractionProvider;

  private Provider<FollowUser> followUserProvider;

  private Provider<UnfollowUser> unfollowUserProvider;

  private Provider<DeletePost> deletePostProvider;

  private Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider;

  /**
   * Cached like the use cases, so the presenter lives as long as this component, not as long as
   * one activity.
   */
  private Provider<SwanFeed.Presenter> presenterProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no cached adapter between get() calls.
   */
  private Provider<NewProfileFeedAdapter> newProfileFeedAdapterProvider;

  private MembersInjector<SwanFeedActivity> swanFeedActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already rejected a missing
   * MainComponent.
   */
  private DaggerSwanFeedComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create() call receives the current field values, so a
   * provider assigned after its user would be passed as null.
   */
  private void initialize(final Builder builder) {

    this.contextProvider =
        new Factory<Context>() {
          // Captured when initialize() runs; later calls to the builder's mainComponent() do not
          // reach this factory.
          private final MainComponent mainComponent = builder.mainComponent;

          @Override
          public Context get() {
            Context provided = mainComponent.context();
            // Turns a null from MainComponent into an immediate failure at the point of lookup
            // instead of a later failure inside a use case.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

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

    // On the first get() the module factory builds a GetSwanFeed from the three shared providers,
    // and every later get() returns that same object.
    this.getSwanFeedProvider =
        DoubleCheck.provider(
            SwanFeedModule_GetSwanFeedFactory.create(
                builder.swanFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.feedInteractionProvider =
        DoubleCheck.provider(
            SwanFeedModule_FeedInteractionFactory.create(
                builder.swanFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.followUserProvider =
        DoubleCheck.provider(
            SwanFeedModule_FollowUserFactory.create(
                builder.swanFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.unfollowUserProvider =
        DoubleCheck.provider(
            SwanFeedModule_UnfollowUserFactory.create(
                builder.swanFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.deletePostProvider =
        DoubleCheck.provider(
            SwanFeedModule_DeletePostFactory.create(
                builder.swanFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.getSwanDynamicApiContentProvider =
        DoubleCheck.provider(
            SwanFeedModule_GetSwanDynamicApiContentFactory.create(
                builder.swanFeedModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // Gets the same six cached use cases the other providers hold, plus a fresh Context lookup,
    // and is itself built once on first use.
    this.presenterProvider =
        DoubleCheck.provider(
            SwanFeedModule_PresenterFactory.create(
                builder.swanFeedModule,
                contextProvider,
                getSwanFeedProvider,
                feedInteractionProvider,
                followUserProvider,
                unfollowUserProvider,
                deletePostProvider,
                getSwanDynamicApiContentProvider));

    // A no-op members injector means the adapter receives no field injection after it is
    // constructed.
    this.newProfileFeedAdapterProvider =
        NewProfileFeedAdapter_Factory.create(MembersInjectors.<NewProfileFeedAdapter>noOp());

    // The activity receives providers, not instances, so nothing is built until the injector asks
    // for it.
    this.swanFeedActivityMembersInjector =
        SwanFeedActivity_MembersInjector.create(presenterProvider, newProfileFeedAdapterProvider);
  }

  @Override
  public void inject(SwanFeedActivity swanFeedActivity) {
    swanFeedActivityMembersInjector.injectMembers(swanFeedActivity);
  }

  /**
   * Collects the module and the parent component before construction; both setters return this so
   * calls can be chained.
   */
  public static final class Builder {
    private SwanFeedModule swanFeedModule;

    private MainComponent mainComponent;

    private Builder() {}

    public SwanFeedComponent build() {
      // An unset module falls back to a fresh default one, so only mainComponent is mandatory.
      if (swanFeedModule == null) {
        this.swanFeedModule = new SwanFeedModule();
      }
      if (mainComponent == null) {
        // For example, builder().build() with no mainComponent() call fails here with the parent's
        // canonical name in the message.
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSwanFeedComponent(this);
    }

    public Builder swanFeedModule(SwanFeedModule swanFeedModule) {
      // Rejects null at once, so build() never sees a module that was explicitly set to null.
      this.swanFeedModule = Preconditions.checkNotNull(swanFeedModule);
      return this;
    }

    public Builder mainComponent(MainComponent mainComponent) {
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
