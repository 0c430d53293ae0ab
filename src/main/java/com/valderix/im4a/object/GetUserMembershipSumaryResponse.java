package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * The doctor's place in the membership programme: the current level, the next one, and the
 * points earned in all and lately.
 */
@JsonObject
public class GetUserMembershipSumaryResponse {

    @JsonField(name = "summary")
    public SummaryBean summary;

    @JsonObject
    public static class SummaryBean {

        @JsonField(name = "type")
        public String type;

        @JsonField(name = "name")
        public String name;

        @JsonField(name = "nextType")
        public String nextType;

        @JsonField(name = "totalPoints")
        public int totalPoints;

        @JsonField(name = "recentPoints")
        public int recentPoints;

        @JsonField(name = "recentPointsTitle")
        public String recentPointsTitle;
    }
}
