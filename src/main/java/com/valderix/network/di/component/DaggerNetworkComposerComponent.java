/*
 * Wires the post-composer and share-post screens to their dependencies, using a MainComponent for
 * the shared context, executor, main thread and network register interface, and a
 * PostComposerModule for the use cases and presenters. A caller obtains a Builder, sets the
 * MainComponent, calls build(), and then calls the inject overloads to fill in the screens'
 * fields. All provider fields are set once, in the constructor through initialize. Objects wrapped
 * in DoubleCheck are cached per component instance, so screens injected from the same component
 * share one presenter and one set of use cases.
 */
package com.valderix.network.di.component;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.composer.ComposerAttachmentAdapter;
import com.valderix.network.composer.ComposerAttachmentAdapter_Factory;
import com.valderix.network.composer.ComposerPollAdapter;
import com.valderix.network.composer.ComposerPollAdapter_Factory;
import com.valderix.network.composer.PostComposer;
import com.valderix.network.composer.PostComposerActivity;
import com.valderix.network.composer.PostComposerActivity_MembersInjector;
import com.valderix.network.composer.SelectPostTypeFragment;
import com.valderix.network.composer.SharePost;
import com.valderix.network.composer.SharePostFragment;
import com.valderix.network.composer.SharePostFragment_MembersInjector;
import com.valderix.network.di.module.PostComposerModule;
import com.valderix.network.di.module.PostComposerModule_FeedInteractionFactory;
import com.valderix.network.di.module.PostComposerModule_GetDoctorsFactory;
import com.valderix.network.di.module.PostComposerModule_GetPostForEditFactory;
import com.valderix.network.di.module.PostComposerModule_GetPostPreviewFactory;
import com.valderix.network.di.module.PostComposerModule_GetURLPreviewFactory;
import com.valderix.network.di.module.PostComposerModule_PostComposerPresenterFactory;
import com.valderix.network.di.module.PostComposerModule_PostFeedFactory;
import com.valderix.network.di.module.PostComposerModule_SharePostPresenterFactory;
import com.valderix.network.di.module.PostComposerModule_UploadMediaFactory;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.GetPostForEdit;
import com.valderix.network.domain.GetPostPreview;
import com.valderix.network.domain.GetURLPreview;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.PostFeed;
import com.valderix.network.domain.UploadMedia;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each instance holds its own provider graph, so two components built from the same Builder share
 * the module object but not any cached presenter or use case.
 */
public final class DaggerNetworkComposerComponent implements NetworkComposerComponent {
    /**
     * These fields are assigned only in initialize and are then read by the inject methods; none
     * is reassigned afterwards.
     */
    private Provider<Context> contextProvider;
    private Provider<ComposerAttachmentAdapter> composerAttachmentAdapterProvider;
    private Provider<Executor> executorProvider;
    private Provider<MainThread> mainThreadProvider;
    private Provider<NetworkRegisterInterface> networkRegisterInterfaceProvider;
    private Provider<PostFeed> postFeedProvider;
    private Provider<UploadMedia> uploadMediaProvider;
    private Provider<GetURLPreview> getURLPreviewProvider;
    private Provider<GetPostForEdit> getPostForEditProvider;
    private Provider<GetDoctors> getDoctorsProvider;
    private Provider<PostComposer.Presenter> postComposerPresenterProvider;
    private Provider<ComposerPollAdapter> composerPollAdapterProvider;
    private MembersInjector<PostComposerActivity> postComposerActivityMembersInjector;
    private Provider<GetPostPreview> getPostPreviewProvider;
    private Provider<NewFeedInteraction> feedInteractionProvider;
    private Provider<SharePost.Presenter> sharePostPresenterProvider;
    private MembersInjector<SharePostFragment> sharePostFragmentMembersInjector;

    private DaggerNetworkComposerComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The order of the assignments matters, because each create call receives the current value of
     * the provider fields it depends on. If a provider were assigned after the factory that uses
     * it, that factory would hold null and fail when it is first asked for an instance.
     */
    private void initialize(final Builder builder) {

        // The lookup is lazy, so mainComponent.context() is not called during build. A null
        // context is only detected when get() runs, at which point get() throws instead of handing
        // null to a constructor.
        this.contextProvider = new Factory<Context>() {
            // The MainComponent reference is copied from the builder when this provider is
            // created, so changing the builder afterwards does not affect this component.
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public Context get() {
                Context c = mainComponent.context();
                if (c == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return c;
            }
        };

        // This provider is not wrapped in DoubleCheck, so this component adds no caching for the
        // attachment adapter, and each request goes straight to the factory.
        this.composerAttachmentAdapterProvider = ComposerAttachmentAdapter_Factory.create(MembersInjectors.<ComposerAttachmentAdapter>noOp(), contextProvider);

        this.executorProvider = new Factory<Executor>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public Executor get() {
                Executor e = mainComponent.executor();
                if (e == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return e;
            }
        };

        this.mainThreadProvider = new Factory<MainThread>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public MainThread get() {
                MainThread e = mainComponent.mainThread();
                if (e == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return e;
            }
        };

        this.networkRegisterInterfaceProvider = new Factory<NetworkRegisterInterface>() {
            private final MainComponent mainComponent = builder.mainComponent;

            @Override
            public NetworkRegisterInterface get() {
                NetworkRegisterInterface e = mainComponent.networkRegisterInterface();
                if (e == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return e;
            }
        };

        // DoubleCheck memoizes the first instance that the factory returns, so every later get()
        // on this provider returns the same PostFeed for the life of this component. The five use
        // cases that follow are built the same way from the same three base providers.
        this.postFeedProvider = DoubleCheck.provider(PostComposerModule_PostFeedFactory.create(builder.postComposerModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        this.uploadMediaProvider = DoubleCheck.provider(PostComposerModule_UploadMediaFactory.create(builder.postComposerModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        this.getURLPreviewProvider = DoubleCheck.provider(PostComposerModule_GetURLPreviewFactory.create(builder.postComposerModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        this.getPostForEditProvider = DoubleCheck.provider(PostComposerModule_GetPostForEditFactory.create(builder.postComposerModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        // This single cached GetDoctors provider is passed to both the composer presenter and the
        // share presenter, so both receive the same instance.
        this.getDoctorsProvider = DoubleCheck.provider(PostComposerModule_GetDoctorsFactory.create(builder.postComposerModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        // The presenter depends on five use-case providers and the context, which is why it is
        // created only after all of them. It is cached, so repeated injection of
        // PostComposerActivity returns the same presenter.
        this.postComposerPresenterProvider = DoubleCheck.provider(PostComposerModule_PostComposerPresenterFactory.create(builder.postComposerModule, contextProvider, postFeedProvider, uploadMediaProvider, getURLPreviewProvider, getPostForEditProvider, getDoctorsProvider));

        this.composerPollAdapterProvider = ComposerPollAdapter_Factory.create(MembersInjectors.<ComposerPollAdapter>noOp());

        // The activity receives the adapters and the presenter through this injector. The poll
        // adapter provider is likewise not wrapped in DoubleCheck.
        this.postComposerActivityMembersInjector = PostComposerActivity_MembersInjector.create(composerAttachmentAdapterProvider, postComposerPresenterProvider, composerPollAdapterProvider);

        this.getPostPreviewProvider = DoubleCheck.provider(PostComposerModule_GetPostPreviewFactory.create(builder.postComposerModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        this.feedInteractionProvider = DoubleCheck.provider(PostComposerModule_FeedInteractionFactory.create(builder.postComposerModule, executorProvider, mainThreadProvider, networkRegisterInterfaceProvider));

        // The share-post presenter reuses getDoctorsProvider from the composer branch, and adds
        // its own cached preview and feed-interaction use cases.
        this.sharePostPresenterProvider = DoubleCheck.provider(PostComposerModule_SharePostPresenterFactory.create(builder.postComposerModule, contextProvider, getPostPreviewProvider, feedInteractionProvider, getDoctorsProvider));

        this.sharePostFragmentMembersInjector = SharePostFragment_MembersInjector.create(sharePostPresenterProvider);
    }

    @Override
    public void inject(PostComposerActivity postComposerActivity) {
        postComposerActivityMembersInjector.injectMembers(postComposerActivity);
    }

    @Override
    public void inject(SelectPostTypeFragment selectPostTypeFragment) {
        // No injector is built for this fragment, so the call leaves the fragment's fields
        // unchanged.
        MembersInjectors.<SelectPostTypeFragment>noOp().injectMembers(selectPostTypeFragment);
    }

    @Override
    public void inject(SharePostFragment sharePostFragment) {
        sharePostFragmentMembersInjector.injectMembers(sharePostFragment);
    }

    /**
     * The module has no setter, so build() always uses a new default PostComposerModule.
     */
    public static final class Builder {
        private PostComposerModule postComposerModule;
        private MainComponent mainComponent;

        private Builder() {
        }

        /**
         * A missing module is replaced by a default, whereas a missing MainComponent makes build()
         * fail with IllegalStateException. For example, calling builder().build() without
         * mainComponent(...) throws before any provider is created.
         */
        public NetworkComposerComponent build() {
            if (postComposerModule == null) {
                this.postComposerModule = new PostComposerModule();
            }
            if (mainComponent == null) {
                throw new IllegalStateException(MainComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerNetworkComposerComponent(this);
        }

        /**
         * A null argument is rejected here by checkNotNull, so build() only has to check whether
         * the setter was never called.
         */
        public Builder mainComponent(MainComponent mainComponent) {
            this.mainComponent = Preconditions.checkNotNull(mainComponent);
            return this;
        }
    }
}
