/*
 * Sends app requests to remote endpoints chosen by an integer api-type code, then hands the raw
 * string responses back through callbacks, local broadcasts, preferences and EventBus events.
 * hitApi and hitDashBoardApi build a string parameter map from a RequestBuilder and ask
 * getApiFromApiType for a Retrofit call on ApiService; some of those calls upload files as
 * multipart parts. hitV2Api instead stamps the auth token and app version onto a request object,
 * serializes it to JSON and asks getV2ApiFromApiType for an ApiV2Service call. Each hit method
 * sends nothing when its lookup returns null or no connection is reported. On success the body
 * goes to the caller's callback or, when there is none, is broadcast with the api type as the
 * action. The other public methods fetch account state, app base config, counts and membership
 * data, write the parsed fields into AppPreferences, RavenPreferences and the databases, and post
 * events once those values are stored.
 */
package com.valderix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.analytics.AnalyticsManager;
import com.valderix.bo.AccountStateInfoResonse;
import com.valderix.bo.EnquiryCountResponse;
import com.valderix.bo.PendingPrivateResponse;
import com.valderix.database.DBAdapter;
import com.valderix.database.UserDatabaseManager;
import com.valderix.events.EventAccountSyncCompleted;
import com.valderix.events.EventDataAvailableInApp;
import com.valderix.events.EventPendingEnquiryCount;
import com.valderix.events.EventPendingPrivateCount;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.GetUserMembershipSumaryResponse;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.SwanConfiguration;
import com.valderix.network.events.GoodMDUnreadChatCount;
import com.valderix.object.AppBaseConfigResponse;
import com.valderix.retrofit.ApiService;
import com.valderix.retrofit.ApiV2Service;
import com.valderix.service.UserDataSyncService;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The type parameter T bounds the request objects that hitV2Api and getV2ApiFromApiType accept;
 * the v1 map-based path does not use it. One instance holds the context, both service interfaces
 * and both database helpers, and every request it starts shares them.
 */
public class ApiController<T extends BaseServiceRequest> {
    /**
     * Used only by parseAppConfigResponse, which stores a signature photo from the config
     * response.
     */
    private final DBAdapter dbAdapter;
    /**
     * Used for connectivity checks, preference reads and writes, local broadcasts, package-info
     * lookups and starting UserDataSyncService. The instance keeps it for its whole lifetime.
     */
    private Context mContext;
    /**
     * Holds the endpoints that take string maps, multipart parts or no arguments.
     * getApiFromApiType looks them up by code, and the sync methods below call them directly.
     */
    private final ApiService apiService;

    /**
     * Holds the endpoints that take a single JSON RequestBody; only getV2ApiFromApiType looks them
     * up.
     */
    private final ApiV2Service apiV2Service;
    /**
     * Receives account info and has its cache invalidated after each successful account-state
     * parse.
     */
    private UserDatabaseManager userDatabaseManager;

    /**
     * Only stores references and makes no calls, so nothing is fetched until one of the public
     * methods runs.
     */
    public ApiController(final Context context, final ApiService apiService, final ApiV2Service apiV2Service, final DBAdapter dbAdapter, final UserDatabaseManager userDatabaseManager) {
        this.mContext = context;
        this.apiService = apiService;
        this.apiV2Service = apiV2Service;
        this.dbAdapter = dbAdapter;
        this.userDatabaseManager = userDatabaseManager;
    }


    /**
     * Gets a MIME type from the file extension of a path or URL through Android's MimeTypeMap. For
     * example, a path ending in scan.png gives the extension png and the type image/png. It
     * returns null when no type is known for the extension, and every upload case below then falls
     * back to image/jpeg.
     */
    private static String getMimeType(final String url) {
        String type = null;
        final String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            final MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }


    /**
     * Builds the parameter map, looks up the v1 call and enqueues it. The result arrives later
     * through the callback or a local broadcast, never as a return value. Parameters are layered
     * in a fixed order: maxResults, then the builder's extra parameters, then start, so a later
     * source overwrites an equal key. For example, an extra maxResults of 50 beats getMaxResults
     * 20, while start from the builder always wins.
     */
    public void hitApi(final RequestBuilder requestBuilder,
                       final ApiDataReceiveCallback callback) {

        // A fresh map is made per call. getApiFromApiType adds and removes keys in it, such as
        // file paths, and because the builder's entries are copied in with putAll, those edits do
        // not reach the builder's own map.
        final Map<String, String> extraParams = new ArrayMap<>();
        if (requestBuilder.getMaxResults() != null)
            extraParams.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
        if (requestBuilder.getExtraParameters() != null)
            extraParams.putAll(requestBuilder.getExtraParameters());
        if (requestBuilder.getStartCount() != null) {
            extraParams.put("start", String.valueOf(requestBuilder.getStartCount()));
        }
        // Null comes back for an unknown api type and for upload types whose file-path key is
        // absent.
        final Call<String> api = getApiFromApiType(requestBuilder.getApiType(), extraParams);
        // When the call is null or RavenUtils reports no connection, the method simply returns:
        // neither onDataReceived nor onError runs and nothing is broadcast. Any file bodies were
        // already built by the lookup above.
        if ((api != null && RavenUtils.checkIfInternetAvialable(mContext))) {

            // The call runs asynchronously, and this method returns before any response arrives.
            api.enqueue(new Callback<String>() {
                @Override
                public void onResponse(final Call<String> call, final Response<String> response) {
                    // The response summary is logged before the success check, so failed responses
                    // are logged as well.
                    ValderixLogger.d("Raw Response", response.toString());
                    // Any 2xx code counts as success. The body string is passed on unparsed, so
                    // receivers parse it according to the api type they get back.
                    if (response.isSuccessful()) {
                        ValderixLogger.d("API Response", response.body());
                        if (callback != null) {
                            // The api type is echoed back so that one callback can serve several
                            // request kinds.
                            callback.onDataReceived(response.body(), requestBuilder.getApiType());
                        } else {
                            // Without a callback, the body is broadcast in-process with the
                            // decimal api type as the action. For example, type 1012 gives the
                            // action "1012" with the body in the "response" extra, so receivers
                            // must register for that exact string.
                            Intent dataAvailableIntent = new Intent(String.valueOf(requestBuilder.getApiType()));
                            dataAvailableIntent.putExtra("response", response.body());
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(dataAvailableIntent);
                        }
                    } else {
                        // A non-2xx response reports only the HTTP reason phrase, and the error
                        // body is not read. When there is no callback, nothing is broadcast for
                        // it.
                        if (callback != null)
                            callback.onError(response.message());
                    }
                }

                @Override
                public void onFailure(final Call<String> call, final Throwable t) {
                    // Network or conversion failures pass the throwable's message to onError, and
                    // that message can be null.
                    if (callback != null)
                        callback.onError(t.getMessage());
                    // The stack trace is printed whether or not a callback was given.
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Same flow as hitApi, except that the start count is never added. Any paging offset must
     * therefore arrive through the extra parameters, which are copied after maxResults and can
     * override it.
     */
    public void hitDashBoardApi(final RequestBuilder requestBuilder,
                                final ApiDataReceiveCallback callback) {

        final Map<String, String> extraParams = new ArrayMap<>();
        if (requestBuilder.getMaxResults() != null)
            extraParams.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
        if (requestBuilder.getExtraParameters() != null)
            extraParams.putAll(requestBuilder.getExtraParameters());

        // The lookup and the offline guard behave as in hitApi: a null call or no connection ends
        // the method without calling the callback.
        final Call<String> api = getApiFromApiType(requestBuilder.getApiType(), extraParams);
        if ((api != null && RavenUtils.checkIfInternetAvialable(mContext))) {

            api.enqueue(new Callback<String>() {
                @Override
                public void onResponse(final Call<String> call, final Response<String> response) {
                    ValderixLogger.d("Raw Response", response.toString());

                    // Success, error and broadcast handling match hitApi, keyed by the builder's
                    // api type.
                    if (response.isSuccessful()) {
                        ValderixLogger.d("API Response", response.body());
                        if (callback != null) {
                            callback.onDataReceived(response.body(), requestBuilder.getApiType());
                        } else {
                            Intent dataAvailableIntent = new Intent(String.valueOf(requestBuilder.getApiType()));
                            dataAvailableIntent.putExtra("response", response.body());
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(dataAvailableIntent);
                        }
                    } else {
                        if (callback != null)
                            callback.onError(response.message());
                    }
                }

                @Override
                public void onFailure(final Call<String> call, final Throwable t) {
                    if (callback != null)
                        callback.onError(t.getMessage());
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * JSON counterpart of hitApi. getV2ApiFromApiType fills and serializes the request object, and
     * the call is then enqueued with the same success, error and broadcast handling, keyed by the
     * apiType argument instead of a builder. The request object is changed in place, so after this
     * call it carries the current auth token and app version.
     */
    public void hitV2Api(final int apiType, T baseServiceRequest,
                         final ApiDataReceiveCallback apiDataReceiveCallback) {

        // The request is filled and serialized here even when the device turns out to be offline,
        // because the connectivity check comes afterwards.
        final Call<String> api = getV2ApiFromApiType(apiType, baseServiceRequest);

        if ((api != null && RavenUtils.checkIfInternetAvialable(mContext))) {

            // As in the v1 methods, the response is delivered later and this method returns at
            // once.
            api.enqueue(new Callback<String>() {
                @Override
                public void onResponse(final Call<String> call, final Response<String> response) {
                    ValderixLogger.d("Raw Response", response.toString());

                    if (response.isSuccessful()) {
                        ValderixLogger.d("API Response", response.body());
                        if (apiDataReceiveCallback != null) {
                            apiDataReceiveCallback.onDataReceived(response.body(), apiType);
                        } else {
                            // The broadcast action is the decimal api type, the same scheme as the
                            // v1 path. A v1 request and a v2 request with an equal code, such as
                            // 2045, therefore share one action string even though they reach
                            // different endpoints.
                            Intent dataAvailableIntent = new Intent(String.valueOf(apiType));
                            dataAvailableIntent.putExtra("response", response.body());
                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(dataAvailableIntent);
                        }
                    } else {
                        // Only the reason phrase is reported for non-2xx codes; without a callback
                        // the failure goes unreported.
                        if (apiDataReceiveCallback != null)
                            apiDataReceiveCallback.onError(response.message());
                    }
                }

                @Override
                public void onFailure(final Call<String> call, final Throwable t) {
                    if (apiDataReceiveCallback != null)
                        apiDataReceiveCallback.onError(t.getMessage());
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Maps a v2 api-type code to an ApiV2Service call that carries the serialized request as an
     * application/json body. The request is filled and serialized before the switch, so it is
     * modified even for codes that fall to the default and return null. These codes are separate
     * from getApiFromApiType's: 2045, 2104 and 2105 appear in both switches but select different
     * endpoints, so a code identifies an endpoint only together with the hit method used.
     */
    public Call<String> getV2ApiFromApiType(int apiType, T baseServiceRequest) {

        // If serialization fails this is an empty string, and the call is still built with it as
        // the body.
        String request = addBaseRequestFieldsAndSerialize(baseServiceRequest);

        // Every v2 endpoint gets this same body. The switch below only picks the service method
        // and adds no parameters of its own.
        final RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json"), request);

        switch (apiType) {
            case 2045:
                return apiV2Service.signUpUser(requestBody);

            case 24:
                return apiV2Service.getAppointmentFeedback(requestBody);

            case 567:
                return apiV2Service.getD2dPointsHistory(requestBody);

            case 2120:
                return apiV2Service.getCommentDetail(requestBody);

            case 2122:
                return apiV2Service.getPostInteractions(requestBody);

            case 2123:
                return apiV2Service.getPostComments(requestBody);

            case 2110:
                return apiV2Service.createPost(requestBody);

            case 2154:
                return apiV2Service.deletePost(requestBody);

            case 2111:
                return apiV2Service.urlPreview(requestBody);

            case 973:
                return apiV2Service.getRecommendedPosts(requestBody);

            case 2107:
                return apiV2Service.getNewsFeed(requestBody);

            case 2116:
                return apiV2Service.feed(requestBody);

            case 2117:
                return apiV2Service.getPostDetail(requestBody);

            case 2115:
                return apiV2Service.getPostForEdit(requestBody);

            case 2118:
                return apiV2Service.postPreview(requestBody);

            case 2109:
                return apiV2Service.followUser(requestBody);

            case 2141:
                return apiV2Service.getFollowers(requestBody);

            case 2142:
                return apiV2Service.getFollowees(requestBody);

            case 2153:
                return apiV2Service.getUserRecommendations(requestBody);

            case 2113:
                return apiV2Service.getNetworkDoctors(requestBody);

            case 2138:
                return apiV2Service.unfollowUser(requestBody);

            case 451:
                return apiV2Service.getNewNewsDetail(requestBody);

            case 2121:
                return apiV2Service.getNewsDetail(requestBody);

            case 2119:
                return apiV2Service.getUserActivities(requestBody);

            case 2129:
                return apiV2Service.updateUserProfile(requestBody);

            case 2130:
                return apiV2Service.getUserProfile(requestBody);

            case 2114:
                return apiV2Service.getkeywords(requestBody);

            case 2139:
                return apiV2Service.searchDegrees(requestBody);

            case 2140:
                return apiV2Service.searchInstittute(requestBody);

            case 2131:
                return apiV2Service.settingUpDone(requestBody);

            case 2135:
                return apiV2Service.nuxWalkThroughDone(requestBody);

            case 2132:
                return apiV2Service.addClinic(requestBody);

            case 2133:
                return apiV2Service.searchLocality(requestBody);

            case 2124:
                return apiV2Service.getAllCities(requestBody);

            case 2105:
                return apiV2Service.getProfileMinInfo(requestBody);

            case 2112:
                return apiV2Service.postInteraction(requestBody);

            case 391:
                return apiV2Service.nuxWhatsappDone(requestBody);

            case 2137:
                return apiV2Service.nuxMedShortsDone(requestBody);

            case 2136:
                return apiV2Service.nuxPymkDone(requestBody);

            case 676:
                return apiV2Service.nuxOnlineConsultPriceDone(requestBody);

            case 389:
                return apiV2Service.nuxOnlineConsultPriceSkip(requestBody);

            case 2108:
                return apiV2Service.getPymkOnBoardingSuggestions(requestBody);

            case 2104:
                return apiV2Service.syncDoctorContacts(requestBody);

            case 2127:
                return apiV2Service.getAllSpecialitiesBySom(requestBody);

            case 2128:
                return apiV2Service.getAllSubspecialitiesBySom(requestBody);

            case 2106:
                return apiV2Service.getProfileDetailInfo(requestBody);

            case 2126:
                return apiV2Service.getAllPendingNuxSteps(requestBody);

            case 70:
                return apiV2Service.postNewInteraction(requestBody);

            case 721:
                return apiV2Service.getNewPostInteractions(requestBody);

            case 644:
                return apiV2Service.getNewPostDetail(requestBody);

            case 667:
                return apiV2Service.getNewPostComments(requestBody);

            case 86:
                return apiV2Service.getNewCommentDetail(requestBody);

            case 616:
                return apiV2Service.getAdPost(requestBody);

            case 867:
                return apiV2Service.newFeed(requestBody);

            case 910:
                return apiV2Service.sendPostViewed(requestBody);

            case 2148:
                return apiV2Service.getUserNotificationSetting(requestBody);

            case 2149:
                return apiV2Service.updateUserNotificationSetting(requestBody);

            case 2147:
                return apiV2Service.markAllPushNotificationAsSeen(requestBody);

            case 2146:
                return apiV2Service.markPushNotificationAsRead(requestBody);

            case 2145:
                return apiV2Service.getPushNotifications(requestBody);

            case 29:
                return apiV2Service.getNewUserActivities(requestBody);

            case 652:
                return apiV2Service.saveOnlineConsultSlots(requestBody);

            case 312:
                return apiV2Service.nuxBankAccountDone(requestBody);

            case 686:
                return apiV2Service.saveAppointmentFeedback(requestBody);

            case 192:
                return apiV2Service.markWebinarViewEvent(requestBody);

            case 469:
                return apiV2Service.getGoodMDChatList(requestBody);

            case 450:
                return apiV2Service.getGoodMDChatDetail(requestBody);

            case 356:
                return apiV2Service.getGoodMDChatSearchDoctors(requestBody);

            case 34:
                return apiV2Service.sendGoodMDChatMessage(requestBody);

            case 759:
                return apiV2Service.markGoodMDMessageRead(requestBody);

            case 206:
                return apiV2Service.sendDoctorInviteChat(requestBody);

            case 46:
                return apiV2Service.updateChatMessageInteraction(requestBody);

            case 893:
                return apiV2Service.getD2dSummary(requestBody);

            case 971:
                return apiV2Service.getPanDetail(requestBody);

            case 161:
                return apiV2Service.savePanDetail(requestBody);

            case 273:
                return apiV2Service.getD2dConfig(requestBody);

            // An unknown code gives null, which hitV2Api treats as nothing to send.
            default:
                return null;
        }
    }

    /**
     * Stamps the auth token and app version onto the request, then serializes it with LoganSquare.
     * An IOException is printed and an empty string is returned, so this method never throws on a
     * serialization error.
     */
    private String addBaseRequestFieldsAndSerialize(T baseServiceRequest) {
        // This must run before serialize so that the two stamped fields are part of the JSON.
        addRequestFields(baseServiceRequest);
        String request = "";
        try {
            request = LoganSquare.serialize(baseServiceRequest);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Copies the stored auth token only when it is non-empty, so an empty or missing token leaves
     * whatever authToken the caller set. appVer is the versionName from this app's own
     * PackageInfo; if that lookup throws NameNotFoundException, the field keeps its previous
     * value.
     */
    private void addRequestFields(T baseServiceRequest) {
        if (!TextUtils.isEmpty(AppPreferences.getAuthToken(mContext))) {
            baseServiceRequest.authToken = AppPreferences.getAuthToken(mContext);
        }
        try {
            baseServiceRequest.appVer = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a v1 api-type code to an ApiService call built from the string map. Most cases pass the
     * map straight through. Several others read and remove keys, add keys such as fileName or
     * qSource, or turn a file path into a multipart part, so the map passed in is changed by this
     * method. It returns null for unknown codes and for upload codes whose path key is absent.
     */
    public Call<String> getApiFromApiType(final int apiType, final Map<String, String> extraParams) {
        switch (apiType) {
            case 100:
                return apiService.getPatientsPaginated(extraParams);
            case 101:
                // Codes 101 and 102 pass only the "updated" value, which may be null, and ignore
                // every other key.
                return apiService.getAllMedicine(extraParams.get("updated"));
            case 102:
                return apiService.getAllMedicineGroups(extraParams.get("updated"));
            case 103:
                return apiService.getAllConsultants(extraParams);
            case 104:
                return apiService.getAllExpenses(extraParams);
            case 105:
                return apiService.getUserSettings(extraParams);
            case 106:
                return apiService.getAccountStatus(extraParams);
            case 474:
                return apiService.searchMedicine(extraParams);
            case 522:
                return apiService.searchPatient(extraParams);
            case 2047:
                return apiService.deletePatient(extraParams);
            case 109:
                return apiService.getPatientList(extraParams);
            case 110:
                return apiService.markMessageAsRead(extraParams);
            case 111:
                return apiService.getVerifiedDocuments(extraParams);
            case 112:
                // Uploads the file at imagePath as the part uploadedFile. The MIME type comes from
                // the extension, with image/jpeg as the fallback. imagePath is not removed, so it
                // stays in the map passed to uploadVerificationDoc together with the added
                // fileName.
                if (extraParams.get("imagePath") != null) {
                    final String path = extraParams.get("imagePath");
                    final File file = new File(path);
                    final String mimeType;
                    if (getMimeType(file.getPath()) == null)
                        mimeType = "image/jpeg";
                    else
                        mimeType = getMimeType(file.getPath());
                    extraParams.put("fileName", file.getName());
                    // The file is read when the request body is written, not here. A missing or
                    // unreadable path therefore surfaces later through the call's onFailure.
                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse(mimeType), file);
                    final MultipartBody.Part body =
                            MultipartBody.Part.createFormData("uploadedFile", file.getName(), requestFile);
                    // The part map is left empty; the file name reaches the endpoint through the
                    // fileName parameter and the part's own filename.
                    final Map<String, RequestBody> partMap1 = new ArrayMap<>();
                    return apiService.uploadVerificationDoc(body, partMap1, extraParams);
                }

                return null;
            case 114:
                return apiService.updateMedicalRegistrationData(extraParams);
            case 115:
                return apiService.updateConsultationCharge(extraParams);
            case 116:
                if (extraParams.containsKey("uploadedFile")) {
                    final Map<String, RequestBody> partMap = new ArrayMap<>();
                    final String path = extraParams.get("uploadedFile");
                    extraParams.remove("uploadedFile");
                    final File file = new File(path);
                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file);
                    final MultipartBody.Part body =
                            MultipartBody.Part.createFormData("uploadedFile", file.getName(), requestFile);
                    final RequestBody fullName =
                            RequestBody.create(MediaType.parse("text/plain"), file.getName());
                    partMap.put("name", fullName);
                    return apiService.uploadDoctorSignature(body, partMap, extraParams);
                }
                return null;
            case 1001:
                return apiService.getPrivateQuestions(extraParams);
            case 1002:
                return apiService.getOpenQuestions(extraParams);
            case 1003:
                return apiService.myAnsweredQuestion(extraParams);
            case 1009:
                return apiService.likeMessage(extraParams);
            case 1007:
                return apiService.getQuestionFull(extraParams);
            case 1008:
                return apiService.answerPublicQuestion(extraParams);
            case 1010:
                return apiService.getTopQuestions(extraParams);
            case 1005:
                return apiService.editPublicAnswer(extraParams);
            case 1004:
                return apiService.markConversationClose(extraParams);
            case 1006:
                return apiService.agreeMessage(extraParams);
            case 1011:
                // qSource is forced to a fixed value, overwriting anything the caller put under
                // that key.
                extraParams.put("qSource", "DA-PRV");
                return apiService.replyPrivateConversation(extraParams);
            case 1012:
                return apiService.getConversationMessages(extraParams);
            case 1015:
                return apiService.getDoctorPatientHistory(extraParams);
            case 1014:
                return apiService.markConversationPaid(extraParams);
            case 1017:
                return apiService.allowConversationReply(extraParams);
            case 1044:
                return apiService.getAllHealthPackages(extraParams);
            case 1018:
                return apiService.videoInitCall(extraParams);
            case 1019:
                return apiService.videoEndCall(extraParams);
            case 1020:
                return apiService.videoStartArchiving(extraParams);
            case 1021:
                return apiService.blockPatient(extraParams);
            case 1022:
                return apiService.addVideoAppointment(extraParams);
            case 1023:
                return apiService.cancelVideoAppointment(extraParams);
            case 1024:
                return apiService.changeOnlineAppointment(extraParams);
            case 1025:
                return apiService.getUserProfile(extraParams);
            case 1026:
                return apiService.getAllData(extraParams);
            case 1027:
                return apiService.uploadProfilePic(extraParams);
            case 1028:
                return apiService.login(extraParams);
            case 1029:
                return apiService.forgotPassword(extraParams);
            case 108:
                return apiService.getTipFeed(extraParams);
            case 1016:
                return apiService.getPaymentHistory(extraParams);
            case 1031:
                return apiService.getAllBankAccounts(extraParams);
            case 1032:
                return apiService.removeSignature(extraParams);
            case 1034:
                return apiService.getSignature(extraParams);
            case 1035:
                return apiService.addBankAccount(extraParams);
            case 1036:
                return apiService.submitPublicQuestionFeedback(extraParams);
            case 1037:
                return apiService.editConsultationDetails(extraParams);
            case 1038:
                return apiService.getConsultationDetails(extraParams);
            case 1039:
                return apiService.createCustomPackage(extraParams);
            case 1040:
                return apiService.getTipFeed(extraParams);
            case 1041:
                return apiService.validateAppVersion(extraParams);
            // Three codes reach the same endpoint, and callers still tell the results apart by the
            // api type echoed back or broadcast.
            case 1042:
            case 100061:
            case 100062:
                return apiService.upcomingAppointment(extraParams);
            case 2036:
                return apiService.referUserDoctor(extraParams);
            case 1043:
                return apiService.requestFollowup(extraParams);
            case 1045:
                return apiService.recommendPackage(extraParams);
            case 1046:
                return apiService.addPrescription(extraParams);
            case 2032:
                return apiService.reopenConversation(extraParams);
            case 2033:
                return apiService.deleteVisit(extraParams);
            case 2034:
                return apiService.getCustomizeTopics(extraParams);
            case 2035:
                return apiService.subscribeTopics(extraParams);
            case 2037:
                return apiService.getPatientsPaginated(extraParams);
            case 2038:
                return apiService.getAppBaseConfig(extraParams);
            case 1048:
                // logout takes no arguments, so extraParams is ignored for this code.
                return apiService.logout();
            case 1049:
                return apiService.markMessageDelete(extraParams);

            case 2043:
                return apiService.mobileLogin(extraParams);
            case 2044:
                return apiService.mobileLoginVerify(extraParams);
            case 2045:
                return apiService.createAccount(extraParams);
            case 2049:
                return apiService.resendVerificationCode(extraParams);
            case 154:
                return apiService.getSwanContent(extraParams);
            case 2009:
                return apiService.markNotificationAsRead(extraParams);
            case 2001:
                return apiService.getQuestionFull(extraParams);
            case 2002:
                return apiService.thankDoctor(extraParams);
            case 2003:
                return apiService.likeMessage(extraParams);
            case 2004:
                // Only sid, when present, is forwarded as a query value; the rest of extraParams,
                // including imagePath, is not sent. The file goes out as the part uploadFile, not
                // uploadedFile, with an empty part map.
                if (extraParams.get("imagePath") != null) {
                    final String path1 = extraParams.get("imagePath");
                    final Map<String, String> queryMap = new ArrayMap<>();
                    if (extraParams.get("sid") != null)
                        queryMap.put("sid",extraParams.get("sid"));

                    File file1 = new File(path1);

                    String mimeType;
                    if (getMimeType(file1.getPath()) == null)
                        mimeType = "image/jpeg";
                    else
                        mimeType = getMimeType(file1.getPath());

                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse(mimeType), file1);

                    final MultipartBody.Part body = MultipartBody.Part.createFormData("uploadFile", file1.getName(), requestFile);

                    final Map<String, RequestBody> partMap2 = new ArrayMap<>();
                    return apiService.media(body, partMap2, queryMap);
                }
                return null;
            case 2005:
                return apiService.recommendDoctor(extraParams);
            case 2006:
                return apiService.giveFeedback(extraParams);
            case 2015:
                return apiService.reportIssue(extraParams);
            case 132:
                return apiService.addKeyword(extraParams);
            case 172:
                return apiService.addQuery(extraParams);
            case 2023:
                return apiService.audioVideoNextAction(extraParams);
            case 2022:
                return apiService.incomingInstantConnect(extraParams);
            case 2013:
                return apiService.initAudioCall(extraParams);
            case 2014:
                return apiService.requestAudioCall(extraParams);
            case 2058:
                return apiService.getAllAppointments(extraParams);
            case 2075:
                return apiService.editInPersonAppointment(extraParams);
            case 214:
                return apiService.addEditMedicine(extraParams);
            case 2020:
                return apiService.getChatKey(extraParams);
            case 2019:
                return apiService.getVideoTimeSlots(extraParams);
            case 2018:
                return apiService.videoEndCall(extraParams);
            case 2066:
                return apiService.manageTreatments(extraParams);
            case 2025:
                return apiService.getPatientDetails(extraParams);
            case 2024:

                // The target URL is taken from absoluteUrl and removed, so it is not also sent as
                // a parameter. If the key is absent, null is passed as the URL. Case 596 uses the
                // same endpoint method with the dUrl key instead.
                String url = extraParams.get("absoluteUrl");
                extraParams.remove("absoluteUrl");
                return apiService.postActionMessageInput(url, extraParams);
            case 596: {
                String durl = extraParams.get("dUrl");
                extraParams.remove("dUrl");
                return apiService.postActionMessageInput(durl, extraParams);
            }
            case 885:
                return apiService.getPrescribeProductPackages(extraParams);
            case 2026:
                return apiService.removePrescription(extraParams);
            case 2027:
                return apiService.messagePrescriptiption(extraParams);
            case 2029:
                // Builds a multipart add-patient call from an optional profilePic file part plus
                // every remaining parameter as a text/plain part, and also passes the same entries
                // as the plain map.
                MultipartBody.Part body = null;
                final Map<String, RequestBody> partMap = new ArrayMap<>();

                // profilePic is removed before the loop below, so the local path is not also sent
                // as a text part.
                if (extraParams.containsKey("profilePic")) {
                    final String path = extraParams.get("profilePic");
                    extraParams.remove("profilePic");
                    final File file = new File(path);
                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    body = MultipartBody.Part.createFormData("profilePic", file.getName(), requestFile);
                }

                // Each remaining entry becomes its own text/plain part named after its key. For
                // example, name and mobile become two parts.
                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    RequestBody fullName =
                            RequestBody.create(
                                    MediaType.parse("text/plain"), entry.getValue());
                    partMap.put(entry.getKey(), fullName);
                }
                // Without a photo, addPatient is used instead of addPatientWithProfilePic, and it
                // gets only the text parts and the map.
                if (body != null)
                    return apiService.addPatientWithProfilePic(body, partMap, extraParams);
                else
                    return apiService.addPatient(partMap, extraParams);
            case 2048:
                // This is the body declared in case 2029. A switch shares one scope, so the
                // variable is visible here but not assigned when control jumps straight to this
                // case, and it must be set to null first. The name partMap is already taken in
                // that scope for the same reason, so this case uses partMap1.
                body = null;
                final Map<String, RequestBody> partMap1 = new ArrayMap<>();

                if (extraParams.containsKey("profilePic")) {
                    final String path = extraParams.get("profilePic");
                    extraParams.remove("profilePic");
                    final File file = new File(path);
                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    body = MultipartBody.Part.createFormData("profilePic", file.getName(), requestFile);
                }

                for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                    RequestBody fullName =
                            RequestBody.create(
                                    MediaType.parse("text/plain"), entry.getValue());
                    partMap1.put(entry.getKey(), fullName);
                }
                // The choice between the two edit methods depends only on whether a profilePic
                // path was supplied.
                if (body != null)
                    return apiService.editPatientWithProfilePic(body, partMap1, extraParams);
                else
                    return apiService.editPatient(partMap1, extraParams);
            case 2051:
                if (extraParams.containsKey("imagePath")) {
                    final Map<String, RequestBody> partMap8 = new ArrayMap<>();
                    final String path3 = extraParams.get("imagePath");
                    extraParams.remove("imagePath");
                    final File file3 = new File(path3);
                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file3);

                    MultipartBody.Part body7 =
                            MultipartBody.Part.createFormData("uploadedFile", file3.getName(), requestFile);

                    final RequestBody fullName =
                            RequestBody.create(MediaType.parse("text/plain"),
                                    file3.getName());
                    partMap8.put("name", fullName);

                    return apiService.uploadPatientDocument(body7, partMap8, extraParams);
                }
                return null;
            case 2088:
                return apiService.createAppointment(extraParams);
            case 2090:
                return apiService.addMultipleAppointment(extraParams);
            case 2087:
                return apiService.getVisitDetails(extraParams);
            case 2086:
                return apiService.createVisit(extraParams);
            case 2085:
                return apiService.editVisit(extraParams);
            case 2083:
                return apiService.getTipPlans(extraParams);
            case 2084:
                return apiService.assignTipPlan(extraParams);
            case 2039:
                return apiService.sendClinicLocation(extraParams);
            case 2040:
                return apiService.getPendingEnquiry(extraParams);
            case 2041:
                return apiService.takeEnquiryAction(extraParams);
            case 2082:
                return apiService.sendVisitEmail(extraParams);
            case 2042:
                return apiService.getClinicSpecialities(extraParams);
            case 2050:
                return apiService.patientSendSms(extraParams);
            case 2080:
                return apiService.getApprovedUserContent(extraParams);
            case 2081:
                return apiService.userContentApproveReject(extraParams);
            case 2079:
                return apiService.getPendingUserContent(extraParams);
            case 2046:
                return apiService.getRecommendations(extraParams);
            case 2105:
                return apiService.getFilterTags();
            case 901:
                return apiService.surveySelectOption(extraParams);
            case 472:
                return apiService.getQuiz(extraParams);
            case 186:
                return apiService.sendQuizResponse(extraParams);
            case 2076:
                return apiService.smsSettingsUpdate(extraParams);
            case 2077:
                return apiService.emailSettingsUpdate(extraParams);
            case 190:
                return apiService.addNewPatient(extraParams);
            case 2104:
                return apiService.syncContacts(extraParams);
            case 2102:
                return apiService.addClinic(extraParams);
            case 2103:
                return apiService.removeClinic(extraParams);
            case 2096:
                return apiService.educationAddUpdate(extraParams);
            case 2097:
                return apiService.educationRemove(extraParams);
            case 2098:
                return apiService.experienceAddUpdate(extraParams);
            case 2099:
                return apiService.experienceRemove(extraParams);
            case 2100:
                return apiService.membershipAddUpdate(extraParams);
            case 2101:
                return apiService.membershipRemove(extraParams);
            case 2062:
                return apiService.searchTreatment(extraParams);
            case 2063:
                return apiService.getDoctorAvailableTreatments(extraParams);
            case 662:
                return apiService.searchKeyword(extraParams);
            // Codes 2064, 2065 and 2066 all reach manageTreatments with the map unchanged, so the
            // returned api type is the only thing that separates them for the caller.
            case 2064:
                return apiService.manageTreatments(extraParams);
            case 2065:
                return apiService.manageTreatments(extraParams);
            case 2061:
                return apiService.getDoctorStats(extraParams);
            case 2125:
                return apiService.verifyUserMobile(extraParams);
            case 2134:
                return apiService.resendMobileVerificationCode(extraParams);
            case 2055:
                return apiService.getAllClinicExpenses(extraParams);
            case 2012:
                return apiService.getSimilarStories(extraParams);
            case 2053:
                return apiService.dashboardFetchBasic(extraParams);
            case 2052:
                return apiService.dashboardFetchInDependant(extraParams);
            case 2054:
                return apiService.dashboardFetchDependant(extraParams);
            case 2073:
                return apiService.registerDevice(extraParams);
            case 2074:
                return apiService.getAllClinicLocations(extraParams);
            case 2021:
                return apiService.enableIc(extraParams);
            case 2056:
                return apiService.cancelAppointment(extraParams);
            case 2059:
                return apiService.getCategorySource(extraParams);
            case 2093:
                return apiService.addClinicExpenses(extraParams);
            case 10002:
                return apiService.fetchAllBankAccounts(extraParams);
            case 2094:
                return apiService.editClinicExpenses(extraParams);
            case 2095:
                return apiService.addPayment(extraParams);
            case 2060:
                return apiService.v2ReportIssue(extraParams);
            case 922:
                return apiService.v2ReportDropEnquiryArchive(extraParams);
            case 2057:
                return apiService.seekPatientRecommendation(extraParams);
            case 2091:
                return apiService.updateAccountDetail(extraParams);
            case 2092:
                // Same upload shape as 2051, sent to the multipart uploadProfilePic overload. Code
                // 1027 calls the map-only overload instead.
                if (extraParams.containsKey("imagePath")) {
                    final Map<String, RequestBody> partMap8 = new ArrayMap<>();
                    final String path3 = extraParams.get("imagePath");
                    extraParams.remove("imagePath");
                    final File file3 = new File(path3);
                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file3);

                    MultipartBody.Part body7 =
                            MultipartBody.Part.createFormData("uploadedFile", file3.getName(), requestFile);

                    final RequestBody fullName =
                            RequestBody.create(MediaType.parse("text/plain"),
                                    file3.getName());
                    partMap8.put("name", fullName);

                    return apiService.uploadProfilePic(body7, partMap8, extraParams);
                }
                return null;
            case 2030:
                return apiService.searchLabTest(extraParams);
            case 2031:
                return apiService.suggestLabTest(extraParams);
            case 2152:
                // Unlike 2004, this case forwards all remaining parameters as query values once
                // imagePath is removed. sid, when present, is therefore put first and then written
                // again with the same value by putAll.
                if (extraParams.get("imagePath") != null) {
                    final String path1 = extraParams.get("imagePath");
                    final Map<String, String> queryMap = new ArrayMap<>();
                    if (extraParams.get("sid") != null)
                        queryMap.put("sid",extraParams.get("sid"));
                    extraParams.remove("imagePath");
                    queryMap.putAll(extraParams);
                    File file1 = new File(path1);

                    String mimeType;
                    if (getMimeType(file1.getPath()) == null)
                        mimeType = "image/jpeg";
                    else
                        mimeType = getMimeType(file1.getPath());

                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse(mimeType), file1);

                    final MultipartBody.Part body1 = MultipartBody.Part.createFormData("uploadFile", file1.getName(), requestFile);

                    final Map<String, RequestBody> partMap2 = new ArrayMap<>();
                    return apiService.d2dMediaUpload(body1, partMap2, queryMap);
                }
                return null;
            case 100050:
                // Only the file is sent: queryMap stays empty, and extraParams, including
                // imagePath, is not passed on.
                if (extraParams.get("imagePath") != null) {
                    final String path1 = extraParams.get("imagePath");
                    final Map<String, String> queryMap = new ArrayMap<>();

                    File file1 = new File(path1);

                    String mimeType;
                    if (getMimeType(file1.getPath()) == null)
                        mimeType = "image/jpeg";
                    else
                        mimeType = getMimeType(file1.getPath());

                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse(mimeType), file1);

                    final MultipartBody.Part body1 = MultipartBody.Part.createFormData("uploadFile", file1.getName(), requestFile);

                    final Map<String, RequestBody> partMap2 = new ArrayMap<>();
                    return apiService.media(body1, partMap2, queryMap);
                }
                return null;
            case 2067: {
                return apiService.getFeedback(extraParams);
            }
            case 2070: {
                return apiService.updateFeedback(extraParams);
            }
            case 2068: {
                return apiService.feedbackResponseAddOrEdit(extraParams);
            }
            case 2069: {
                return apiService.feedbackResponseAddOrEdit(extraParams);
            }
            case 2010: {
                return apiService.askQuestionToDoc(extraParams);
            }
            case 2011: {
                return apiService.rateMessage(extraParams);
            }
            case 454:
                return apiService.appOpen(extraParams);

            case 791:
                return apiService.scheduleTip(extraParams);

            case 849:
                return apiService.createTip(extraParams);

            case 10001:
                return apiService.addBankAccount(extraParams);

            case 10003:
                return apiService.deactivateBankAccount(extraParams);

            case 351:
                if (extraParams.containsKey("imagePath")) {
                    final Map<String, RequestBody> partMap8 = new ArrayMap<>();
                    final String path3 = extraParams.get("imagePath");
                    extraParams.remove("imagePath");
                    final File file3 = new File(path3);
                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file3);

                    MultipartBody.Part body7 =
                            MultipartBody.Part.createFormData("uploadedFile", file3.getName(), requestFile);

                    final RequestBody fullName =
                            RequestBody.create(MediaType.parse("text/plain"),
                                    file3.getName());
                    partMap8.put("name", fullName);

                    return apiService.uploadCanceledCheque(body7, partMap8, extraParams);
                }
                return null;

            case 860:
                return apiService.viewPrescription(extraParams);

            case 325:
                return apiService.recommendUser(extraParams);

            case 2143:
                return apiService.addHoliday(extraParams);

            case 2144:
                return apiService.updateUserMobile(extraParams);

            case 2150:
                return apiService.getUserHolidays(extraParams);

            case 2151:
                return apiService.removeUserHoliday(extraParams);

            case 347:
                return apiService.getSurvey(extraParams);

            case 416:
                return apiService.getComposerTipContent(extraParams);

            case 727:
                // Same shape as 116, keyed by uploadedFile, with the key removed before sending.
                // Case 277 below repeats it for clinic photos.
                if (extraParams.containsKey("uploadedFile")) {
                    final Map<String, RequestBody> partMap8 = new ArrayMap<>();
                    final String path3 = extraParams.get("uploadedFile");
                    extraParams.remove("uploadedFile");
                    final File file3 = new File(path3);
                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file3);

                    MultipartBody.Part body7 =
                            MultipartBody.Part.createFormData("uploadedFile", file3.getName(), requestFile);

                    final RequestBody fullName =
                            RequestBody.create(MediaType.parse("text/plain"),
                                    file3.getName());
                    partMap8.put("name", fullName);

                    return apiService.uploadTipImages(body7, partMap8, extraParams);
                }
                return null;

            case 277:
                if (extraParams.containsKey("uploadedFile")) {
                    final Map<String, RequestBody> partMap8 = new ArrayMap<>();
                    final String path3 = extraParams.get("uploadedFile");
                    extraParams.remove("uploadedFile");
                    final File file3 = new File(path3);
                    final RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), file3);

                    MultipartBody.Part body7 =
                            MultipartBody.Part.createFormData("uploadedFile", file3.getName(), requestFile);

                    final RequestBody fullName =
                            RequestBody.create(MediaType.parse("text/plain"),
                                    file3.getName());
                    partMap8.put("name", fullName);

                    return apiService.uploadClinicPhotos(body7, partMap8, extraParams);
                }
                return null;

            case 818:
                return apiService.getTagsByKeywordId(extraParams);

            case 2078:
                return apiService.bookAppointmentFromChat(extraParams);

            case 1047:
                return apiService.addPrescriptionFromChat(extraParams);

            case 100040:
                return apiService.createNewPackage(extraParams);

            case 100060:
                return apiService.hitClinicAddress(extraParams);

            // Three codes share unconfirmedAppointment. Further down, 100070 reaches the same
            // getAccountStatus endpoint as code 106.
            case 100063:
            case 100064:
            case 100065:
                return apiService.unconfirmedAppointment(extraParams);

            case 100066:
                return apiService.unconfirmedAppointmentAccept(extraParams);

            case 100067:
                return apiService.unconfirmedAppointmentReject(extraParams);

            case 100070:
                return apiService.getAccountStatus(extraParams);

            // Unknown codes give null, and the hit methods then send nothing.
            default:
                return null;
        }
    }

    /**
     * Requests account status with an empty map, without hitApi's connectivity check or callbacks.
     * A 2xx body goes to parseAccountStateResponse. A failure or non-2xx response is dropped, and
     * the stored preferences stay as they were.
     */
    public void getAccountStateInformation() {
        final Map<String, String> extraParams = new ArrayMap<>();
        final Call<String> call = apiService.getAccountStatus(extraParams);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(final Call<String> call, final Response<String> response) {
                if (response.isSuccessful()) {
                    parseAccountStateResponse(response.body());

                }
            }

            @Override
            public void onFailure(final Call<String> call, final Throwable t) {

            }

        });
    }

    /**
     * Fetches enquiry counts in the same fire-and-forget way. Only a 2xx body is parsed, and on
     * failure the stored counts stay as they were.
     */
    public void syncEnquiryCount() {
        final Map<String, String> extraParams = new ArrayMap<>();
        final Call<String> call = apiService.enquiryCount(extraParams);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(final Call<String> call, final Response<String> response) {
                if (response.isSuccessful()) {
                    parseEnquiryCountResponse(response.body());

                }
            }

            @Override
            public void onFailure(final Call<String> call, final Throwable t) {

            }

        });
    }

    /**
     * Parses the pending private count and, only when the parsed status code is 200, stores it
     * through the given context's application context. Non-2xx responses and failures change
     * nothing.
     */
    public void syncPendingPrivateCount(final Context context) {
        final Map<String, String> params = new ArrayMap<>();
        final Call<String> call = apiService.pendingPrivateCount(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(final Call<String> call, final Response<String> response) {
                if (response.isSuccessful()) {
                    new ParsingExecutor<>().execute(PendingPrivateResponse.class, response.body(), new ParsingExecutor.ParsingCallback<PendingPrivateResponse>() {
                        @Override
                        public void onParsingCompleted(final PendingPrivateResponse result) {
                            if (result != null && result.status.getCode() == 200) {
                                AppPreferences.setPendingPrivateCount(context.getApplicationContext(), result.count);
                                // Posted after the count is stored; the event is built without
                                // arguments, so subscribers read the new value from
                                // AppPreferences.
                                EventBus.getDefault().post(new EventPendingPrivateCount());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(final Call<String> call, final Throwable t) {
            }

        });
    }

    /**
     * Stores the two enquiry counts and then posts EventPendingEnquiryCount. The event is built
     * without arguments, so subscribers read the counts from AppPreferences, and the writes have
     * to come first.
     */
    private void parseEnquiryCountResponse(final String body) {
        new ParsingExecutor<>().execute(EnquiryCountResponse.class, body, result -> {
            if (result != null && result.status.getCode() == 200) {
                AppPreferences.setPendingEnquiryIblCount(mContext, result.enqIblc);
                AppPreferences.setPendingEnquiryPiCount(mContext, result.enqIbpc);
                EventBus.getDefault().post(new EventPendingEnquiryCount());
            }
        });
    }

    /**
     * Parses the account-state body on the calling thread. On status 200 it copies the fields into
     * AppPreferences, RavenPreferences and the user database, posts EventAccountSyncCompleted and
     * starts UserDataSyncService. Status 401 hands off to Utils.parseLogoutResponse, and any other
     * code changes nothing. Any exception, including one from a missing data section, is caught
     * and marks account-state information as unavailable. Preferences written before the failure
     * keep their new values.
     */
    public void parseAccountStateResponse(String body) {
        try {
            final AccountStateInfoResonse accountStateInfoResponse = ParsingManager.doParsing(AccountStateInfoResonse.class, body);
            if (accountStateInfoResponse != null && accountStateInfoResponse.status.code == 200) {
                // The flag is set to true first and reset to false in the catch. It therefore ends
                // true only when every step below completed without throwing.
                AppPreferences.setAccountStateInformation(mContext, true);
                final AccountStateInfoResonse.Data.AccountStateSRO accountStateSRO = accountStateInfoResponse.data.accountStateSRO;
                AppPreferences.setUpecToken(mContext, accountStateInfoResponse.data.upec);
                // The clinic list is replaced only when it is non-empty. A null or empty list
                // keeps the previously stored list, while the clinic count further down still
                // becomes 0.
                if (accountStateSRO.operatingClinicLocationSROs != null && !accountStateSRO.operatingClinicLocationSROs.isEmpty()) {
                    String clinicList = null;
                    try {
                        clinicList = LoganSquare.serialize(accountStateInfoResponse.data.accountStateSRO.operatingClinicLocationSROs);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // If the serialization above failed, null is stored as the list.
                    AppPreferences.setMulticlinicList(mContext, clinicList);
                }
                AppPreferences.setDefaultClinicLocationId(mContext, accountStateSRO.defaultClinicLocationId);
                AppPreferences.setDoctorPersonUid(accountStateSRO.uid, mContext);
                AppPreferences.setDoctorUserid(mContext, accountStateSRO.userId);
                AppPreferences.setDefaultValderixCut(accountStateSRO.valderixCut, mContext);
                AppPreferences.setNumberOfPatientsTotalPresent(mContext, accountStateSRO.totalPatientCount);
                AppPreferences.setIsPaidUser(mContext, accountStateSRO.paid);
                AppPreferences.setIsWriteActionAllowed(mContext, !accountStateSRO.writeDisabled);
                AppPreferences.setIsICSSFromServ(mContext, accountStateSRO.icssfpde);
                AppPreferences.setPublicProfileCreated(mContext, accountStateSRO.publicProfileCreated);
                AppPreferences.setIsDoctorScheduleEnabled(accountStateSRO.scheduleEnabled, mContext);
                AppPreferences.setDoctorMaxConsultationFee(accountStateSRO.maxConsultationFee, mContext);
                RavenPreferences.setDoctorMedicalRegistrationNumber(mContext, accountStateSRO.medicalRegistrationNumber);
                RavenPreferences.setDoctorVerificationStatus(mContext, accountStateSRO.userVerificationStatus);
                AppPreferences.setDoctorOnlineConsultationCharges(mContext, accountStateSRO.onlineFee);
                if (accountStateSRO.paymentFor != null) {
                    // Unlike the clinic list, an IOException here is not caught locally. It
                    // reaches the outer catch and sets the account-state flag to false.
                    AppPreferences.setPaymentForFieldsResponse(mContext, LoganSquare.serialize(accountStateSRO.paymentFor));
                }
                RavenPreferences.setDoctorMRNRequiredStatus(mContext, accountStateSRO.mrnRequired);
                AppPreferences.setIsInstantConnectEnabled(accountStateSRO.icEnabled, mContext);
                AppPreferences.setIsInstantConnectVisible(accountStateSRO.icEnabledVisible, mContext);
                AppPreferences.setReferralCode(mContext, accountStateSRO.referCode);
                // referValue is narrowed to int before it is stored.
                AppPreferences.setReferralAmount(mContext, (int) accountStateSRO.referValue);
                AppPreferences.setDoctorUserName(mContext, accountStateSRO.username);
                AppPreferences.setDoctorCode(mContext, accountStateSRO.phxMyDoctorCode);
                AppPreferences.setDoctorWhatsappPicUrl(mContext, accountStateSRO.phxMyDocProfilePic);

                Utils.maybeFetchPatientsFromServer(mContext);
                // The clinic count falls back to 0 when the list is null; three locations give 3.
                // The cache is invalidated right after the update so that later reads pick up the
                // new row.
                userDatabaseManager.updateAccountInfo(accountStateSRO.userVerificationStatus, accountStateSRO.operatingClinicLocationSROs == null ? 0 : accountStateSRO.operatingClinicLocationSROs.size(), accountStateSRO.mrnRequired, accountStateSRO.clinicId, accountStateSRO.userId);
                userDatabaseManager.invalidateCache();
                AppPreferences.setDoctorClinicCount(mContext, accountStateSRO.operatingClinicLocationSROs == null ? 0 : accountStateSRO.operatingClinicLocationSROs.size());
                AppPreferences.setUserVerificationStatus(mContext, accountStateSRO.userVerificationStatus);
                // Posted only after every write above, so subscribers read the new account values.
                // The sync service is started after the event.
                EventBus.getDefault().post(new EventAccountSyncCompleted());

                mContext.startService(new Intent(mContext, UserDataSyncService.class));
            } else if (accountStateInfoResponse != null && accountStateInfoResponse.status.code == 401) {
                // On 401 none of the preference writes above run, and the account-state flag is
                // not touched.
                Utils.parseLogoutResponse(mContext);
            }

        } catch (Exception e) {
            e.printStackTrace();
            AppPreferences.setAccountStateInformation(mContext, false);

        }

    }


    /**
     * Fetches the app base config with an empty map. Only a 2xx body is parsed; failures and other
     * codes are ignored.
     */
    public void getAppBaseConfig() {
        final Map<String, String> extraParams = new ArrayMap<>();
        final Call<String> call = apiService.getAppBaseConfig(extraParams);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(final Call<String> call, final Response<String> response) {
                if (response.isSuccessful()) {
                    parseAppConfigResponse(response.body());
                }
            }

            @Override
            public void onFailure(final Call<String> call, final Throwable t) {

            }

        });
    }

    /**
     * Writes the app base config into preferences and the signature store and posts events. A null
     * parse result changes nothing. Everything sits in one try block, so an exception part-way
     * stops the later writes but keeps the earlier ones.
     */
    private void parseAppConfigResponse(String response) {
        new ParsingExecutor<>().execute(AppBaseConfigResponse.class, response, appBaseConfigResponse -> {
            if (appBaseConfigResponse != null) {
                try {
                    Set<String> filters = new HashSet<>();
                    // Chat filters are replaced only when the tag list is non-empty, so an empty
                    // list keeps the old filters. The HashSet also drops duplicate tags.
                    if (appBaseConfigResponse.conversationTags != null && appBaseConfigResponse.conversationTags.size() > 0) {
                        filters.addAll(appBaseConfigResponse.conversationTags);
                        RavenPreferences.setCurrentPrivateChatFilters(mContext, filters);
                    }
                    // Swan and static resource config are instead cleared to an empty string when
                    // absent, so a missing section replaces the stored value. The list form of
                    // serialize needs the element class.
                    if (appBaseConfigResponse.swanConfiguration != null && appBaseConfigResponse.swanConfiguration.size() > 0) {
                        String swanConfig = LoganSquare.serialize(appBaseConfigResponse.swanConfiguration, SwanConfiguration.class);
                        AppPreferences.setSwanConfig(mContext, swanConfig);
                    } else
                        AppPreferences.setSwanConfig(mContext, "");
                    if (appBaseConfigResponse.staticResourceConfig != null) {
                        String staticResourceConfig = LoganSquare.serialize(appBaseConfigResponse.staticResourceConfig);
                        AppPreferences.setStaticResourceConfig(mContext, staticResourceConfig);
                    } else {
                        AppPreferences.setStaticResourceConfig(mContext, "");
                    }
                    AppPreferences.setShowEnquiryPanel(mContext, appBaseConfigResponse.showEnquiry);
                    AppPreferences.setShowContentPanel(mContext, appBaseConfigResponse.scap);

                    // Posted before the counts below are stored. When it goes out, only the panel
                    // flags and config strings above have been written.
                    EventDataAvailableInApp eventDataAvailableInApp = new EventDataAvailableInApp(102);
                    EventBus.getDefault().post(eventDataAvailableInApp);

                    AppPreferences.setPendingEnquiryIblCount(mContext, appBaseConfigResponse.enqIblc);
                    AppPreferences.setPendingEnquiryPiCount(mContext, appBaseConfigResponse.enqIbpc);
                    AppPreferences.setPendingContentCount(mContext, appBaseConfigResponse.pcac);
                    AppPreferences.setPendingPrivateCount(mContext, appBaseConfigResponse.pcuc);
                    AppPreferences.setIsBankDetailAvailable(mContext, appBaseConfigResponse.bankDetailsAvailable);
                    AppPreferences.setUnseenNotificationCount(mContext, appBaseConfigResponse.unseenNotificationCount);
                    // Both count events follow the count writes, so subscribers see the new
                    // values.
                    EventBus.getDefault().post(new EventPendingEnquiryCount());
                    EventBus.getDefault().post(new EventPendingPrivateCount());

                    RavenPreferences.setUnreadGoodMDChatCount(mContext, appBaseConfigResponse.unreadChatCount);
                    // Posted as sticky, so a subscriber that registers later still receives the
                    // latest unread-chat event.
                    EventBus.getDefault().postSticky(new GoodMDUnreadChatCount());
                    AppPreferences.setPollColorConfig(mContext, appBaseConfigResponse.colorConfig);
                    if (appBaseConfigResponse.signature != null) {
                        // Nothing is written to the database when the config carries no signature.
                        dbAdapter.addSignaturePhoto(appBaseConfigResponse.signature);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Requests v2 code 273 with a bare BaseServiceRequest and stores the raw response body as the
     * membership config. The cast to T is unchecked and, under erasure, passes for any instance.
     * The body carries only what addRequestFields adds. Errors are ignored, and when offline no
     * request is sent.
     */
    public void getMembershipConfig(Context context) {
        hitV2Api(273, (T) new BaseServiceRequest(), new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {
                AppPreferences.setMembershipConfigResponse(context, response);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Requests v2 code 893 and passes the parsed summary's type and total points to
     * AnalyticsManager. The raw body is stored even if parsing throws or the summary is missing,
     * because the store comes after the try block.
     */
    public void getUserMembershipSummary(Context context) {
        hitV2Api(893, (T) new BaseServiceRequest(), new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int type) {

                try {
                    GetUserMembershipSumaryResponse sumaryResponse = ParsingManager.doParsing(GetUserMembershipSumaryResponse.class, response);
                    if (sumaryResponse != null && sumaryResponse.summary != null) {
                        AnalyticsManager.getInstance().setUserMembershipStatus(sumaryResponse.summary.type, sumaryResponse.summary.totalPoints);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppPreferences.setUserMembershipSummaryResponse(context, response);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Sends the app-open call with an empty map and ignores both outcomes; nothing is stored or
     * posted. Code 454 reaches the same endpoint through hitApi.
     */
    public void appOpen() {
        final Map<String, String> extraParams = new ArrayMap<>();
        final Call<String> call = apiService.appOpen(extraParams);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(final Call<String> call, final Response<String> response) {
            }

            @Override
            public void onFailure(final Call<String> call, final Throwable t) {

            }

        });
    }
}
