/*
 * Holds the response's search results and status, each filled from the JSON key of the same name
 * by the class's mapper. Each result pairs an integer id with a name.
 */
package com.valderix.network.data.response;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Degree or institute search results; the drop-down shows each result's name.
 */
@JsonObject
public class SearchKeyResponse extends BaseResponseModel {
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "searchResults")
    public List<SearchResults> searchResults;

    /**
     * The nested mapper calls the no-argument constructor and then sets id and name directly.
     */
    @JsonObject
    public static class SearchResults {
        @JsonField(name = "id")
        public int id;

        @JsonField(name = "name")
        public String name;

        /**
         * Returns the name as it is, so it is null for a result parsed without a name.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
