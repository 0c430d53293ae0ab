/*
 * Holds the decoded fields of an interaction users response, bound to same-named JSON keys; fields
 * whose key is absent stay null.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.response.newFeedInteraction.StatusBean;

import java.util.List;

@JsonObject
public class NewPostInteractionUsersResponse {

    @JsonField(name = "data")
    public DataBean data;

    @JsonField(name = "sid")
    public Object sid;

    @JsonField(name = "status")
    public StatusBean status;

    @JsonField(name = "userInfo")
    public List<UserInfoBean> userInfo;
}
