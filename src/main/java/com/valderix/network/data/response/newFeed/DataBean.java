package com.valderix.network.data.response.newFeed;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The "data" object of UserFeedResponse. No screen reads its fields, so none are kept.
 */
@JsonObject
public class DataBean {
}
