/*
 * Supplies NewCommentDetail.Presenter objects to a Dagger graph. get() pulls a Context and eight
 * use-case objects from the providers given at construction and hands them to
 * NewCommentDetailModule.presenter, which builds a new NewCommentDetailPresenter. The providers
 * are queried on every call, so each get() returns a new presenter unless a caller caches it.
 * Whether the use cases inside it are new or shared depends on what each provider returns.
 */
package com.valderix.network.di.module;

import android.content.Context;

import com.valderix.network.domain.DeletePost;
import com.valderix.network.domain.FollowUser;
import com.valderix.network.domain.GetDoctors;
import com.valderix.network.domain.NewFeedInteraction;
import com.valderix.network.domain.NewGetCommentDetail;
import com.valderix.network.domain.NewGetPostComments;
import com.valderix.network.domain.NewGetPostInteractions;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.newFeedDetail.NewCommentDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewCommentDetailModule_PresenterFactory implements Factory<NewCommentDetail.Presenter> {
  private final NewCommentDetailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<GetDoctors> getDoctorsProvider;

  private final Provider<NewFeedInteraction> feedInteractionProvider;

  private final Provider<NewGetCommentDetail> getCommentDetailProvider;

  private final Provider<NewGetPostInteractions> getPostInteractionsProvider;

  private final Provider<NewGetPostComments> getPostCommentsProvider;

  private final Provider<FollowUser> followUserProvider;

  private final Provider<UnfollowUser> unfollowUserProvider;

  private final Provider<DeletePost> deletePostProvider;

  public NewCommentDetailModule_PresenterFactory(NewCommentDetailModule module,
      Provider<Context> contextProvider, Provider<GetDoctors> getDoctorsProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<NewGetCommentDetail> getCommentDetailProvider,
      Provider<NewGetPostInteractions> getPostInteractionsProvider,
      Provider<NewGetPostComments> getPostCommentsProvider,
      Provider<FollowUser> followUserProvider, Provider<UnfollowUser> unfollowUserProvider,
      Provider<DeletePost> deletePostProvider) {
    // The constructor only stores references; none of the nine providers runs until get(), so
    // building this factory creates no presenter or use case.
    this.module = module;
    this.contextProvider = contextProvider;
    this.getDoctorsProvider = getDoctorsProvider;
    this.feedInteractionProvider = feedInteractionProvider;
    this.getCommentDetailProvider = getCommentDetailProvider;
    this.getPostInteractionsProvider = getPostInteractionsProvider;
    this.getPostCommentsProvider = getPostCommentsProvider;
    this.followUserProvider = followUserProvider;
    this.unfollowUserProvider = unfollowUserProvider;
    this.deletePostProvider = deletePostProvider;
  }

  @Override
  public NewCommentDetail.Presenter get() {
    // Java evaluates the arguments left to right, so the providers run in this order: context,
    // doctors, feed interaction, comment detail, post interactions, post comments, follow,
    // unfollow, delete. This order must match presenter()'s parameter list. If any provider
    // throws, the later ones are not called and no presenter is built.
    NewCommentDetail.Presenter provided = module.presenter(contextProvider.get(), getDoctorsProvider.get(), feedInteractionProvider.get(), getCommentDetailProvider.get(), getPostInteractionsProvider.get(), getPostCommentsProvider.get(), followUserProvider.get(), unfollowUserProvider.get(), deletePostProvider.get());
    // With presenter() as shown, the result is a new object and never null. This check turns any
    // null from the module into a NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NewCommentDetail.Presenter> create(NewCommentDetailModule module,
      Provider<Context> contextProvider, Provider<GetDoctors> getDoctorsProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<NewGetCommentDetail> getCommentDetailProvider,
      Provider<NewGetPostInteractions> getPostInteractionsProvider,
      Provider<NewGetPostComments> getPostCommentsProvider,
      Provider<FollowUser> followUserProvider, Provider<UnfollowUser> unfollowUserProvider,
      Provider<DeletePost> deletePostProvider) {
    // Static equivalent of the constructor, with the same ten arguments in the same order,
    // returned under the Factory interface so callers see only get().
    return new NewCommentDetailModule_PresenterFactory(module, contextProvider, getDoctorsProvider, feedInteractionProvider, getCommentDetailProvider, getPostInteractionsProvider, getPostCommentsProvider, followUserProvider, unfollowUserProvider, deletePostProvider);
  }
}
