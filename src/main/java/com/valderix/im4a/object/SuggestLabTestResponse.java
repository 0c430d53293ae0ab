/*
 * Holds a status object and the list of lab tests read from the labTests array, each with a code,
 * a name and a display name.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Lab tests matching a search, to suggest to a patient.
 */
@JsonObject
public class SuggestLabTestResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;
    /**
     * Null when the key is absent or its value is not an array.
     */
    @JsonField(name = "labTests")
    public List<LabTests> labTests;

    @JsonObject
    public static class LabTests {
        @JsonField(name = "code")
        public String code;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "displayName")
        public String displayName;
    }
}
