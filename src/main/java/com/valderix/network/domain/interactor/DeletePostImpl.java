/*
 * Deletes a post on the server and tells a callback whether it worked. deletePost stores the
 * PostDetailRequest and callback, then passes this interactor to the executor. run sends the
 * request with hitV2ServerRequest, parses the reply as SubmitApiResponse and posts either
 * onPostDeleted or onError through mainThread. The success callback carries no data; only the
 * error path passes a message.
 */
package com.valderix.network.domain.interactor;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.data.request.PostDetailRequest;
import com.valderix.network.domain.DeletePost;

public class DeletePostImpl extends BaseInteractor implements DeletePost {
    /**
     * Package-private and reassigned on each deletePost call; the handlers in run read whichever
     * callback is stored at the moment they execute.
     */
    DeletePostCallback deletePostCallback;
    private final NetworkRegisterInterface networkRegisterInterface;
    private PostDetailRequest postDetailRequest;

    public DeletePostImpl(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        super(executor, mainThread);
        this.networkRegisterInterface = networkRegisterInterface;
    }

    @Override
    public void deletePost(PostDetailRequest postDetailRequest, DeletePostCallback deletePostCallback) {
        this.postDetailRequest = postDetailRequest;
        this.deletePostCallback = deletePostCallback;
        executor.run(this);
    }

    @Override
    public void run() {
        networkRegisterInterface.hitV2ServerRequest(2154, postDetailRequest, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String data, int requestNumber) {
                // Declared final so that both the anonymous Runnable and the lambda below can
                // capture it.
                final SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class, data);
                // Both a failed parse (null) and a non-200 code route to onError; only a code of
                // 200 counts as a deleted post.
                if (submitApiResponse != null && submitApiResponse.status.getCode() == 200) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            deletePostCallback.onPostDeleted();
                        }
                    });
                } else
                    mainThread.post(() -> deletePostCallback.onError(submitApiResponse != null ? submitApiResponse.status.getMessage() : "Something went wrong!!"));
            }

            @Override
            public void onError(String error) {
                mainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The error string is forwarded as received, with no fallback text, so a
                        // null or empty error reaches onError unchanged.
                        deletePostCallback.onError(error);
                    }
                });
            }
        });
    }

}
