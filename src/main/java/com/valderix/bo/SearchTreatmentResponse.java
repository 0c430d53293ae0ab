/*
 * LoganSquare model of the search reply, which nests a data object holding the list of matching
 * entries.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Reply of v2/getHealthCorpus: treatments whose name matches the search text.
 */
@JsonObject
public class SearchTreatmentResponse extends BaseResponseModel {

    /**
     * Because status is declared here, its mapper reads the status key itself instead of passing
     * it to the parent.
     */
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonObject
    public static class Data {
        @JsonField(name = "healthCorpusResponseDTOs")
        public List<HealthCorpusResponseDTOs> healthCorpusResponseDTOs;

        @JsonObject
        public static class HealthCorpusResponseDTOs {
            @JsonField(name = "id")
            public long id;
            @JsonField(name = "keyWord")
            public String keyWord;
            @JsonField(name = "pageUrl")
            public String pageUrl;

            /**
             * An entry's text form is its keyWord, or null when no keyWord was parsed.
             */
            @Override
            public String toString() {
                return keyWord;
            }
        }
    }
}
