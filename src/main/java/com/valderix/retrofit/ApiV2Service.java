/*
 * Retrofit endpoint contract for the v3 onboarding, profile, feed, chat, notification and news
 * APIs. Every method issues a POST to a relative path, sends a RequestBody the caller has already
 * serialized, and returns the raw response body as a Call<String>, so parsing into typed objects
 * is left to the caller. Retrofit generates the implementation, and a returned Call does nothing
 * until execute or enqueue runs it. Paths have no leading slash, so Retrofit resolves them against
 * the base URL's path rather than the host root.
 */
package com.valderix.retrofit;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Method names do not always echo their paths (getAdPost posts to d2d/getSwanPosts,
 * getProfileDetailInfo to d2d/getCareerDetailInfo), so match an endpoint to server logs by its
 * path string.
 */
public interface ApiV2Service {
    @POST("v3/get/all/cities")
    Call<String> getAllCities(@Body RequestBody body);

    @POST("v3/get/all/localities")
    Call<String> searchLocality(@Body RequestBody body);

    @POST("v3/search/user/degrees")
    Call<String> searchDegrees(@Body RequestBody body);

    @POST("v3/search/user/institutes")
    Call<String> searchInstittute(@Body RequestBody body);

    @POST("v3/get/specialities/by/som")
    Call<String> getAllSpecialitiesBySom(@Body RequestBody body);

    @POST("v3/get/all/subspecialities/by/som")
    Call<String> getAllSubspecialitiesBySom(@Body RequestBody body);

    @POST("v3/signup/user")
    Call<String> signUpUser(@Body RequestBody body);

    /**
     * The nux group tracks onboarding steps: getAllPendingNuxSteps reads which remain, and each
     * done endpoint reports one step finished; only the online consult price step also has a skip
     * path.
     */
    @POST("v3/nux/get/all/pending/steps")
    Call<String> getAllPendingNuxSteps(@Body RequestBody body);

    @POST("v3/nux/walkthrough/done")
    Call<String> nuxWalkThroughDone(@Body RequestBody body);

    @POST("v3/nux/bankaccount/done")
    Call<String> nuxBankAccountDone(@Body RequestBody body);

    @POST("v3/nux/pymk/done")
    Call<String> nuxPymkDone(@Body RequestBody body);

    @POST("v3/nux/medshort/done")
    Call<String> nuxMedShortsDone(@Body RequestBody body);

    @POST("v3/nux/online/consult/price/done")
    Call<String> nuxOnlineConsultPriceDone(@Body RequestBody body);

    @POST("v3/nux/online/consult/price/skip")
    Call<String> nuxOnlineConsultPriceSkip(@Body RequestBody body);

    @POST("v3/nux/whatsapp/done")
    Call<String> nuxWhatsappDone(@Body RequestBody body);

    /**
     * Account setup completion sits under the same nux prefix as the other onboarding steps.
     */
    @POST("v3/nux/settingup/account/done")
    Call<String> settingUpDone(@Body RequestBody body);

    @POST("v3/get/user/profile/details")
    Call<String> getUserProfile(@Body RequestBody body);

    @POST("v3/update/user/profile")
    Call<String> updateUserProfile(@Body RequestBody body);

    @POST("v3/cliniclocation/add")
    Call<String> addClinic(@Body RequestBody body);

    /**
     * Unlike its neighbours this path has no v3 prefix, and the method takes no path or query
     * arguments, so the slot data travels only in the body.
     */
    @POST("video/availability/slots")
    Call<String> saveOnlineConsultSlots(@Body RequestBody body);

    /**
     * Feed, comment, interaction, activity and detail endpoints come in pairs: a route ending in
     * /v1 (newFeed, getNewPostComments, postNewInteraction and so on) next to an unversioned one.
     * Each is a separate server route, and the interface itself never chooses between them.
     */
    @POST("d2d/feed/v1")
    Call<String> newFeed(@Body RequestBody body);

    @POST("d2d/feed")
    Call<String> feed(@Body RequestBody body);

    @POST("d2d/viewFeed")
    Call<String> sendPostViewed(@Body RequestBody body);

    @POST("d2d/post/comments")
    Call<String> getPostComments(@Body RequestBody body);

    @POST("d2d/createPost/v1")
    Call<String> createPost(@Body RequestBody body);

    @POST("d2d/getkeywords")
    Call<String> getkeywords(@Body RequestBody body);

    @POST("d2d/urlPreview")
    Call<String> urlPreview(@Body RequestBody body);

    @POST("d2d/followUser")
    Call<String> followUser(@Body RequestBody body);

    @POST("d2d/unfollowUser")
    Call<String> unfollowUser(@Body RequestBody body);

    @POST("d2d/getFollowers")
    Call<String> getFollowers(@Body RequestBody body);

    @POST("d2d/getFollowees")
    Call<String> getFollowees(@Body RequestBody body);

    @POST("d2d/postInteraction/v1")
    Call<String> postNewInteraction(@Body RequestBody body);

    @POST("d2d/postInteraction")
    Call<String> postInteraction(@Body RequestBody body);

    /**
     * Chat endpoints share the chat/ prefix; sending, listing, details, read marks and per-message
     * interaction updates are each a separate call.
     */
    @POST("chat/send/message")
    Call<String> sendGoodMDChatMessage(@Body RequestBody body);

    @POST("chat/get/all")
    Call<String> getGoodMDChatList(@Body RequestBody body);

    @POST("d2d/getSwanPosts")
    Call<String> getAdPost(@Body RequestBody body);

    @POST("chat/update/msg/interaction")
    Call<String> updateChatMessageInteraction(@Body RequestBody body);

    @POST("chat/get/details")
    Call<String> getGoodMDChatDetail(@Body RequestBody body);

    @POST("chat/sendInvite")
    Call<String> sendDoctorInviteChat(@Body RequestBody body);

    @POST("chat/getSuggestedDoctors")
    Call<String> getGoodMDChatSearchDoctors(@Body RequestBody body);

    @POST("chat/mark/messages/as/read")
    Call<String> markGoodMDMessageRead(@Body RequestBody body);

    @POST("d2d/postPreview")
    Call<String> postPreview(@Body RequestBody body);

    @POST("d2d/getPostForEdit")
    Call<String> getPostForEdit(@Body RequestBody body);

    @POST("d2d/deletePost")
    Call<String> deletePost(@Body RequestBody body);

    @POST("d2d/getUserActivities")
    Call<String> getUserActivities(@Body RequestBody body);

    @POST("d2d/getUserActivities/v1")
    Call<String> getNewUserActivities(@Body RequestBody body);

    @POST("d2d/getPymkOnBoardingSuggestions")
    Call<String> getPymkOnBoardingSuggestions(@Body RequestBody body);

    /**
     * PAN details are read and saved through paired get and add paths under v3.
     */
    @POST("v3/get/pan/details")
    Call<String> getPanDetail(@Body RequestBody body);

    @POST("v3/add/pan/details")
    Call<String> savePanDetail(@Body RequestBody body);

    @POST("d2d/getCareerDetailInfo")
    Call<String> getProfileDetailInfo(@Body RequestBody body);

    @POST("d2d/getCareerMinInfo")
    Call<String> getProfileMinInfo(@Body RequestBody body);

    @POST("d2d/getUserRecommendations")
    Call<String> getUserRecommendations(@Body RequestBody body);

    /**
     * Appointment feedback uses the v2 prefix, unlike the v3 profile and onboarding calls.
     */
    @POST("v2/get/feedback/pending/appointments")
    Call<String> getAppointmentFeedback(@Body RequestBody body);

    @POST("v2/save/feedback/pending/appointments")
    Call<String> saveAppointmentFeedback(@Body RequestBody body);

    @POST("d2d/getNetworkDoctors")
    Call<String> getNetworkDoctors(@Body RequestBody body);

    /**
     * Notification list and read state come first, followed by the notification settings, which
     * are read and written through separate get and update paths.
     */
    @POST("d2d/getPushNotifications")
    Call<String> getPushNotifications(@Body RequestBody body);

    @POST("d2d/markPushNotificationAsRead")
    Call<String> markPushNotificationAsRead(@Body RequestBody body);

    @POST("d2d/markAllPushNotificationAsSeen")
    Call<String> markAllPushNotificationAsSeen(@Body RequestBody body);

    @POST("d2d/userNotificationSetting/update")
    Call<String> updateUserNotificationSetting(@Body RequestBody body);

    @POST("d2d/userNotificationSetting/get")
    Call<String> getUserNotificationSetting(@Body RequestBody body);

    @POST("d2d/get/post/interactions/users")
    Call<String> getPostInteractions(@Body RequestBody body);

    @POST("d2d/get/post/interactions/users/v1")
    Call<String> getNewPostInteractions(@Body RequestBody body);

    /**
     * Config and summary lookups still send a request body, because every endpoint here is
     * declared as a POST.
     */
    @POST("d2d/get/config")
    Call<String> getD2dConfig(@Body RequestBody body);

    @POST("d2d/get/summary")
    Call<String> getD2dSummary(@Body RequestBody body);

    //POINT SYSTEM API
    @POST("d2d/get/points/history")
    Call<String> getD2dPointsHistory(@Body RequestBody body);

    /**
     * News, post and comment detail each have an unversioned and a /v1 route, mirroring the feed
     * pairs above.
     */
    @POST("d2d/news/detail")
    Call<String> getNewsDetail(@Body RequestBody body);

    @POST("d2d/news/detail/v1")
    Call<String> getNewNewsDetail(@Body RequestBody body);

    @POST("d2d/get/news")
    Call<String> getNewsFeed(@Body RequestBody body);

    @POST("d2d/post/detail")
    Call<String> getPostDetail(@Body RequestBody body);

    @POST("d2d/post/detail/v1")
    Call<String> getNewPostDetail(@Body RequestBody body);

    @POST("d2d/post/comments/v1")
    Call<String> getNewPostComments(@Body RequestBody body);

    @POST("d2d/mark/webinar/view/event")
    Call<String> markWebinarViewEvent(@Body RequestBody body);

    @POST("d2d/comment/detail")
    Call<String> getCommentDetail(@Body RequestBody body);

    @POST("d2d/comment/detail/v1")
    Call<String> getNewCommentDetail(@Body RequestBody body);

    @POST("d2d/suggested/feed")
    Call<String> getRecommendedPosts(@Body RequestBody body);

    /**
     * The contacts to sync go in the caller-built body; nothing in this declaration limits its
     * size.
     */
    @POST("v3/sync/doctor/contacts")
    Call<String> syncDoctorContacts(@Body RequestBody body);
}
