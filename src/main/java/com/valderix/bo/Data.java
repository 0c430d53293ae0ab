/*
 * Holds a response payload for Jackson data binding: a profile plus lists of memberships,
 * experience, education, sub-specialities and prescription groups. Jackson reads and writes the
 * private fields through their JsonProperty annotations, and the getters expose some of those
 * fields to the rest of the program. The class implements Serializable, so it can also travel
 * through Java serialization.
 */
package com.valderix.bo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON keys not declared here are dropped instead of failing the read. Properties that are null
 * are left out when writing, and profileSRO is written first.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"profileSRO"})
public class Data implements Serializable {

    @JsonProperty("userSubSpecialitySRO")
    private List<UserSubSpeciality> userSubSpecialitySRO = new ArrayList<UserSubSpeciality>();
    @JsonProperty("userSubSpecialitySRO")
    public List<UserSubSpeciality> getUserSubSpecialitySRO() {
        return userSubSpecialitySRO;
    }

    @JsonProperty("prescriptionGroupSROs")
    private List<PrescriptionGroupSRO> prescriptionGroupSROs=new ArrayList<>();

    @JsonProperty("membershipSROs")
    private List<MembershipSRO> membershipSROs=new ArrayList<>();

    @JsonProperty("userMemberhsipSROs")
    private List<UserMembership> userMemberhsipSROs=new ArrayList<>();

    @JsonProperty("userMemberhsipSROs")
    public List<UserMembership> getUserMemberhsipSROs() {
        return userMemberhsipSROs;
    }

    // Marked JsonIgnore, so this map is neither read from nor written to JSON.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("userExperienceSROs")
    private List<UserExperience> userExperienceSROs=new ArrayList<>();

    @JsonProperty("userExperienceSROs")
    public List<UserExperience> getUserExperienceSROs() {
        return userExperienceSROs;
    }

    // No initial value is set, so getProfileSRO returns null when the key is absent, and on output
    // NON_NULL then omits the key.
    @JsonProperty("profileSRO")
    private ProfileSRO profileSRO;

    @JsonProperty("profileSRO")
    public ProfileSRO getProfileSRO() {
        return profileSRO;
    }

    @JsonProperty("userEducationSRO")
    private List<UserEducationSRO> userEducationSRO=new ArrayList<>();

    @JsonIgnore
    @JsonProperty("userEducationSRO")
    public List<UserEducationSRO> getUserEducationSRO() {
        return userEducationSRO;
    }

    @Override
    public String toString() {
        // Concatenates each collection's own toString output. Large lists therefore produce long
        // strings.
        return "Data [userMemberhsipSROs=" + userMemberhsipSROs + ", additionalProperties=" + additionalProperties
                + ", userExperienceSROs=" + userExperienceSROs + ", membershipSROs=" + membershipSROs + ", profileSRO="
                + profileSRO + ", userEducationSRO=" + userEducationSRO + "]";
    }

}
