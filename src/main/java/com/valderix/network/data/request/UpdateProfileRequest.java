/*
 * Holds request data: three strings, a speciality id, a nested PersonalDetail and lists of
 * EducationDetails and SubSpecialities, on top of whatever BaseServiceRequest adds. The
 * @JsonObject and @JsonField annotations tie each field to a JSON key for the LoganSquare mappers.
 * Each class also implements Android's Parcelable, so it can be passed in a Parcel. Every Parcel
 * constructor reads fields in exactly the order its writeToParcel writes them, and nested objects
 * go through their own CREATOR.
 */
package com.valderix.network.data.request;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.network.data.response.profileDetail.Educations;

import java.util.List;

@JsonObject
public class UpdateProfileRequest extends BaseServiceRequest implements Parcelable {

    @JsonField(name = "educationDetails")
    public List<EducationDetails> educationDetails;
    @JsonField(name = "medRegNumber")
    public String medRegNumber; // MRN Number
    @JsonField(name = "mrnIssuingAuthority")
    public String mrnIssuingAuthority;
    @JsonField(name = "mrnYear")
    public String mrnYear; // MRN Year
    @JsonField(name = "personalDetail")
    public PersonalDetail personalDetail;
    /**
     * A primitive, so it defaults to 0 and is always sent in JSON even when unset.
     */
    @JsonField(name = "specialityId")
    public int specialityId;
    @JsonField(name = "subSpecialities")
    public List<SubSpecialities> subSpecialities;

    /**
     * The JSON mapper relies on this constructor: it creates an empty instance and then fills its
     * fields.
     */
    public UpdateProfileRequest() {
    }

    /**
     * Reads back in the writeToParcel order: three strings, personalDetail, specialityId, then the
     * two lists. Changing one side alone shifts every later read.
     */
    protected UpdateProfileRequest(Parcel in) {
        this.medRegNumber = in.readString();
        this.mrnIssuingAuthority = in.readString();
        this.mrnYear = in.readString();
        // The PersonalDetail class loader lets readParcelable find that class's CREATOR.
        this.personalDetail = in.readParcelable(PersonalDetail.class.getClassLoader());
        this.specialityId = in.readInt();
        // A list written as null comes back as null rather than empty, because writeTypedList
        // records a null list with length -1.
        this.educationDetails = in.createTypedArrayList(EducationDetails.CREATOR);
        this.subSpecialities = in.createTypedArrayList(SubSpecialities.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.medRegNumber);
        dest.writeString(this.mrnIssuingAuthority);
        dest.writeString(this.mrnYear);
        dest.writeParcelable(this.personalDetail, flags);
        dest.writeInt(this.specialityId);
        // Elements are written through their own writeToParcel without a class name, which is why
        // the reader must pass EducationDetails.CREATOR.
        dest.writeTypedList(this.educationDetails);
        dest.writeTypedList(this.subSpecialities);
    }

    /**
     * 0 means no file descriptors are among the flattened contents; the nested classes return the
     * same.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this to rebuild an UpdateProfileRequest or allocate an array of them.
     * Parcelable requires a public static field named CREATOR.
     */
    public static final Creator<UpdateProfileRequest> CREATOR = new Creator<UpdateProfileRequest>() {
        @Override
        public UpdateProfileRequest createFromParcel(Parcel source) {
            return new UpdateProfileRequest(source);
        }

        @Override
        public UpdateProfileRequest[] newArray(int size) {
            return new UpdateProfileRequest[size];
        }
    };

    @JsonObject
    public static class SubSpecialities implements Parcelable {

        @JsonField(name = "name")
        public String name;
        @JsonField(name = "subSpecialityId")
        public int subSpecialityId;
        @JsonField(name = "id")
        public int id;

        /**
         * Leaves id at 0; only name and subSpecialityId are set.
         */
        public SubSpecialities(String name, int subSpecialityId) {
            this.name = name;
            this.subSpecialityId = subSpecialityId;
        }

        public SubSpecialities() {
        }

        /**
         * Parcel order is id, name, subSpecialityId, which differs from the field declaration
         * order. writeToParcel below must keep this same order.
         */
        protected SubSpecialities(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.subSpecialityId = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.subSpecialityId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SubSpecialities> CREATOR = new Creator<SubSpecialities>() {
            @Override
            public SubSpecialities createFromParcel(Parcel source) {
                return new SubSpecialities(source);
            }

            @Override
            public SubSpecialities[] newArray(int size) {
                return new SubSpecialities[size];
            }
        };
    }

    @JsonObject
    public static class EducationDetails implements Parcelable {

        @JsonField(name = "degree")
        public String degree;
        @JsonField(name = "degreeId")
        public int degreeId;
        @JsonField(name = "endDate")
        public String endDate;
        @JsonField(name = "id")
        public String id;
        @JsonField(name = "isCurrent")
        public boolean isCurrent;
        @JsonField(name = "institute")
        public String institute;
        @JsonField(name = "instituteId")
        public int instituteId;
        @JsonField(name = "startDate")
        public String startDate;
        @JsonField(name = "yearOfPassing")
        public String yearOfPassing;

        public EducationDetails() {
        }

        /**
         * Copies only degree, institute, yearOfPassing and id. degreeId and instituteId stay 0,
         * isCurrent stays false, and endDate and startDate stay null, so JSON built from such an
         * entry sends "degreeId":0 and "instituteId":0.
         */
        public EducationDetails(Educations educationDetails) {
            this.degree = educationDetails.degree;
            this.institute = educationDetails.institute;
            this.yearOfPassing = educationDetails.yearOfPassing;
            this.id = educationDetails.id;
        }

        protected EducationDetails(Parcel in) {
            this.degree = in.readString();
            this.degreeId = in.readInt();
            this.endDate = in.readString();
            this.id = in.readString();
            this.institute = in.readString();
            this.instituteId = in.readInt();
            // isCurrent is stored as one byte, 1 for true and 0 otherwise. Any nonzero byte reads
            // back as true.
            this.isCurrent = in.readByte() != 0;
            this.startDate = in.readString();
            this.yearOfPassing = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.degree);
            dest.writeInt(this.degreeId);
            dest.writeString(this.endDate);
            dest.writeString(this.id);
            dest.writeString(this.institute);
            dest.writeInt(this.instituteId);
            dest.writeByte(this.isCurrent ? (byte) 1 : (byte) 0);
            dest.writeString(this.startDate);
            dest.writeString(this.yearOfPassing);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EducationDetails> CREATOR = new Creator<EducationDetails>() {
            @Override
            public EducationDetails createFromParcel(Parcel source) {
                return new EducationDetails(source);
            }

            @Override
            public EducationDetails[] newArray(int size) {
                return new EducationDetails[size];
            }
        };
    }

    @JsonObject
    public static class PersonalDetail implements Parcelable {

        @JsonField(name = "city")
        public String city;
        /**
         * dateOfBirth and dob are independent longs, each with its own JSON key and its own Parcel
         * slot.
         */
        @JsonField(name = "dateOfBirth")
        public long dateOfBirth;
        @JsonField(name = "dob")
        public long dob;
        @JsonField(name = "firstName")
        public String firstName;
        @JsonField(name = "gender")
        public String gender;
        @JsonField(name = "languages")
        public String languages;
        @JsonField(name = "lastName")
        public String lastName;
        @JsonField(name = "namePrefix")
        public String namePrefix;
        @JsonField(name = "profilePic")
        public String profilePic;
        @JsonField(name = "thumbUrl")
        public String thumbUrl;

        public PersonalDetail() {
        }

        protected PersonalDetail(Parcel in) {
            this.city = in.readString();
            this.dateOfBirth = in.readLong();
            this.firstName = in.readString();
            this.gender = in.readString();
            this.languages = in.readString();
            this.lastName = in.readString();
            this.namePrefix = in.readString();
            this.profilePic = in.readString();
            this.thumbUrl = in.readString();
            // dob is read last, after thumbUrl, matching its position at the end of writeToParcel
            // rather than its place among the fields.
            this.dob = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.city);
            dest.writeLong(this.dateOfBirth);
            dest.writeString(this.firstName);
            dest.writeString(this.gender);
            dest.writeString(this.languages);
            dest.writeString(this.lastName);
            dest.writeString(this.namePrefix);
            dest.writeString(this.profilePic);
            dest.writeString(this.thumbUrl);
            dest.writeLong(this.dob);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PersonalDetail> CREATOR = new Creator<PersonalDetail>() {
            @Override
            public PersonalDetail createFromParcel(Parcel source) {
                return new PersonalDetail(source);
            }

            @Override
            public PersonalDetail[] newArray(int size) {
                return new PersonalDetail[size];
            }
        };

        /**
         * Joins first and last names with one space, and TextUtils.isEmpty treats both null and ""
         * as absent. firstName "Asha" and lastName "Rao" give "Asha Rao", and both absent give "".
         */
        public String getFormattedName() {
            String name = "";
            if (!TextUtils.isEmpty(this.firstName)) {
                name = this.firstName;
            }

            if (!TextUtils.isEmpty(this.lastName)) {
                name = name + " " + this.lastName;
            }

            return name;
        }
    }
}
