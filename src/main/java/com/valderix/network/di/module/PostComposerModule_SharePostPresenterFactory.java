/*
 * Builds a SharePost.Presenter on request by taking a Context, a GetPostPreview, a
 * NewFeedInteraction and a GetDoctors from their providers and passing them to
 * PostComposerModule.sharePostPresenter. The factory keeps the providers rather than their values,
 * so every get() asks each provider again, and the module method decides what object comes back. A
 * null result from the module becomes a NullPointerException instead of being returned. The static
 * create does the same work as the constructor but returns the result typed as Factory.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.composer.SharePost;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.GetPostPreview;
import com.valderix.network.domain.NewFeedInteraction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostComposerModule_SharePostPresenterFactory implements Factory<SharePost.Presenter> {
    private final PostComposerModule module;
    private final Provider<Context> contextProvider;
    private final Provider<GetPostPreview> getPostPreviewProvider;
    private final Provider<NewFeedInteraction> feedInteractionProvider;
    private final Provider<GetDoctors> getDoctorsProvider;

    public PostComposerModule_SharePostPresenterFactory(PostComposerModule module, Provider<Context> contextProvider, Provider<GetPostPreview> getPostPreviewProvider, Provider<NewFeedInteraction> feedInteractionProvider, Provider<GetDoctors> getDoctorsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.getPostPreviewProvider = getPostPreviewProvider;
        this.feedInteractionProvider = feedInteractionProvider;
        this.getDoctorsProvider = getDoctorsProvider;
    }

    @Override
    public SharePost.Presenter get() {
        // Java evaluates these provider calls left to right, so the Context is resolved first,
        // then GetPostPreview, NewFeedInteraction and GetDoctors. The argument order has to match
        // the parameter list of sharePostPresenter.
        SharePost.Presenter presenter = this.module.sharePostPresenter(this.contextProvider.get(), this.getPostPreviewProvider.get(), this.feedInteractionProvider.get(), this.getDoctorsProvider.get());
        // The binding is not marked nullable, so a null from the module fails here with this
        // message.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }

    public static Factory<SharePost.Presenter> create(PostComposerModule module, Provider<Context> contextProvider, Provider<GetPostPreview> getPostPreviewProvider, Provider<NewFeedInteraction> feedInteractionProvider, Provider<GetDoctors> getDoctorsProvider) {
        return new PostComposerModule_SharePostPresenterFactory(module, contextProvider, getPostPreviewProvider, feedInteractionProvider, getDoctorsProvider);
    }
}
