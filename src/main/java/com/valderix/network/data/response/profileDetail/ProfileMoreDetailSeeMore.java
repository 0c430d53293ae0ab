/*
 * Pairs a title with a seeMoreType number as a profile detail model whose getType returns a fixed
 * constant.
 */
package com.valderix.network.data.response.profileDetail;

public class ProfileMoreDetailSeeMore extends BaseProfileMoreDetailModel {

    public String title;
    public int seeMoreType;

    public ProfileMoreDetailSeeMore(String title, int seeMoreType){
        this.title = title;
        this.seeMoreType = seeMoreType;
    }

    @Override
    public int getType() {
        return 314;
    }
}
