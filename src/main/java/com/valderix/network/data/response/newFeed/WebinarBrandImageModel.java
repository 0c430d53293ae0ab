/*
 * Feed row holding a webinar brand image string, the post's code and type, and an isPostDetail
 * flag; getType returns code 236.
 */
package com.valderix.network.data.response.newFeed;

public class WebinarBrandImageModel extends NewBaseFeedModel {

    public String webinarBrandImage;
    public String postCode;
    public String postType;
    public boolean isPostDetail;

    @Override
    public int getType() {
        return 236;
    }
}
