/*
 * Holds the stats reply as plain public fields that the matching mapper classes fill and write by
 * key name; the class has no logic of its own. Nested objects are null when their key is missing,
 * while the primitive counters and amounts default to 0 or false.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Response of the doctor's complete stats call. Data is also cached as JSON in preferences and
 * read back on its own.
 */
@JsonObject
public class DoctorRoiResponse extends BaseResponseModel {
    /**
     * Read through the shared Status mapper; left null when the reply has no status object.
     */
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
    /**
     * Null if the key is absent or not a JSON object.
     */
    @JsonField(name = "data")
    public Data data;

    /**
     * Has no parent class, so its mapper drops keys other than the five fields below.
     */
    @JsonObject
    public static class Data {
        @JsonField(name = "doctorMetricsDTO")
        public DoctorMetricsDTO doctorMetricsDTO;
        @JsonField(name = "doctorProfileOverview")
        public DoctorProfileOverview doctorProfileOverview;
        @JsonField(name = "doctorPaymentDetails")
        public DoctorPaymentDetails doctorPaymentDetails;
        /** Entry 0 is the last week, entry 1 the last month. */
        @JsonField(name = "doctorFeedbackStats")
        public List<DoctorFeedbackStats> doctorFeedbackStats;
        /** Entry 0 is the last week, entry 1 the last month. */
        @JsonField(name = "docAnswersCounts")
        public List<DocAnswersCounts> docAnswersCounts;

        /**
         * Eight counters, all int; a value past the int range makes parsing fail rather than wrap.
         */
        @JsonObject
        public static class DoctorMetricsDTO {
            @JsonField(name = "doctorAppointments")
            public int doctorAppointments;
            @JsonField(name = "doctorEnquiries")
            public int doctorEnquiries;
            @JsonField(name = "doctorConsults")
            public int doctorConsults;
            @JsonField(name = "appointmentsPaid")
            public int appointmentsPaid;
            @JsonField(name = "enquiriesPaid")
            public int enquiriesPaid;
            @JsonField(name = "consultsPaid")
            public int consultsPaid;
            @JsonField(name = "totalPaid")
            public int totalPaid;
            @JsonField(name = "enquiryUtilization")
            public int enquiryUtilization;
        }

        @JsonObject
        public static class DoctorProfileOverview {
            @JsonField(name = "thanks")
            public int thanks;
        }

        /**
         * Amounts are doubles; paymentDate is stored as the text received, with no date parsing.
         */
        @JsonObject
        public static class DoctorPaymentDetails {
            @JsonField(name = "totalAmountCredited")
            public double totalAmountCredited;
            /**
             * False when the key is missing or null.
             */
            @JsonField(name = "bankAccountAvailable")
            public boolean bankAccountAvailable;
            @JsonField(name = "totalAmount")
            public double totalAmount;
            @JsonField(name = "scAmount")
            public double scAmount;
            @JsonField(name = "icAmount")
            public double icAmount;
            @JsonField(name = "paymentDate")
            public String paymentDate;
        }

        /**
         * Counts are long, unlike the int counters elsewhere in Data.
         */
        @JsonObject
        public static class DoctorFeedbackStats {
            @JsonField(name = "helpful")
            public long helpful;
            @JsonField(name = "ok")
            public long ok;
            @JsonField(name = "notHelpful")
            public long notHelpful;
        }

        /**
         * Both counts default to 0 when a key is missing.
         */
        @JsonObject
        public static class DocAnswersCounts {
            @JsonField(name = "publicAns")
            public int publicAns;
            @JsonField(name = "privateAns")
            public int privateAns;
        }
    }
}
