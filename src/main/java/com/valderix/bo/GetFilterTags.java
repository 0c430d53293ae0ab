/*
 * Holds the status and filter tag list that its JSON mapper fills, plus plain getters.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags private conversations can be filtered by.
 */
@JsonObject
public class GetFilterTags extends BaseResponseModel {
    @JsonField(name = "status")
    public BaseResponseModel.Status status;
    /**
     * Empty by default; it is set to null only when the JSON carries a non-array value under this
     * key.
     */
    @JsonField(name = "filterTagDTOs")
    public List<FilterTagDTOsBean> filterTagDTOs = new ArrayList<>();

    /**
     * Returns the field itself, so changes to the returned list change this object.
     */
    public List<FilterTagDTOsBean> getFilterTagDTOs() {
        return filterTagDTOs;
    }

    @JsonObject
    public static class FilterTagDTOsBean {
        @JsonField(name = "displayName")
        public String displayName;
        @JsonField(name = "code")
        public String code;

        public String getDisplayName() {
            return displayName;
        }

        public String getCode() {
            return code;
        }
    }
}
