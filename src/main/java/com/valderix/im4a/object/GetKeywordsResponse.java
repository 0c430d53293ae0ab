package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * Keyword groups the doctor can follow for open questions, and which are followed.
 */
@JsonObject
public class GetKeywordsResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "keywordSubscription")
    public List<KeywordSubscription> keywordSubscription;

    @JsonObject
    public static class KeywordSubscription {

        @JsonField(name = "groupName")
        public String groupName;

        @JsonField(name = "sunbscribedCount")
        public int sunbscribedCount;

        @JsonField(name = "keywords")
        public List<Keywords> keywords;

        /**
         * The group name with how many of its keywords are picked, for example "Cardiology (2)".
         */
        public String getFormattedGroupName() {
            return sunbscribedCount > 0 ? groupName + " (" + sunbscribedCount + ")" : groupName;
        }

        @JsonObject
        public static class Keywords {

            @JsonField(name = "id")
            public int id;

            @JsonField(name = "name")
            public String name;

            @JsonField(name = "selected")
            public boolean selected;
        }
    }
}
