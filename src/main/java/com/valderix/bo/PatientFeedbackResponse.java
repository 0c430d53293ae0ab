/*
 * Holds the feedback reply: a status and a data object whose list of Feedback entries carries each
 * patient's message and the doctor's reply, all set directly by the mappers.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Feedback patients left for the doctor, with the doctor's replies.
 */
@JsonObject
public class PatientFeedbackResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {

        /**
         * Stays null when the reply has no feedbacks key or its value is not an array.
         */
        @JsonField(name = "feedbacks")
        public List<Feedback> feedbacks;

        @JsonObject
        public static class Feedback {

            @JsonField(name = "id")
            public long id;

            @JsonField(name = "patientName")
            public String patientName;

            @JsonField(name = "receivedOn")
            public String receivedOn;

            @JsonField(name = "feedback")
            public String feedback;

            @JsonField(name = "doctorReply")
            public String doctorReply;
        }
    }
}
