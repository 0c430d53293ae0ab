/*
 * Supplies post-composer presenters by calling the module's postComposerPresenter method with a
 * context and five use cases, each taken from its own provider. The constructor and create only
 * store the module and six providers. Each get resolves every provider once and passes the values
 * positionally into the module, which builds a new PostComposerPresenter. The result is
 * null-checked before it is returned. When these providers are backed by the other
 * PostComposerModule factories, one get triggers five interactor constructions.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.composer.PostComposer;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.GetPostForEdit;
import com.valderix.network.domain.GetURLPreview;
import com.valderix.network.domain.PostFeed;
import com.valderix.network.domain.UploadMedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PostComposerModule_PostComposerPresenterFactory implements Factory<PostComposer.Presenter> {
    private final PostComposerModule module;
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<PostFeed> postFeedProvider;
    private final javax.inject.Provider<UploadMedia> uploadMediaProvider;
    private final javax.inject.Provider<GetURLPreview> getURLPreviewProvider;
    private final javax.inject.Provider<GetPostForEdit> getPostForEditProvider;
    /**
     * The sixth provider. Its type must line up with the last parameter of postComposerPresenter.
     */
    private final javax.inject.Provider<GetDoctors> getDoctorsProvider;

    /**
     * Parameter order is module, context, then post feed, media upload, URL preview, post-for-edit
     * and doctors. Swapping two providers of different types is a compile error, so a mismatch
     * cannot pass silently.
     */
    public PostComposerModule_PostComposerPresenterFactory(PostComposerModule module, javax.inject.Provider<Context> contextProvider,
                                                           javax.inject.Provider<PostFeed> postFeedProvider, javax.inject.Provider<UploadMedia> uploadMediaProvider, javax.inject.Provider<GetURLPreview> getURLPreviewProvider, javax.inject.Provider<GetPostForEdit> getPostForEditProvider, javax.inject.Provider<GetDoctors> getDoctorsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.postFeedProvider = postFeedProvider;
        this.uploadMediaProvider = uploadMediaProvider;
        this.getURLPreviewProvider = getURLPreviewProvider;
        this.getPostForEditProvider = getPostForEditProvider;
        this.getDoctorsProvider = getDoctorsProvider;
    }

    @Override
    public PostComposer.Presenter get() {
        // Java evaluates the six provider calls left to right, so the context is resolved first
        // and doctors last. If one provider throws, the ones after it are never called, and no
        // presenter is built.
        PostComposer.Presenter provided = module.postComposerPresenter(contextProvider.get(), postFeedProvider.get(), uploadMediaProvider.get(), getURLPreviewProvider.get(), getPostForEditProvider.get(), getDoctorsProvider.get());
        // Turns a null module result into an exception with this message, so the caller never
        // holds a null presenter.
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }

    /**
     * Static equivalent of the constructor with the same seven arguments in the same order.
     * Nothing is validated until get.
     */
    public static Factory<PostComposer.Presenter> create(PostComposerModule module, javax.inject.Provider<Context> contextProvider,
                                                         javax.inject.Provider<PostFeed> postFeedProvider, javax.inject.Provider<UploadMedia> uploadMediaProvider, javax.inject.Provider<GetURLPreview> getURLPreviewProvider, javax.inject.Provider<GetPostForEdit> getPostForEditProvider, javax.inject.Provider<GetDoctors> getDoctorsProvider) {
        return new PostComposerModule_PostComposerPresenterFactory(module, contextProvider, postFeedProvider, uploadMediaProvider, getURLPreviewProvider, getPostForEditProvider, getDoctorsProvider);
    }
}
