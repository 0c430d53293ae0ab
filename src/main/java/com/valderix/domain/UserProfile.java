/*
 * Contract for fetching the user's profile as a ProfileSRO, with an error message passed back on
 * failure.
 */
package com.valderix.domain;

import com.valderix.bo.ProfileSRO;

public interface UserProfile {
    public void getUserProfile(UserProfileCallBack userProfileCallBack);

    interface UserProfileCallBack{
        void onDataFetched(ProfileSRO profileSRO);
        void onFailed(String message);
    }
}
