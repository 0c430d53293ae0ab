/*
 * Holds the poster details of a feed item as public fields that the generated LoganSquare mapper
 * fills and writes.
 */
package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PostedByBean {
    @JsonField(name = "displayName")
    public String displayName;

    @JsonField(name = "followee")
    public boolean followee=true;


    @JsonField(name = "nonValderixUser")
    public boolean nonValderixUser;

    /**
     * Typed as Object, so its runtime type follows the JSON value's shape as decided by
     * LoganSquare's generic Object mapper.
     */
    @JsonField(name = "nonValderixUserReferenceCode")
    public Object nonValderixUserReferenceCode;

    @JsonField(name = "personUid")
    public String personUid;

    @JsonField(name = "profilePicUrl")
    public String profilePicUrl;

    @JsonField(name = "title")
    public String title;

}
