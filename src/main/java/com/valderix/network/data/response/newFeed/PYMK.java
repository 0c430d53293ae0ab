/*
 * Holds a page type, source OS text, tracker code and a list of user entries, each bound to the
 * same-named JSON key, and implements Serializable.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;
import java.util.List;

@JsonObject
public class PYMK implements Serializable {

    @JsonField(name = "pageType")
    public String pageType;

    @JsonField(name = "pymk")
    public List<UserInfoBean> pymk;

    @JsonField(name = "sourceOS")
    public String sourceOS;

    @JsonField(name = "trackerCode")
    public String trackerCode;
}
