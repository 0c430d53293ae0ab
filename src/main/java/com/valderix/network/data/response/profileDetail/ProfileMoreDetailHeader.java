/*
 * A profile detail model carrying a header title, a headerType number and a selfProfile flag,
 * reported under its own fixed getType value.
 */
package com.valderix.network.data.response.profileDetail;

public class ProfileMoreDetailHeader extends BaseProfileMoreDetailModel {

    public String title;
    public int headerType;
    public boolean selfProfile;

    public ProfileMoreDetailHeader(String title, int headerType, boolean selfProfile) {
        this.title = title;
        this.headerType = headerType;
        this.selfProfile = selfProfile;
    }

    @Override
    public int getType() {
        return 224;
    }
}
