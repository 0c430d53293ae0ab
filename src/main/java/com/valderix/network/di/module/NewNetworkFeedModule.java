/*
 * Builds the feed screen's presenter and the interactors it depends on. Each method takes its
 * collaborators as parameters and returns a new concrete object made from them, so the module
 * keeps no state between calls. The interactor methods share the Executor, MainThread and
 * NetworkRegisterInterface trio, and getFeed also takes a DiskCacheImpl. presenter combines those
 * results with NewFeedInteraction, NewGetSwanContent and GetSwanDynamicApiContent objects, which
 * no method here builds. The NewNetworkFeedModule factories in this package call these methods
 * positionally, so changing a parameter list here means changing the matching factory's get() as
 * well.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.DiskCacheImpl;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetFeeds;
import com.valderix.network.domain.NewGetSwanContent;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.domain.interactor.DeletePostImpl;
import com.valderix.network.domain.interactor.FollowUserInteractor;
import com.valderix.network.domain.interactor.NewGetFeedInteractor;
import com.valderix.network.domain.interactor.SendFeedViewedImpl;
import com.valderix.network.domain.interactor.UnfollowUserImpl;
import com.valderix.network.feed.NewNetworkFeed;
import com.valderix.network.feed.NewNetworkFeedPresenter;

public class NewNetworkFeedModule {

    /**
     * Passes all nine arguments, in the order received, to the NewNetworkFeedPresenter
     * constructor. Because new cannot yield null, the factory's null check never fires for this
     * method as written.
     */
    NewNetworkFeed.Presenter presenter(Context context, NewGetFeeds getFeed,
                                       NewFeedInteraction feedInteraction,
                                       FollowUser followUser,
                                       UnfollowUser unfollowUser,
                                       DeletePost deletePost,
                                       NewGetSwanContent newGetSwanContent,
                                       GetSwanDynamicApiContent getSwanDynamicApiContent, SendFeedViewed sendFeedViewed) {

        return new NewNetworkFeedPresenter(context, getFeed, feedInteraction, followUser, unfollowUser,deletePost,newGetSwanContent,getSwanDynamicApiContent,sendFeedViewed);
    }

    /**
     * This is the only method here that needs the DiskCacheImpl, which it passes as the
     * interactor's fourth argument after the shared trio.
     */
    NewGetFeeds getFeed(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface, DiskCacheImpl cache) {
        return new NewGetFeedInteractor(executor, mainThread, networkRegisterInterface,cache);
    }

    FollowUser followUser(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new FollowUserInteractor(executor, mainThread, networkRegisterInterface);
    }

    /**
     * Separate from NewCommentDetailModule.unfollowUser, so each module has its own factory for
     * UnfollowUser.
     */
    UnfollowUser unfollowUser(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new UnfollowUserImpl(executor, mainThread, networkRegisterInterface);
    }

    /**
     * Each call constructs a separate DeletePostImpl, so two requests never share an instance
     * through this method.
     */
    DeletePost deletePost(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new DeletePostImpl(executor, mainThread, networkRegisterInterface);
    }

    SendFeedViewed sendFeedViewed(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new SendFeedViewedImpl(executor, mainThread, networkRegisterInterface);
    }
}
