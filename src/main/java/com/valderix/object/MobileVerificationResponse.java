package com.valderix.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * The answer to a mobile sign-in request: the number the code was sent to, the user id to verify it against and the SMS sender mask.
 */
@JsonObject
public class MobileVerificationResponse {

    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {

        @JsonField(name = "phoneNumber")
        public String phoneNumber;

        @JsonField(name = "UID")
        public String UID;

        @JsonField(name = "senderMask")
        public String senderMask;

    }
}
