/*
 * Holds the response that lists tip plans. It has a status and a data wrapper whose tipPlan list
 * carries each plan's id, name and start-date display text, and LoganSquare fills each annotated
 * field from the JSON key named on it.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * The tip plans a doctor can assign to a patient.
 */
@JsonObject
public class TipPlanResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {

        @JsonField(name = "tipPlan")
        public List<TipPlan> tipPlan;

        @JsonObject
        public static class TipPlan {

            @JsonField(name = "id")
            public long id;

            @JsonField(name = "name")
            public String name;

            @JsonField(name = "startDateDisplayName")
            public String startDateDisplayName;

            /**
             * The plan list shows each plan by name.
             */
            @Override
            public String toString() {
                // Returns the name as it is, so a plan whose JSON had no name gives null here.
                return name;
            }
        }
    }
}
