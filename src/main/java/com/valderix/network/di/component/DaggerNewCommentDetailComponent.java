/*
 * Wires the objects for the comment detail screen with Dagger, starting from a parent
 * MainComponent that supplies the context, executor, main thread and network interface. Those four
 * feed eight use-case factories, and the use cases plus the context feed one presenter. Each use
 * case and the presenter is cached once per component instance. inject hands that presenter and an
 * adapter provider to the activity's members injector. A Builder must be given the MainComponent
 * before build, and all wiring happens once, in the constructor.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.NewCommentDetailModule;
import com.valderix.network.di.module.NewCommentDetailModule_DeletePostFactory;
import com.valderix.network.di.module.NewCommentDetailModule_FeedInteractionFactory;
import com.valderix.network.di.module.NewCommentDetailModule_FollowUserFactory;
import com.valderix.network.di.module.NewCommentDetailModule_GetCommentDetailFactory;
import com.valderix.network.di.module.NewCommentDetailModule_GetDoctorsFactory;
import com.valderix.network.di.module.NewCommentDetailModule_GetPostCommentsFactory;
import com.valderix.network.di.module.NewCommentDetailModule_GetPostInteractionsFactory;
import com.valderix.network.di.module.NewCommentDetailModule_PresenterFactory;
import com.valderix.network.di.module.NewCommentDetailModule_UnfollowUserFactory;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetCommentDetail;
import com.valderix.network.domain.NewGetPostComments;
import com.valderix.network.domain.NewGetPostInteractions;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.newFeedDetail.NewCommentDetail;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity;
import com.valderix.network.newFeedDetail.NewCommentDetailActivity_MembersInjector;
import com.valderix.network.profile.NewProfileFeedAdapter;
import com.valderix.network.profile.NewProfileFeedAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewCommentDetailComponent implements NewCommentDetailComponent {
  private Provider<Context> contextProvider;

  private Provider<Executor> executorProvider;

  private Provider<MainThread> mainThreadProvider;

  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;

  private Provider<GetDoctors> getDoctorsProvider;

  private Provider<NewFeedInteraction> feedInteractionProvider;

  private Provider<NewGetCommentDetail> getCommentDetailProvider;

  private Provider<NewGetPostInteractions> getPostInteractionsProvider;

  private Provider<NewGetPostComments> getPostCommentsProvider;

  private Provider<FollowUser> followUserProvider;

  private Provider<UnfollowUser> unfollowUserProvider;

  private Provider<DeletePost> deletePostProvider;

  /**
   * The single presenter shared by every activity injected through this component instance, since
   * it is wrapped in DoubleCheck below.
   */
  private Provider<NewCommentDetail.Presenter> presenterProvider;

  /**
   * Not cached, so each get() builds a new adapter.
   */
  private Provider<NewProfileFeedAdapter> newProfileFeedAdapterProvider;

  /**
   * Holds the presenter and adapter providers and applies them to an activity's injected members
   * when inject runs.
   */
  private MembersInjector<NewCommentDetailActivity> newCommentDetailActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that mainComponent is present.
   */
  private DaggerNewCommentDetailComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create call receives the provider references as they
   * stand at that moment. Moving a use case below the presenter factory, for example, would pass
   * it null.
   */
  private void initialize(final Builder builder) {

    // The anonymous Factory keeps its own reference to the MainComponent and asks it again on
    // every get(). The context is therefore not cached here, unlike the DoubleCheck-wrapped
    // providers below.
    this.contextProvider = new Factory<Context>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public Context get() {
        // If the parent returns null, checkNotNull throws a NullPointerException with this message
        // at the first get(), not when the component is built.
        return Preconditions.checkNotNull(
            mainComponent.context(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.executorProvider = new Factory<Executor>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public Executor get() {
        return Preconditions.checkNotNull(
            mainComponent.executor(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.mainThreadProvider = new Factory<MainThread>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public MainThread get() {
        return Preconditions.checkNotNull(
            mainComponent.mainThread(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.networkRegisterInterfaceProvider = new Factory<NetworkRegisterInterface>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public NetworkRegisterInterface get() {
        return Preconditions.checkNotNull(
            mainComponent.networkRegisterInterface(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // DoubleCheck memoizes the factory's result, so the first get() builds GetDoctors and later
    // calls return that same instance for this component's lifetime. The same pattern applies to
    // the seven use cases that follow. Each one takes the executor, main thread and network
    // interface providers.
    this.getDoctorsProvider =
        DoubleCheck.provider(
            NewCommentDetailModule_GetDoctorsFactory.create(
                builder.newCommentDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.feedInteractionProvider =
        DoubleCheck.provider(
            NewCommentDetailModule_FeedInteractionFactory.create(
                builder.newCommentDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.getCommentDetailProvider =
        DoubleCheck.provider(
            NewCommentDetailModule_GetCommentDetailFactory.create(
                builder.newCommentDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.getPostInteractionsProvider =
        DoubleCheck.provider(
            NewCommentDetailModule_GetPostInteractionsFactory.create(
                builder.newCommentDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.getPostCommentsProvider =
        DoubleCheck.provider(
            NewCommentDetailModule_GetPostCommentsFactory.create(
                builder.newCommentDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.followUserProvider =
        DoubleCheck.provider(
            NewCommentDetailModule_FollowUserFactory.create(
                builder.newCommentDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.unfollowUserProvider =
        DoubleCheck.provider(
            NewCommentDetailModule_UnfollowUserFactory.create(
                builder.newCommentDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    this.deletePostProvider =
        DoubleCheck.provider(
            NewCommentDetailModule_DeletePostFactory.create(
                builder.newCommentDetailModule,
                executorProvider,
                mainThreadProvider,
                networkRegisterInterfaceProvider));

    // The presenter factory needs all eight use-case providers and the context provider, so it
    // must stay after them. When first requested, it pulls one instance of each use case through
    // their cached providers.
    this.presenterProvider =
        DoubleCheck.provider(
            NewCommentDetailModule_PresenterFactory.create(
                builder.newCommentDetailModule,
                contextProvider,
                getDoctorsProvider,
                feedInteractionProvider,
                getCommentDetailProvider,
                getPostInteractionsProvider,
                getPostCommentsProvider,
                followUserProvider,
                unfollowUserProvider,
                deletePostProvider));

    // The noOp members injector means nothing further is injected into the adapter after
    // construction.
    this.newProfileFeedAdapterProvider =
        NewProfileFeedAdapter_Factory.create(MembersInjectors.<NewProfileFeedAdapter>noOp());

    // The activity receives the cached presenter, while the adapter value comes from a provider
    // that builds a new adapter on each get().
    this.newCommentDetailActivityMembersInjector =
        NewCommentDetailActivity_MembersInjector.create(
            presenterProvider, newProfileFeedAdapterProvider);
  }

  @Override
  public void inject(NewCommentDetailActivity commentDetailActivity) {
    // Calling inject twice on the same component gives both activities the same presenter
    // instance.
    newCommentDetailActivityMembersInjector.injectMembers(commentDetailActivity);
  }

  /**
   * Collects the module and parent component before construction. Only mainComponent can be set
   * from outside.
   */
  public static final class Builder {
    /**
     * Assigned only in build, so each built component gets a new default NewCommentDetailModule.
     */
    private NewCommentDetailModule newCommentDetailModule;

    private MainComponent mainComponent;

    private Builder() {}

    public NewCommentDetailComponent build() {
      // Defaulting here lets callers omit the module, since it has a no-argument constructor.
      if (newCommentDetailModule == null) {
        this.newCommentDetailModule = new NewCommentDetailModule();
      }
      // Build fails fast with an IllegalStateException naming MainComponent, rather than failing
      // later inside a provider.
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewCommentDetailComponent(this);
    }

    public Builder mainComponent(MainComponent mainComponent) {
      // A null argument throws a NullPointerException immediately, so build's null check only
      // triggers when this setter was never called.
      this.mainComponent = Preconditions.checkNotNull(mainComponent);
      return this;
    }
  }
}
