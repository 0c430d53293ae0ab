/*
 * Delivers the user profile in two stages: first a cached copy from the local database if one
 * exists, then a fresh copy from the server using request code 1025. getUserProfile stores the
 * callback and passes this object to the executor. run posts the cached profile and then starts
 * the server sync. A caller can therefore receive onDataFetched twice, or onDataFetched followed
 * by onFailed when the server call fails after a cached profile was delivered.
 */
package com.valderix.domain.interactors;

import com.valderix.bo.ProfileSRO;
import com.valderix.bo.UserOldProfileResponse;
import com.valderix.database.DBAdapter;
import com.valderix.domain.UserProfile;
import com.valderix.domain.executor.Executor;
import com.valderix.domain.executor.Interactor;
import com.valderix.domain.executor.MainThread;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.ApiController;

public class UserProfileInteractor implements Interactor, UserProfile {
    private final ApiController apiController;
    private final Executor executor;
    UserProfileCallBack userProfileCallBack;
    final MainThread mainThread;
    final DBAdapter dbAdapter;

    public UserProfileInteractor(ApiController apiController, Executor executor, MainThread mainThread, DBAdapter dbAdapter) {
        this.apiController = apiController;
        this.executor = executor;
        this.mainThread = mainThread;
        this.dbAdapter = dbAdapter;
    }

    @Override
    public void getUserProfile(UserProfileCallBack userProfileCallBack) {
        this.userProfileCallBack = userProfileCallBack;
        executor.run(this);
    }

    @Override
    public void run() {
        final ProfileSRO profileSRO = dbAdapter.getUserProfile();
        // With no cached profile nothing is posted here, and the caller hears back only from the
        // server result.
        if (profileSRO != null)
            mainThread.post(() -> userProfileCallBack.onDataFetched(profileSRO));

        // The sync runs whether or not a cached profile was found.
        syncDataFromServer();
    }

    private void syncDataFromServer() {
        final RequestBuilder getProfileDataFromServer = new RequestBuilder(1025);
        apiController.hitApi(getProfileDataFromServer, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String responseString, int extraStatusCode) {
                final UserOldProfileResponse userProfileResponse = ParsingManager.doParsing(UserOldProfileResponse.class, responseString);

                if (userProfileResponse == null || userProfileResponse.status.getCode() != 200) {
                    // A failing status reaches onFailed with its message; an unparseable
                    // response reaches onFailed with no message.
                    mainThread.post(() -> {
                        if (userProfileResponse != null)
                            userProfileCallBack.onFailed(userProfileResponse.status.getMessage());
                        else
                            userProfileCallBack.onFailed(null);
                    });
                } else {
                    // The callback is posted first and the profile is stored afterwards. The
                    // stored copy is what a later run reads as the cached profile.
                    mainThread.post(() -> userProfileCallBack.onDataFetched(userProfileResponse.data.profileSRO));
                    dbAdapter.addUserProfileData(userProfileResponse.data.profileSRO);
                }
            }

            @Override
            public void onError(String s) {
                // The transport error text is forwarded as it is, with no substitute for null.
                mainThread.post(() -> userProfileCallBack.onFailed(s));
            }
        });
    }
}
