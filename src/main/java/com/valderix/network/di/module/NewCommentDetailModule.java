/*
 * Builds the objects the comment-detail screen needs. One method creates the presenter from a
 * Context and eight use-case objects. Each of the other eight builds one use-case implementation
 * from the same three inputs: an Executor, a MainThread and a NetworkRegisterInterface. The
 * factory classes in this package call these methods from their get(), supplying the arguments
 * from providers. Every method here calls new, so each call returns a fresh, non-null object and
 * nothing is shared between calls.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.im4a.domain.executor.Executor;
import com.valderix.im4a.domain.executor.MainThread;
import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetCommentDetail;
import com.valderix.network.domain.NewGetPostComments;
import com.valderix.network.domain.NewGetPostInteractions;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.domain.interactor.DeletePostImpl;
import com.valderix.network.domain.interactor.FollowUserInteractor;
import com.valderix.network.domain.interactor.GetDoctorsInteractor;
import com.valderix.network.domain.interactor.NewFeedInteractionInteractor;
import com.valderix.network.domain.interactor.NewGetCommentDetailImpl;
import com.valderix.network.domain.interactor.NewGetPostCommentsImpl;
import com.valderix.network.domain.interactor.NewGetPostInteractionsImpl;
import com.valderix.network.domain.interactor.UnfollowUserImpl;
import com.valderix.network.newFeedDetail.NewCommentDetail;
import com.valderix.network.newFeedDetail.NewCommentDetailPresenter;

/**
 * Holds no fields, so calls on one instance share no state and the methods can be called in any
 * order.
 */
public class NewCommentDetailModule {

    /**
     * The Context and the eight use cases go to NewCommentDetailPresenter in exactly this order.
     * If that constructor's parameters change, this call and the argument list in the presenter
     * factory's get(), which follows this method's parameter order, must change with it.
     */
    NewCommentDetail.Presenter presenter(Context context,
                                         GetDoctors getDoctors,
                                         NewFeedInteraction feedInteraction,
                                         NewGetCommentDetail getCommentDetail,
                                         NewGetPostInteractions postInteractions,
                                         NewGetPostComments postComments,
                                         FollowUser followUser,
                                         UnfollowUser unfollowUser,
                                         DeletePost deletePost) {
        return new NewCommentDetailPresenter(context, getDoctors, feedInteraction, getCommentDetail, postInteractions, postComments, followUser, unfollowUser, deletePost);
    }

    /**
     * Like the seven builders below, this wraps the three shared inputs in one concrete class and
     * returns it under its interface type, so the presenter depends only on that interface.
     * Swapping the implementation means changing only the new expression.
     */
    GetDoctors getDoctors(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new GetDoctorsInteractor(executor, mainThread, networkRegister);
    }

    NewGetCommentDetail getCommentDetail(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new NewGetCommentDetailImpl(executor, mainThread, networkRegister);
    }

    NewFeedInteraction feedInteraction(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new NewFeedInteractionInteractor(executor, mainThread, networkRegister);
    }

    NewGetPostComments getPostComments(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new NewGetPostCommentsImpl(executor, mainThread, networkRegister);
    }

    NewGetPostInteractions getPostInteractions(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new NewGetPostInteractionsImpl(executor, mainThread, networkRegister);
    }

    /**
     * followUser and unfollowUser build separate objects, and the presenter takes both as distinct
     * arguments, so following and unfollowing do not share an instance.
     */
    FollowUser followUser(Executor executor, MainThread mainThread, NetworkRegisterInterface networkRegister) {
        return new FollowUserInteractor(executor, mainThread, networkRegister);
    }

    /**
     * Takes the same three inputs as the other builders; only the parameter name differs, and it
     * plays no part in how the object is built.
     */
    UnfollowUser unfollowUser(Executor executor, MainThread mainThread, NetworkRegisterInterface registerInterface) {
        return new UnfollowUserImpl(executor, mainThread, registerInterface);
    }

    /**
     * Returns a new DeletePostImpl on every call, so two presenters built from separate calls
     * never share a delete use case.
     */
    DeletePost deletePost(Executor executor, MainThread mainThread, NetworkRegisterInterface registerInterface) {
        return new DeletePostImpl(executor, mainThread, registerInterface);
    }
}
