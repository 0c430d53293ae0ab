/*
 * Pairs a title with an emptyType number as a profile detail model whose getType returns a fixed
 * constant.
 */
package com.valderix.network.data.response.profileDetail;

public class ProfileMoreDetailEmptyField extends BaseProfileMoreDetailModel {

    public String title;
    public int emptyType;

    public ProfileMoreDetailEmptyField(String title, int emptyType){
        this.title = title;
        this.emptyType = emptyType;
    }

    @Override
    public int getType() {
        return 881;
    }
}
