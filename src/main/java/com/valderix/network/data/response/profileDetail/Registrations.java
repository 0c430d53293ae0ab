package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * An entry of ProfileDetailInfoResponse.CareerInfo. No screen reads its fields, so none are kept.
 */
@JsonObject
public class Registrations {
}
