/*
 * Tells Dagger how to build the profile-detail presenter and the eight domain operations it
 * depends on. Each of the eight operation methods takes the same three dependencies: an Executor,
 * a MainThread and a NetworkRegisterInterface. Each wraps them in one concrete implementation and
 * returns it as the interface the presenter asks for. The presenter method receives those eight
 * operations plus a Context, so the operations must be resolvable before a presenter can be built.
 * No method carries a scope annotation, and each body calls new, so every call yields a fresh
 * object.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetProfileMinInfo;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetUserFeed;
import com.valderix.network.domain.RecommendUser;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.domain.interactor.DeletePostImpl;
import com.valderix.network.domain.interactor.FollowUserInteractor;
import com.valderix.network.domain.interactor.GetProfileMinInfoInteractor;
import com.valderix.network.domain.interactor.NewFeedInteractionInteractor;
import com.valderix.network.domain.interactor.NewGetUserFeedInteractor;
import com.valderix.network.domain.interactor.RecommendUserImpl;
import com.valderix.network.domain.interactor.SendFeedViewedImpl;
import com.valderix.network.domain.interactor.UnfollowUserImpl;
import com.valderix.network.profile.NewProfileDetail;
import com.valderix.network.profile.NewProfileDetailPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Has no fields, so all state lives in the objects it returns; the factories keep a reference to
 * this module and call its methods on every get().
 */
@Module
public class NewProfileDetailModule {

    /**
     * Passes all nine dependencies straight through in the same positional order as its own
     * parameters, Context first and the eight operations after it. Adding an operation therefore
     * means a new parameter here, a new argument in the constructor call, and a new provider field
     * in the presenter factory.
     */
    @Provides
    NewProfileDetail.Presenter presenter(Context context,GetProfileMinInfo getProfileMinInfo,NewGetUserFeed getUserFeed,
                                         NewFeedInteraction getFeedInteraction,FollowUser followUser,
                                         UnfollowUser unfollowUser,DeletePost deletePost,
                                         RecommendUser recommendUser,SendFeedViewed sendFeedViewed) {
        return new NewProfileDetailPresenter(context,getProfileMinInfo,getUserFeed,getFeedInteraction,followUser,
                unfollowUser,deletePost,recommendUser,sendFeedViewed);
    }

    /**
     * This is the only place where GetProfileMinInfo is bound to a concrete class; swapping the
     * implementation needs no change in the presenter.
     */
    @Provides
    GetProfileMinInfo profileMinInfo(Executor executor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return new GetProfileMinInfoInteractor(executor,mainThread,networkRegisterInterface);
    }

    /**
     * Same three-argument shape as the method above.
     */
    @Provides
    NewGetUserFeed getUserFeed(Executor executor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return new NewGetUserFeedInteractor(executor,mainThread,networkRegisterInterface);
    }

    @Provides
    NewFeedInteraction feedInteraction(Executor executor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return new NewFeedInteractionInteractor(executor,mainThread,networkRegisterInterface);
    }

    @Provides
    FollowUser followUser(Executor executor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return new FollowUserInteractor(executor,mainThread,networkRegisterInterface);
    }

    /**
     * Interfaces map to classes named either ...Interactor or ...Impl. Both kinds take identical
     * constructor arguments in the order executor, main thread, network interface.
     */
    @Provides
    UnfollowUser unfollowUser(Executor executor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return new UnfollowUserImpl(executor,mainThread,networkRegisterInterface);
    }

    @Provides
    RecommendUser recommendUser(Executor executor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return new RecommendUserImpl(executor,mainThread,networkRegisterInterface);
    }

    @Provides
    DeletePost deletePost(Executor executor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return new DeletePostImpl(executor,mainThread,networkRegisterInterface);
    }

    /**
     * Last of the eight operations the presenter method consumes; each call returns a new
     * SendFeedViewedImpl.
     */
    @Provides
    SendFeedViewed sendFeedViewed(Executor executor, MainThread mainThread,NetworkRegisterInterface networkRegisterInterface){
        return new SendFeedViewedImpl(executor,mainThread,networkRegisterInterface);
    }
}
