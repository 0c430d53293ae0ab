/*
 * Jackson-bound record of one file entry. Each private field is read and written under the JSON
 * key named in its @JsonProperty, and keys come out in the fixed order listed on the class. Null
 * fields are left out of the output, and fields typed Object accept whatever JSON value arrives.
 */
package com.valderix.bo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "name",
    "maxResults",
    "url",
    "thumbnailUrl",
    "deleteUrl",
    "deleteType",
    "documentId",
    "tags",
    "updated",
    "patientId",
    "patientName"
})
@SuppressWarnings("ALL")
public class File {

    @JsonProperty("name")
    private String name;
    // The size field travels under the JSON key maxResults, not size.
    @JsonProperty("maxResults")
    private Integer size;
    @JsonProperty("url")
    private String url;
    @JsonProperty("thumbnailUrl")
    private String thumbnailUrl;
    @JsonProperty("deleteUrl")
    private Object deleteUrl;
    @JsonProperty("deleteType")
    private String deleteType;
    @JsonProperty("documentId")
    private Object documentId;
    @JsonProperty("tags")
    private Object tags;
    @JsonProperty("updated")
    private Object updated;
    @JsonProperty("patientId")
    private Object patientId;
    @JsonProperty("patientName")
    private Object patientName;
    // Excluded from Jackson mapping; in this class it shows up only in toString.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @Override
    public String toString() {
        // The log text labels name as keyword and size as maxResults, so search logs by those
        // words.
        return "File [keyword=" + name + ", maxResults=" + size + ", url=" + url + ", " +
                "thumbnailUrl=" + thumbnailUrl + ", deleteUrl=" + deleteUrl + ", deleteType=" +
                "" + deleteType + ", documentId=" + documentId + ", tags=" + tags + ", updated=" +
                "" + updated + ", patientId=" + patientId + ", patientName=" + patientName + ", " +
                "additionalProperties=" + additionalProperties + "]";
    }
}
