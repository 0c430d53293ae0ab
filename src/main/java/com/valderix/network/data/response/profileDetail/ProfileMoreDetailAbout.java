/*
 * Wraps a single about text as a profile detail model with its own fixed getType value.
 */
package com.valderix.network.data.response.profileDetail;

public class ProfileMoreDetailAbout extends BaseProfileMoreDetailModel {

    public String about;

    public ProfileMoreDetailAbout(String about){
        this.about = about;
    }

    @Override
    public int getType() {
        return 856;
    }
}
