/*
 * LoganSquare model holding the reply status and the count. Its mapper reads and writes both
 * public fields directly.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * The number of pending private consultations.
 */
@JsonObject
public class PendingPrivateResponse {

    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    @JsonField(name = "count")
    public int count;

}
