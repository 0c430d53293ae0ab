package com.valderix.network.data.response.newFeedInteraction;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The "data" object of an interaction reply; none of its values is read.
 */
@JsonObject
public class DataBean {
}
