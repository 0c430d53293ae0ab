/*
 * Describes the JSON reply that lists appointments awaiting feedback: a status plus a list of
 * entries, each carrying the patient's name, gender, age and phone number, the appointment's
 * codes, its clinic location and its start time.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * One page of past appointments that still wait for the doctor's feedback.
 */
@JsonObject
public class AppointmentFeedbackResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    /**
     * The JSON key is spelled with a capital M, and it must stay that way for the list to be read.
     */
    @JsonField(name = "appointMentFeedbackList")
    public List<AppointMentFeedbackListBean> appointMentFeedbackList;

    @JsonObject
    public static class AppointMentFeedbackListBean {
        @JsonField(name = "appCode")
        public String appCode;

        @JsonField(name = "opId")
        public String opId;

        @JsonField(name = "firstName")
        public String firstName;

        @JsonField(name = "lastName")
        public String lastName;

        @JsonField(name = "gender")
        public String gender;

        /**
         * This is a primitive, so it reads as 0 when the reply gives no usable age.
         */
        @JsonField(name = "age")
        public int age;

        @JsonField(name = "phoneNumber")
        public String phoneNumber;

        /**
         * Epoch milliseconds.
         */
        @JsonField(name = "startTime")
        public long startTime;

        @JsonField(name = "clinicLocationId")
        public String clinicLocationId;
    }
}
