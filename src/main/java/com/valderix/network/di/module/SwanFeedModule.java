/*
 * Wires the feed presenter and its six interactors. Each of the six interactors is built from the
 * same Executor, MainThread and NetworkRegisterInterface bindings. The presenter method takes all
 * six plus an Android Context and passes them straight into SwanFeedPresenter in the same order.
 * The methods hold no state and carry no scope, so each request constructs new objects.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetSwanDynamicApiContent;
import com.valderix.network.domain.GetSwanFeed;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.domain.interactor.DeletePostImpl;
import com.valderix.network.domain.interactor.FollowUserInteractor;
import com.valderix.network.domain.interactor.GetSwanDynamicApiContentImpl;
import com.valderix.network.domain.interactor.GetSwanFeedInteractor;
import com.valderix.network.domain.interactor.NewFeedInteractionInteractor;
import com.valderix.network.domain.interactor.UnfollowUserImpl;
import com.valderix.network.swanFeed.SwanFeed;
import com.valderix.network.swanFeed.SwanFeedPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class SwanFeedModule {

    /**
     * Context must be bound by another module in the component, because this module provides none.
     */
    @Provides
    SwanFeed.Presenter presenter(Context context, GetSwanFeed getSwanFeed, NewFeedInteraction newFeedInteraction, FollowUser followUser, UnfollowUser unfollowUser, DeletePost deletePost, GetSwanDynamicApiContent getSwanDynamicApiContent) {
        // The arguments are positional, so changing SwanFeedPresenter's constructor order means
        // reordering this call to match.
        return new SwanFeedPresenter(context, getSwanFeed, newFeedInteraction, followUser, unfollowUser, deletePost, getSwanDynamicApiContent);
    }

    @Provides
    GetSwanFeed getSwanFeed(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new GetSwanFeedInteractor(executor, mainThread, networkRegisterInterface);
    }

    /**
     * The provider method is named feedInteraction, and Dagger derives its factory name,
     * SwanFeedModule_FeedInteractionFactory, from that method name rather than from the
     * NewFeedInteraction type.
     */
    @Provides
    NewFeedInteraction feedInteraction(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new NewFeedInteractionInteractor(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    FollowUser followUser(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new FollowUserInteractor(executor, mainThread, networkRegisterInterface);
    }

    /**
     * UnfollowUser and DeletePost are built the same way as FollowUser; only the concrete class
     * differs.
     */
    @Provides
    UnfollowUser unfollowUser(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new UnfollowUserImpl(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    DeletePost deletePost(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface) {
        return new DeletePostImpl(executor, mainThread, networkRegisterInterface);
    }

    /**
     * Like the others, this builds a new GetSwanDynamicApiContentImpl per request, sharing the
     * graph's executor and network interface.
     */
    @Provides
    GetSwanDynamicApiContent getSwanDynamicApiContent(Executor executor,MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new GetSwanDynamicApiContentImpl(executor,mainThread,networkRegisterInterface);
    }
}
