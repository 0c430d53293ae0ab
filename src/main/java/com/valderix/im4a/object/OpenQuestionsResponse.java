package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A page of open questions and where sponsored content goes among them.
 */
@JsonObject
public class OpenQuestionsResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "questions")
    public List<PublicMessage> questions;

    @JsonField(name = "swanConfiguration")
    public List<SwanConfiguration> swanConfiguration;
}
