package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Localities of a city that match the typed keyword; the drop-down shows each locality's name.
 */
@JsonObject
public class SearchLocalityResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "localities")
    public List<Localities> localities;

    @JsonObject
    public static class Localities {
        @JsonField(name = "id")
        public int id;

        @JsonField(name = "name")
        public String name;

        @Override
        public String toString() {
            return name;
        }
    }
}
