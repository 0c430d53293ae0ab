/*
 * Declares the reply shape handled by LoganSquare's mappers: one nested keyword object holding id,
 * name and type, plus the BaseResponseModel fields.
 */
package com.valderix.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

/**
 * Reply of prescription/addKeyword: the symptom, finding or diagnosis as stored.
 */
@JsonObject
public class AddKeywordResponse extends BaseResponseModel {

    /**
     * Null when the reply lacks keyword or its value is not an object.
     */
    @JsonField(name = "keyword")
    public Keyword keyword;

    @JsonObject
    public static class Keyword {
        @JsonField(name = "id")
        public int id;
        @JsonField(name = "name")
        public String name;
        @JsonField(name = "type")
        public String type;
    }
}
