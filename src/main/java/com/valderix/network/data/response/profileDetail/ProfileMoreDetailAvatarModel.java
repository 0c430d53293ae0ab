/*
 * A profile detail row holding a title, two description lines, a picture URL, a row type and an
 * arbitrary tag object. All are set once in the constructor and reported under a fixed getType
 * value.
 */
package com.valderix.network.data.response.profileDetail;

public class ProfileMoreDetailAvatarModel extends BaseProfileMoreDetailModel {

    public String title;
    public String description;
    public String subDescription;
    public String picUrl;
    public int rowType;
    public Object tag;

    public ProfileMoreDetailAvatarModel(String title, String description, String subDescription, String picUrl, int rowType, Object tag) {
        this.title = title;
        this.description = description;
        this.subDescription = subDescription;
        this.picUrl = picUrl;
        this.rowType = rowType;
        this.tag = tag;
    }

    @Override
    public int getType() {
        return 882;
    }
}
