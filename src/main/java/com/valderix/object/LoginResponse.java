/*
 * Declares the login response model and its nested data and clinic address types, each marked for
 * LoganSquare so that LoganSquare.mapperFor finds the mappers that read and write their public
 * fields under the names given in each JsonField.
 */
package com.valderix.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;

@JsonObject
public class LoginResponse extends BaseResponseModel {


    @JsonField(name = "data")
    public Data data;

    /**
     * Null when the JSON had no array for this key; otherwise the mapper fills it with a new
     * ArrayList.
     */
    @JsonField(name = "nuxPendingSteps")
    public ArrayList<String> nuxPendingSteps;

    @JsonField(name = "networkAllowed")
    public boolean networkAllowed;

    @JsonField(name = "growAllowed")
    public boolean growAllowed;

    /**
     * Filled through the mapper for BaseResponseModel.Status, because the LoginResponse mapper
     * handles the status key before falling back to the parent mapper.
     */
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "student")
    public boolean student;

    @JsonField(name = "showOnPatientWeb")
    public boolean showOnPatientWeb;

    @JsonField(name = "skipWorkDetail")
    public boolean skipWorkDetail;


    @JsonObject
    public static class Data {

        @JsonField(name = "clinicName")
        public String clinicName;

        @JsonField(name = "authToken")
        public String authToken;

        @JsonField(name = "userName")
        public String userName;

        @JsonField(name = "publicProfileCreated")
        public boolean publicProfileCreated;

        @JsonField(name = "userId")
        public String userId;

        @JsonField(name = "userMobile")
        public String userMobile;

        @JsonField(name = "enabled")
        public boolean enabled;

        @JsonField(name = "mobileVerified")
        public boolean mobileVerified;

        /**
         * Primitive, so a missing clinicId reads as 0 and is also written out as 0.
         */
        @JsonField(name = "clinicId")
        public int clinicId;

        @JsonField(name = "clinicPhone")
        public String clinicPhone;

        @JsonField(name = "clinicAddressSRO")
        public ClinicAddressSRO clinicAddressSRO;


        /**
         * Nested in Data, so the data mapper parses it as the clinicAddressSRO field.
         */
        @JsonObject
        public static class ClinicAddressSRO {

            @JsonField(name = "city")
            public String city;

            @JsonField(name = "country")
            public String country;

            @JsonField(name = "line1")
            public String line1;

            @JsonField(name = "line2")
            public String line2;

            @JsonField(name = "pincode")
            public String pincode;

            @JsonField(name = "state")
            public String state;

        }
    }
}
