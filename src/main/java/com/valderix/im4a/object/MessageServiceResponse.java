package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Response of the chat key call: the XMPP address and token the message service logs in with.
 */
@JsonObject
public class MessageServiceResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "jid")
        public String jid;
        @JsonField(name = "authToken")
        public String authToken;
    }
}
