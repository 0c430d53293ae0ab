/*
 * Sends a CreatePostRequest with request code 2110 and reports the outcome through a
 * PostFeedCallback. postFeed stores both arguments in fields before handing this interactor to the
 * executor, and run then reads the request. PostFeedDataCallback reads postFeedCallback and
 * mainThread back from this instance, which is why the callback field is package-private.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.CreatePostRequest;
import com.valderix.network.domain.PostFeed;

public class PostFeedInteractor extends BaseInteractor implements PostFeed {
    private final NetworkRegisterInterface<CreatePostRequest> networkRegisterInterface;
    private CreatePostRequest createPostRequest;
    PostFeedCallback postFeedCallback;

    public PostFeedInteractor(Executor executor, MainThread mainThread, NetworkRegisterInterface<CreatePostRequest> networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void postFeed(CreatePostRequest createPostRequest, PostFeedCallback postFeedCallback) {
        this.createPostRequest = createPostRequest;
        this.postFeedCallback = postFeedCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        // The callback object is given this instance, not the callback itself, so it reads
        // postFeedCallback only when the reply arrives.
        networkRegisterInterface.hitV2ServerRequest(2110, createPostRequest, new PostFeedDataCallback(PostFeedInteractor.this));

    }
}
