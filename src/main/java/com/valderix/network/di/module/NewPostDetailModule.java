/*
 * Binds the post-detail screen's presenter and the fifteen use-case objects it needs, for Dagger
 * injection. When a NewPostDetail.Presenter is requested, each use case is built through the
 * matching method below, and all of them are then passed, along with a Context, into a new
 * NewPostDetailPresenter. Every use-case method wraps the same three collaborators: an Executor, a
 * MainThread and a NetworkRegisterInterface. No method carries a scope annotation, so each request
 * creates fresh instances. The module binds none of Context, Executor, MainThread or
 * NetworkRegisterInterface itself, so the enclosing component has to supply them.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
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
import com.valderix.network.domain.NewGetSwanContentImpl;
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.domain.UpdateSurveyOption;
import com.valderix.network.domain.UploadMedia;
import com.valderix.network.domain.interactor.DeletePostImpl;
import com.valderix.network.domain.interactor.FollowUserInteractor;
import com.valderix.network.domain.interactor.GetDoctorsInteractor;
import com.valderix.network.domain.interactor.GetNewNewsDetailImpl;
import com.valderix.network.domain.interactor.GetNewPostDetailInteractor;
import com.valderix.network.domain.interactor.GetRecommendedPostsImpl;
import com.valderix.network.domain.interactor.GetSurveyInfoImpl;
import com.valderix.network.domain.interactor.GetSwanDynamicApiContentImpl;
import com.valderix.network.domain.interactor.MarkWebinarViewInteractor;
import com.valderix.network.domain.interactor.NewFeedInteractionInteractor;
import com.valderix.network.domain.interactor.SendFeedViewedImpl;
import com.valderix.network.domain.interactor.UnfollowUserImpl;
import com.valderix.network.domain.interactor.UpdateSurveyOptionImpl;
import com.valderix.network.domain.interactor.UploadMediaInteractor;
import com.valderix.network.newFeedDetail.NewPostDetail;
import com.valderix.network.newFeedDetail.NewPostDetailPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Has no fields and no constructor arguments, so a component can create it with the default
 * constructor. Every method only forwards its parameters into a constructor.
 */
@Module
public class NewPostDetailModule {

    /**
     * Dagger resolves each use-case parameter through the methods in this class and takes the
     * Context from elsewhere in the graph. The arguments are passed by position, so adding a
     * dependency means changing this signature, the constructor call below and the presenter's
     * constructor together.
     */
    @Provides
    NewPostDetail.Presenter presenter(Context context, GetDoctors getDoctors, NewFeedInteraction feedInteraction,
                                      GetNewPostDetail getNewPostDetail, GetNewNewsDetail getNewsDetail,
                                      UploadMedia uploadMedia, FollowUser followUser, UnfollowUser unFollowUser,
                                      DeletePost deletePost, NewGetSwanContent getSwanContent,
                                      GetSwanDynamicApiContent getSwanDynamicApiContent, GetSurveyInfo getSurveyInfo,
                                      UpdateSurveyOption updateSurveyOption, GetRecommendedPosts getRecommendedPosts, SendFeedViewed sendFeedViewed, MarkWebinarView markWebinarView){
        return new NewPostDetailPresenter(context, getDoctors, feedInteraction, getNewPostDetail, getNewsDetail, uploadMedia, followUser, unFollowUser, deletePost, getSwanContent, getSwanDynamicApiContent, getSurveyInfo, updateSurveyOption, getRecommendedPosts, sendFeedViewed, markWebinarView);
    }

    /**
     * Every use-case method from here on has the same shape. It hands the executor, main-thread
     * handle and network interface unchanged to a concrete implementation, and returns it as its
     * interface type, so the presenter depends only on the interface.
     */
    @Provides
    GetDoctors getDoctors(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new GetDoctorsInteractor(executor, mainThread, networkRegisterInterface);
    }

    /**
     * Dagger matches this binding by its return type GetNewPostDetail, not by the method name. The
     * name getPostDetail only decides the name of the factory class,
     * NewPostDetailModule_GetPostDetailFactory.
     */
    @Provides
    GetNewPostDetail getPostDetail(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new GetNewPostDetailInteractor(executor, mainThread, networkRegisterInterface);
    }

    /**
     * The method name getNewsDetail gives the factory class its name,
     * NewPostDetailModule_GetNewsDetailFactory, even though the bound type is GetNewNewsDetail.
     */
    @Provides
    GetNewNewsDetail getNewsDetail(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new GetNewNewsDetailImpl(executor , mainThread , networkRegisterInterface);
    }

    /**
     * Binds NewFeedInteractionInteractor under the interface NewFeedInteraction, which the
     * presenter receives as its feedInteraction argument.
     */
    @Provides
    NewFeedInteraction feedInteraction(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new NewFeedInteractionInteractor(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    UploadMedia uploadMedia(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new UploadMediaInteractor(executor, mainThread, networkRegisterInterface);
    }
    
    @Provides
    FollowUser followUser(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new FollowUserInteractor(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    UnfollowUser unfollowUser(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new UnfollowUserImpl(executor, mainThread, networkRegisterInterface);
    }


    /**
     * Unscoped like the other methods, so each presenter built through this module gets its own
     * DeletePostImpl instance.
     */
    @Provides
    DeletePost deletePost(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new DeletePostImpl(executor, mainThread, networkRegisterInterface);
    }
    
    /**
     * The interface NewGetSwanContent and its implementation NewGetSwanContentImpl are both
     * imported from the domain package. The other implementations come from the interactor
     * subpackage.
     */
    @Provides
    NewGetSwanContent getSwanContent (Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new NewGetSwanContentImpl(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    GetSwanDynamicApiContent getSwanDynamicApiContent(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new GetSwanDynamicApiContentImpl(executor, mainThread, networkRegisterInterface);
    }


    @Provides
    GetSurveyInfo getSurveyInfo(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new GetSurveyInfoImpl(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    UpdateSurveyOption updateSurveyOption(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new UpdateSurveyOptionImpl(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    GetRecommendedPosts getRecommendedPosts(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new GetRecommendedPostsImpl(executor, mainThread, networkRegisterInterface);
    }

    @Provides
    SendFeedViewed sendFeedViewed(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new SendFeedViewedImpl(executor, mainThread, networkRegisterInterface);
    }

    /**
     * This is the last binding the presenter needs. Its result is the sixteenth and final argument
     * passed in presenter().
     */
    @Provides
    MarkWebinarView markWebinarView(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegisterInterface){
        return new MarkWebinarViewInteractor(executor, mainThread, networkRegisterInterface);
    }
}
