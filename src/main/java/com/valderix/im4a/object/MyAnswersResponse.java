/*
 * Holds a status and a list of Answer items, filled from JSON by
 * MyAnswersResponse$$JsonObjectMapper. answers is null when the JSON value is not an array.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The doctor's answers.
 */
@JsonObject
public class MyAnswersResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "answers")
    public List<Answer> answers;
}
