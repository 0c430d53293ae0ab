/*
 * Holds the body of a quiz completion response: a message, an assessment object, two untyped
 * values and a success flag, plus what it inherits from BaseResponseModel. The annotations fix its
 * JSON keys, and QuizCompleteResponse$$JsonObjectMapper reads and writes them.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

@JsonObject
public class QuizCompleteResponse extends BaseResponseModel {

    @JsonField(name = "message")
    public String message;

    /**
     * Typed as Object so any JSON shape fits, which means callers must check the runtime type.
     */
    @JsonField(name = "items")
    public Object items;

    @JsonField(name = "nextQuizLink")
    public Object nextQuizLink;

    @JsonField(name = "assessmentDTO")
    public AssessmentDTOBean assessmentDTO;

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "successful")
    public boolean successful;

    @JsonObject
    public static class AssessmentDTOBean {
        @JsonField(name = "assessmentType")
        public String assessmentType;
        @JsonField(name = "text")
        public String text;
        @JsonField(name = "image")
        public String image;
    }
}
