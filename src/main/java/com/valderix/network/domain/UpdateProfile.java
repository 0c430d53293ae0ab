/*
 * Declares updating the user's profile; the callback receives the resulting UserProfileResponse or
 * an error message string.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.data.response.UserProfileResponse;

public interface UpdateProfile {

    void updateProfile(UpdateProfileRequest updateProfileRequest, UpdateProfileCallback updateProfileCallback);

    interface UpdateProfileCallback {

        void onDataFetched(UserProfileResponse userProfileResponse);

        void onError(String error);

    }
}
