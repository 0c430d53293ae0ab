/*
 * Holds a doctor packages reply: a status object, and a data object whose healthPackages list the
 * generated mapper fills from JSON.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * The doctor's health packages.
 */
@JsonObject
public class GetDoctorPackagesSRO extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {

        @JsonField(name = "healthPackages")
        public List<HealthPackage> healthPackages;
    }
}
