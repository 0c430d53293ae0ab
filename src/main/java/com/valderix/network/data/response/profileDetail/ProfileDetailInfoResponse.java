/*
 * Holds the profile-detail response that the generated mapper fills: a status, an empty data
 * object, the career profile and a self flag, on top of the fields inherited from
 * BaseResponseModel.
 */
package com.valderix.network.data.response.profileDetail;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

@JsonObject
public class ProfileDetailInfoResponse extends BaseResponseModel {

    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "data")
    public Data data;

    @JsonField(name = "careerInfo")
    public CareerInfo careerInfo;

    /**
     * Primitive, so it stays false whenever the JSON carries no "self" key, because the mapper
     * sets it only when that key appears.
     */
    @JsonField(name = "self")
    public boolean self;


    @JsonObject
    public static class CareerInfo {
        @JsonField(name = "speciality")
        public Speciality speciality;

        @JsonField(name = "subSpecialities")
        public List<SubSpecialities> subSpecialities;

        @JsonField(name = "about")
        public String about;

        /**
         * The counters are plain ints and start at 0 as Java fields, so a missing count cannot be
         * told apart from a real zero.
         */
        @JsonField(name = "followeesCount")
        public int followeesCount;

        @JsonField(name = "followersCount")
        public int followersCount;

        @JsonField(name = "postCount")
        public int postCount;

        @JsonField(name = "d2dRecoCount")
        public int d2dRecoCount;

        @JsonField(name = "primaryClinic")
        public PrimaryClinic primaryClinic;

        @JsonField(name = "awardsAndHonors")
        public List<AwardsAndHonors> awardsAndHonors;

        /**
         * Unlike the other lists, memberships holds plain strings rather than nested objects.
         */
        @JsonField(name = "memberships")
        public List<String> memberships;

        @JsonField(name = "experiences")
        public List<Experiences> experiences;

        @JsonField(name = "registrations")
        public List<Registrations> registrations;

        @JsonField(name = "educations")
        public List<Educations> educations;

        /**
         * Both followers and followees use the Followees element type.
         */
        @JsonField(name = "followers")
        public List<Followees> followers;

        @JsonField(name = "followees")
        public List<Followees> followees;

        @JsonField(name = "contactInfo")
        public ContactInfo contactInfo;

        @JsonField(name = "doctorRecos")
        public List<DoctorRecos> doctorRecos;

        @JsonField(name = "languages")
        public List<Languages> languages;




        public CareerInfo() {
        }
    }


    /**
     * Declares no fields of its own, so no content of the "data" value is kept on it.
     */
    @JsonObject
    public static class Data {
    }
}
