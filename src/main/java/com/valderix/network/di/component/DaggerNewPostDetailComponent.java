/*
 * Wires the object graph for the post-detail screen. Four values exposed by a MainComponent
 * (context, executor, main thread and network interface) become providers. The last three feed
 * fifteen use-case providers built from NewPostDetailModule, and those use cases plus the context
 * feed the module's presenter factory. Every use case and the presenter are wrapped in
 * DoubleCheck, so one component holds at most one of each, while MainComponent is asked again on
 * every get of its four providers. inject then hands the presenter and a feed adapter to a
 * NewPostDetailActivity.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.module.NewPostDetailModule;
import com.valderix.network.di.module.NewPostDetailModule_DeletePostFactory;
import com.valderix.network.di.module.NewPostDetailModule_FeedInteractionFactory;
import com.valderix.network.di.module.NewPostDetailModule_FollowUserFactory;
import com.valderix.network.di.module.NewPostDetailModule_GetDoctorsFactory;
import com.valderix.network.di.module.NewPostDetailModule_GetNewsDetailFactory;
import com.valderix.network.di.module.NewPostDetailModule_GetPostDetailFactory;
import com.valderix.network.di.module.NewPostDetailModule_GetRecommendedPostsFactory;
import com.valderix.network.di.module.NewPostDetailModule_GetSurveyInfoFactory;
import com.valderix.network.di.module.NewPostDetailModule_GetSwanContentFactory;
import com.valderix.network.di.module.NewPostDetailModule_GetSwanDynamicApiContentFactory;
import com.valderix.network.di.module.NewPostDetailModule_MarkWebinarViewFactory;
import com.valderix.network.di.module.NewPostDetailModule_PresenterFactory;
import com.valderix.network.di.module.NewPostDetailModule_SendFeedViewedFactory;
import com.valderix.network.di.module.NewPostDetailModule_UnfollowUserFactory;
import com.valderix.network.di.module.NewPostDetailModule_UpdateSurveyOptionFactory;
import com.valderix.network.di.module.NewPostDetailModule_UploadMediaFactory;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.GetNewNewsDetail;
import com.valderix.network.domain.GetNewPostDetail;
import com.valderix.network.domain.GetRecommendedPosts;
import com.valderix.network.domain.GetSurveyInfo;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.MarkWebinarView;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetSwanContent;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.domain.UpdateSurveyOption;
import com.valderix.network.domain.UploadMedia;
import com.valderix.network.newFeedDetail.NewPostDetail;
import com.valderix.network.newFeedDetail.NewPostDetailActivity;
import com.valderix.network.newFeedDetail.NewPostDetailActivity_MembersInjector;
import com.valderix.network.profile.NewProfileFeedAdapter;
import com.valderix.network.profile.NewProfileFeedAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances are made only through Builder.build, which requires a MainComponent. Each instance
 * owns its own cached use cases and presenter, so two components built separately share none of
 * them.
 */
public final class DaggerNewPostDetailComponent implements NewPostDetailComponent {
  /**
   * These bridge to MainComponent. initialize assigns them before any module factory is created,
   * because each create call reads a field's current value and would receive null if the
   * assignment came later.
   */
  private Provider<Executor> executorProvider;
  private Provider<MainThread> mainThreadProvider;
  private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
  /**
   * Every use-case provider below is a DoubleCheck wrapper. The first get runs the module factory
   * with the executor, main thread and network interface taken from the bridges, and every later
   * get returns that same object.
   */
  private Provider<GetDoctors> getDoctorsProvider;
  private Provider<NewFeedInteraction> feedInteractionProvider;
  private Provider<GetNewPostDetail> getPostDetailProvider;
  private Provider<GetNewNewsDetail> getNewsDetailProvider;
  private Provider<UploadMedia> uploadMediaProvider;
  private Provider<FollowUser> followUserProvider;
  private Provider<UnfollowUser> unfollowUserProvider;
  private Provider<DeletePost> deletePostProvider;
  private Provider<NewGetSwanContent> getSwanContentProvider;
  private Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider;
  private Provider<GetSurveyInfo> getSurveyInfoProvider;
  private Provider<UpdateSurveyOption> updateSurveyOptionProvider;
  private Provider<GetRecommendedPosts> getRecommendedPostsProvider;
  private Provider<SendFeedViewed> sendFeedViewedProvider;
  private Provider<MarkWebinarView> markWebinarViewProvider;
  private Provider<Context> contextProvider;
  /**
   * The presenter is built once, on its first get, and is shared by every injection done through
   * this component. It receives the cached use-case instances, not new ones.
   */
  private Provider<NewPostDetail.Presenter> presenterProvider;
  /**
   * This provider is not wrapped in DoubleCheck, so the component keeps no adapter instance of its
   * own between injections.
   */
  private Provider<NewProfileFeedAdapter> newProfileFeedAdapterProvider;
  /**
   * It is assigned last in initialize because it needs both the presenter and adapter providers to
   * exist already.
   */
  private MembersInjector<NewPostDetailActivity> newPostDetailActivityMembersInjector;

  /**
   * The constructor is private, so the only way in is builder().build(), which has already checked
   * that a MainComponent was set.
   */
  private DaggerNewPostDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each bridge copies builder.mainComponent into its own final field while initialize runs. The
    // component keeps using that MainComponent even if the same Builder is later given another
    // one.
    this.contextProvider = new Factory<Context>() {
      private final MainComponent mainComponent = builder.mainComponent;

      @Override
      public Context get() {
        // context() is called on every get, not once. A null result is rejected at the time of
        // that call, not when the component is built.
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
    // All use-case factories take the same module instance and the same three bridge providers.
    // Nothing reaches MainComponent here; that happens only when a get runs down this chain.
    this.getDoctorsProvider = DoubleCheck.provider(NewPostDetailModule_GetDoctorsFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.feedInteractionProvider = DoubleCheck.provider(NewPostDetailModule_FeedInteractionFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.getPostDetailProvider = DoubleCheck.provider(NewPostDetailModule_GetPostDetailFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.getNewsDetailProvider = DoubleCheck.provider(NewPostDetailModule_GetNewsDetailFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.uploadMediaProvider = DoubleCheck.provider(NewPostDetailModule_UploadMediaFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.followUserProvider = DoubleCheck.provider(NewPostDetailModule_FollowUserFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.unfollowUserProvider = DoubleCheck.provider(NewPostDetailModule_UnfollowUserFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.deletePostProvider = DoubleCheck.provider(NewPostDetailModule_DeletePostFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.getSwanContentProvider = DoubleCheck.provider(NewPostDetailModule_GetSwanContentFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.getSwanDynamicApiContentProvider = DoubleCheck.provider(NewPostDetailModule_GetSwanDynamicApiContentFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.getSurveyInfoProvider = DoubleCheck.provider(NewPostDetailModule_GetSurveyInfoFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.updateSurveyOptionProvider = DoubleCheck.provider(NewPostDetailModule_UpdateSurveyOptionFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.getRecommendedPostsProvider = DoubleCheck.provider(NewPostDetailModule_GetRecommendedPostsFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.sendFeedViewedProvider = DoubleCheck.provider(NewPostDetailModule_SendFeedViewedFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    this.markWebinarViewProvider = DoubleCheck.provider(NewPostDetailModule_MarkWebinarViewFactory.create(builder.newPostDetailModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));
    // It takes the context bridge and all fifteen DoubleCheck-wrapped use-case providers. The
    // argument order must match the module factory's create signature.
    this.presenterProvider = DoubleCheck.provider(NewPostDetailModule_PresenterFactory.create(builder.newPostDetailModule, contextProvider, getDoctorsProvider, feedInteractionProvider, getPostDetailProvider, getNewsDetailProvider, uploadMediaProvider, followUserProvider, unfollowUserProvider, deletePostProvider, getSwanContentProvider, getSwanDynamicApiContentProvider, getSurveyInfoProvider, updateSurveyOptionProvider, getRecommendedPostsProvider, sendFeedViewedProvider, markWebinarViewProvider));
    // The adapter factory gets a no-op members injector, so no fields are injected into the
    // adapter after it is constructed.
    this.newProfileFeedAdapterProvider = NewProfileFeedAdapter_Factory.create(MembersInjectors.<NewProfileFeedAdapter>noOp());
    // The injector holds the two providers and reads them only when inject is called, not now.
    this.newPostDetailActivityMembersInjector = NewPostDetailActivity_MembersInjector.create(presenterProvider, newProfileFeedAdapterProvider);
  }

  @Override
  public void inject(NewPostDetailActivity newPostDetailActivity) {
    // Injecting two activities with one component gives both the same presenter, since its
    // provider is cached. The adapter is requested anew from its factory each time.
    newPostDetailActivityMembersInjector.injectMembers(newPostDetailActivity);
  }

  public static final class Builder {
    private MainComponent mainComponent;
    private NewPostDetailModule newPostDetailModule;
    
    private Builder() {}
    
    public NewPostDetailComponent build() {
      // newPostDetailModule is assigned only here. Each builder therefore gets a
      // default-constructed module on the first build and reuses it on any later build.
      if (newPostDetailModule == null) {
        this.newPostDetailModule = new NewPostDetailModule();
      }
      // A missing MainComponent fails here, before any provider is wired, with the type's
      // canonical name in the message.
      if (mainComponent == null) {
        throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPostDetailComponent(this);
    }
    
    /**
     * checkNotNull rejects null at once. The value set last before build is the one the bridges
     * capture.
     */
    public Builder mainComponent(MainComponent mainComponent) {
      Preconditions.checkNotNull(mainComponent);
      this.mainComponent = mainComponent;
      return this;
    }
  }
}
