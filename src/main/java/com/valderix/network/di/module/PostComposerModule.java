/*
 * Builds the presenters for composing a post and for sharing one, along with the seven use-case
 * interactors they consume. Every interactor method takes the same executor, main-thread handle
 * and network interface and wraps them in a new interactor. The two presenter methods take a
 * context plus the use cases they need. GetDoctors is the one use case requested by both
 * presenters. No method caches, so each call yields a distinct object.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.composer.PostComposer;
import com.valderix.network.composer.PostComposerPresenter;
import com.valderix.network.composer.SharePost;
import com.valderix.network.composer.SharePostPresenter;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.GetPostForEdit;
import com.valderix.network.domain.GetPostPreview;
import com.valderix.network.domain.GetURLPreview;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.PostFeed;
import com.valderix.network.domain.UploadMedia;
import com.valderix.network.domain.interactor.GetDoctorsInteractor;
import com.valderix.network.domain.interactor.GetPostForEditInteractor;
import com.valderix.network.domain.interactor.GetPostPreviewInteractor;
import com.valderix.network.domain.interactor.GetURLPreviewInteractor;
import com.valderix.network.domain.interactor.NewFeedInteractionInteractor;
import com.valderix.network.domain.interactor.PostFeedInteractor;
import com.valderix.network.domain.interactor.UploadMediaInteractor;

public class PostComposerModule {

    /**
     * The presenter constructor takes context, post feed, media upload, URL preview, post-for-edit
     * and doctors in exactly this order. PostComposerModule_PostComposerPresenterFactory passes
     * its provider values in the same sequence.
     */
    PostComposer.Presenter postComposerPresenter(Context context,
                                                 PostFeed postFeed,
                                                 UploadMedia uploadMedia,
                                                 GetURLPreview getURLPreview,
                                                 GetPostForEdit getPostForEdit,
                                                 GetDoctors getDoctors) {
        return new PostComposerPresenter(context, postFeed, uploadMedia, getURLPreview, getPostForEdit, getDoctors);
    }

    /**
     * The interactor builders below all share this three-argument shape. A change to that
     * parameter list has to be made in each builder and in the get method of its matching factory.
     */
    PostFeed postFeed(Executor executor,
                      MainThread mainThread,
                      NetworkRegisterInterface networkRegisterInterface) {
        return new PostFeedInteractor(executor, mainThread, networkRegisterInterface);
    }

    UploadMedia uploadMedia(Executor executor,
                            MainThread mainThread,
                            NetworkRegisterInterface networkRegisterInterface) {
        return new UploadMediaInteractor(executor, mainThread, networkRegisterInterface);
    }

    GetURLPreview getURLPreview(Executor executor,
                                MainThread mainThread,
                                NetworkRegisterInterface networkRegisterInterface) {
        return new GetURLPreviewInteractor(executor, mainThread, networkRegisterInterface);
    }

    GetPostForEdit getPostForEdit(Executor executor,
                                  MainThread mainThread,
                                  NetworkRegisterInterface networkRegisterInterface) {
        return new GetPostForEditInteractor(executor, mainThread, networkRegisterInterface);
    }

    /**
     * This result feeds both postComposerPresenter and sharePostPresenter.
     */
    GetDoctors getDoctors(Executor executor,
                          MainThread mainThread,
                          NetworkRegisterInterface networkRegisterInterface) {
        return new GetDoctorsInteractor(executor, mainThread, networkRegisterInterface);
    }

    /**
     * Takes the post-preview, feed-interaction and doctors use cases but no posting or upload use
     * case. It only needs interactors built by the methods in this module plus a context.
     */
    SharePost.Presenter sharePostPresenter(Context context,
                                           GetPostPreview getPostPreview,
                                           NewFeedInteraction feedInteraction,
                                           GetDoctors getDoctors
    ) {
        return new SharePostPresenter(context, getPostPreview, feedInteraction, getDoctors);
    }

    GetPostPreview getPostPreview(Executor executor,
                                  MainThread mainThread,
                                  NetworkRegisterInterface networkRegisterInterface) {
        return new GetPostPreviewInteractor(executor, mainThread, networkRegisterInterface);
    }

    /**
     * The method is named feedInteraction while its return type is NewFeedInteraction.
     * PostComposerModule_FeedInteractionFactory calls it by this name, so renaming it means
     * updating that factory too.
     */
    NewFeedInteraction feedInteraction(Executor executor,
                                       MainThread mainThread,
                                       NetworkRegisterInterface networkRegisterInterface) {
        return new NewFeedInteractionInteractor(executor, mainThread, networkRegisterInterface);
    }
}
