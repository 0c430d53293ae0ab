package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;

import com.valderix.activity.PersonalDetailsActivity;
import com.valderix.bo.ProfileSRO;
import com.valderix.contract.ProfileContract;
import com.valderix.domain.UserProfile;
import com.valderix.events.EventProfileUpdated;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.utils.ApiController;

import de.greenrobot.event.EventBus;

import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the doctor's profile for the profile screen, uploads a new profile picture and opens the
 * personal details editor.
 */
public class ProfilePresenter extends BasePresenterImpl<ProfileContract.View> implements ProfileContract.Presenter {

    @Inject
    UserProfile userProfile;

    @Inject
    ApiController apiController;

    private ProfileSRO profileSRO;

    ProfilePresenter(Context baseContext) {
        super(baseContext);
    }

    @Override
    public void start(Bundle extras) {
        // The cached profile comes first and the server copy after it, so the view may be filled
        // twice.
        userProfile.getUserProfile(new UserProfile.UserProfileCallBack() {
            @Override
            public void onDataFetched(ProfileSRO fetched) {
                profileSRO = fetched;
                if (view != null && fetched != null)
                    view.initializeFragments(fetched);
            }

            @Override
            public void onFailed(String message) {
                if (view != null)
                    view.showErrorMessage(message);
            }
        });
    }

    @Override
    public void uploadImageToServer(String imagePath) {
        // Request type 2092 sends the file under imagePath as a multipart upload.
        RequestBuilder requestBuilder = new RequestBuilder(2092);
        Map<String, String> params = new ArrayMap<>();
        params.put("imagePath", imagePath);
        requestBuilder.setExtraParameters(params);
        apiController.hitApi(requestBuilder, new ApiDataReceiveCallback() {
            @Override
            public void onDataReceived(String response, int requestType) {
                SubmitApiResponse submitApiResponse = ParsingManager.doParsing(SubmitApiResponse.class, response);
                if (submitApiResponse == null || submitApiResponse.status == null)
                    return;
                if (submitApiResponse.status.getCode() == 200) {
                    EventBus.getDefault().post(new EventProfileUpdated());
                } else if (view != null) {
                    view.showErrorMessage(submitApiResponse.status.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                if (view != null)
                    view.showErrorMessage(error);
            }
        });
    }

    @Override
    public void onEditProfileTapped() {
        // Nothing to edit until a profile has loaded.
        if (profileSRO == null)
            return;
        Intent intent = new Intent(baseContext, PersonalDetailsActivity.class);
        intent.putExtra("profileSRO", profileSRO);
        view.moveToNextScreen(intent, false);
    }
}
