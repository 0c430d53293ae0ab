package com.valderix.network.data.request;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * Body of the speciality (2127) and sub-speciality (2128) lists: the stream (system of medicine)
 * they are asked for.
 */
@JsonObject
public class SpecialityRequest extends BaseServiceRequest {

    @JsonField(name = "som")
    public String som;

    public SpecialityRequest() {
    }

    public SpecialityRequest(String som) {
        this.som = som;
    }
}
