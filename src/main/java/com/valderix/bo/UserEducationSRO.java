/*
 * A Jackson-annotated view of an education entry that exposes id, degree, institute and year of
 * passing through getters. It has no setters, so Jackson fills the private fields directly through
 * their JsonProperty annotations.
 */
package com.valderix.bo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL leaves null strings out of the output. id is a primitive long, so it is always written,
 * as 0 when unset.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "id",
        "instituteId",
        "degreeId",
        "degree",
        "institute",
        "yearOfPassing",
        "userEducationDegreeSelectedValue",
        "userEducationInstituteSelectedValue"
})
public class UserEducationSRO {

    // id is a long here, while UserEducation holds its id as an int.
    @JsonProperty("id")
    private long id;
    @JsonProperty("degree")
    private String degree;
    @JsonProperty("institute")
    private String institute;
    @JsonProperty("yearOfPassing")
    private String yearOfPassing;
    // JsonIgnore keeps this map out of both reading and writing JSON.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     * The id
     */
    @JsonProperty("id")
    public long getId() {
        return id;
    }

    /**
     *
     * @return
     * The degree
     */
    @JsonProperty("degree")
    public String getDegree() {
        return degree;
    }

    /**
     *
     * @return
     * The institute
     */
    @JsonProperty("institute")
    public String getInstitute() {
        return institute;
    }

    /**
     *
     * @return
     * The yearOfPassing
     */
    @JsonProperty("yearOfPassing")
    public String getYearOfPassing() {
        return yearOfPassing;
    }
}
