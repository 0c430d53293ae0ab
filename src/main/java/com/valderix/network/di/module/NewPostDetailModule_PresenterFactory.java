/*
 * Assembles a NewPostDetail.Presenter by calling NewPostDetailModule.presenter with sixteen
 * dependencies: an Android Context plus fifteen domain objects such as GetNewPostDetail,
 * FollowUser and UploadMedia. Each dependency comes from its own Provider, stored at construction
 * and first read when get() runs. Every get() call reads all sixteen providers in declaration
 * order and then invokes the module once, so this class reuses no presenter between calls.
 */
package com.valderix.network.di.module;

import android.content.Context;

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
import com.valderix.network.domain.SendFeedViewed;
import com.valderix.network.domain.UnfollowUser;
import com.valderix.network.domain.UpdateSurveyOption;
import com.valderix.network.domain.UploadMedia;
import com.valderix.network.newFeedDetail.NewPostDetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewPostDetailModule_PresenterFactory implements Factory<NewPostDetail.Presenter> {
  /**
   * The module whose presenter method does the actual construction; this class only gathers its
   * arguments.
   */
  private final NewPostDetailModule module;

  /**
   * Supplies the Android Context passed as the first argument of the module's presenter method.
   */
  private final Provider<Context> contextProvider;

  private final Provider<GetDoctors> getDoctorsProvider;

  /**
   * Holds a NewFeedInteraction provider despite the shorter field name; its value fills the third
   * module parameter.
   */
  private final Provider<NewFeedInteraction> feedInteractionProvider;

  private final Provider<GetNewPostDetail> getNewPostDetailProvider;

  private final Provider<GetNewNewsDetail> getNewsDetailProvider;

  private final Provider<UploadMedia> uploadMediaProvider;

  private final Provider<FollowUser> followUserProvider;

  private final Provider<UnfollowUser> unfollowUserProvider;

  private final Provider<DeletePost> deletePostProvider;

  /**
   * Supplies the NewGetSwanContent passed tenth, directly before the GetSwanDynamicApiContent
   * passed eleventh.
   */
  private final Provider<NewGetSwanContent> getSwanContentProvider;

  private final Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider;

  private final Provider<GetSurveyInfo> getSurveyInfoProvider;

  private final Provider<UpdateSurveyOption> updateSurveyOptionProvider;

  private final Provider<GetRecommendedPosts> getRecommendedPostsProvider;

  private final Provider<SendFeedViewed> sendFeedViewedProvider;

  private final Provider<MarkWebinarView> markWebinarViewProvider;

  /**
   * Stores the module and all sixteen providers without calling any of them, so building the
   * factory triggers no dependency creation.
   */
  public NewPostDetailModule_PresenterFactory(
      NewPostDetailModule module,
      Provider<Context> contextProvider,
      Provider<GetDoctors> getDoctorsProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<GetNewPostDetail> getNewPostDetailProvider,
      Provider<GetNewNewsDetail> getNewsDetailProvider,
      Provider<UploadMedia> uploadMediaProvider,
      Provider<FollowUser> followUserProvider,
      Provider<UnfollowUser> unfollowUserProvider,
      Provider<DeletePost> deletePostProvider,
      Provider<NewGetSwanContent> getSwanContentProvider,
      Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider,
      Provider<GetSurveyInfo> getSurveyInfoProvider,
      Provider<UpdateSurveyOption> updateSurveyOptionProvider,
      Provider<GetRecommendedPosts> getRecommendedPostsProvider,
      Provider<SendFeedViewed> sendFeedViewedProvider,
      Provider<MarkWebinarView> markWebinarViewProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.getDoctorsProvider = getDoctorsProvider;
    this.feedInteractionProvider = feedInteractionProvider;
    this.getNewPostDetailProvider = getNewPostDetailProvider;
    this.getNewsDetailProvider = getNewsDetailProvider;
    this.uploadMediaProvider = uploadMediaProvider;
    this.followUserProvider = followUserProvider;
    this.unfollowUserProvider = unfollowUserProvider;
    this.deletePostProvider = deletePostProvider;
    this.getSwanContentProvider = getSwanContentProvider;
    this.getSwanDynamicApiContentProvider = getSwanDynamicApiContentProvider;
    this.getSurveyInfoProvider = getSurveyInfoProvider;
    this.updateSurveyOptionProvider = updateSurveyOptionProvider;
    this.getRecommendedPostsProvider = getRecommendedPostsProvider;
    this.sendFeedViewedProvider = sendFeedViewedProvider;
    this.markWebinarViewProvider = markWebinarViewProvider;
  }

  @Override
  public NewPostDetail.Presenter get() {
    // All sixteen lookups run left to right, from context to markWebinarView, before presenter is
    // entered; if one provider throws, the providers after it are not read and no presenter is
    // built. For example, a failure in getSurveyInfoProvider leaves the eleven before it already
    // queried and the four after it untouched. Arguments bind by position, so this list must
    // follow the module method's parameter order.
    NewPostDetail.Presenter provided =
        module.presenter(
            contextProvider.get(),
            getDoctorsProvider.get(),
            feedInteractionProvider.get(),
            getNewPostDetailProvider.get(),
            getNewsDetailProvider.get(),
            uploadMediaProvider.get(),
            followUserProvider.get(),
            unfollowUserProvider.get(),
            deletePostProvider.get(),
            getSwanContentProvider.get(),
            getSwanDynamicApiContentProvider.get(),
            getSurveyInfoProvider.get(),
            updateSurveyOptionProvider.get(),
            getRecommendedPostsProvider.get(),
            sendFeedViewedProvider.get(),
            markWebinarViewProvider.get());
    // A null presenter is reported as a NullPointerException with this message, so injection sites
    // never receive null from this factory.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static alternative to the constructor taking the same seventeen arguments in the same order;
   * it reads none of the providers.
   */
  public static Factory<NewPostDetail.Presenter> create(
      NewPostDetailModule module,
      Provider<Context> contextProvider,
      Provider<GetDoctors> getDoctorsProvider,
      Provider<NewFeedInteraction> feedInteractionProvider,
      Provider<GetNewPostDetail> getNewPostDetailProvider,
      Provider<GetNewNewsDetail> getNewsDetailProvider,
      Provider<UploadMedia> uploadMediaProvider,
      Provider<FollowUser> followUserProvider,
      Provider<UnfollowUser> unfollowUserProvider,
      Provider<DeletePost> deletePostProvider,
      Provider<NewGetSwanContent> getSwanContentProvider,
      Provider<GetSwanDynamicApiContent> getSwanDynamicApiContentProvider,
      Provider<GetSurveyInfo> getSurveyInfoProvider,
      Provider<UpdateSurveyOption> updateSurveyOptionProvider,
      Provider<GetRecommendedPosts> getRecommendedPostsProvider,
      Provider<SendFeedViewed> sendFeedViewedProvider,
      Provider<MarkWebinarView> markWebinarViewProvider) {
    // Argument order here mirrors the constructor's, so each provider lands in the field of the
    // same name.
    return new NewPostDetailModule_PresenterFactory(
        module,
        contextProvider,
        getDoctorsProvider,
        feedInteractionProvider,
        getNewPostDetailProvider,
        getNewsDetailProvider,
        uploadMediaProvider,
        followUserProvider,
        unfollowUserProvider,
        deletePostProvider,
        getSwanContentProvider,
        getSwanDynamicApiContentProvider,
        getSurveyInfoProvider,
        updateSurveyOptionProvider,
        getRecommendedPostsProvider,
        sendFeedViewedProvider,
        markWebinarViewProvider);
  }
}
