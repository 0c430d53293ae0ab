/*
 * Holds a response's status object and one PublicMessage read from the messageSRO key, beside
 * whatever BaseResponseModel maps.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A question with its answers.
 */
@JsonObject
public class QuestionDetailResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "messageSRO")
    public PublicMessage messageSRO;
}
