/*
 * Plain data holder whose public fields LoganSquare fills from JSON through the generated mapper,
 * keyed by the @JsonField names, and which also passes between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must touch the same fields in the same order, since a
 * Parcel is read back by position, not by name. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class ProfileSRO implements Parcelable {


    @JsonField(name = "id")
    public int id;
    @JsonField(name = "username")
    public String username;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "updated")
    public long updated;
    @JsonField(name = "profilePic")
    public String profilePic;
    @JsonField(name = "profilePicThumbnail")
    public String profilePicThumbnail;
    @JsonField(name = "professionalSummary")
    public String professionalSummary;
    @JsonField(name = "shortUrl")
    public String shortUrl;
    @JsonField(name = "patientRecommendationCount")
    public int patientRecommendationCount;
    @JsonField(name = "videoSlotDuration")
    public int videoSlotDuration;
    @JsonField(name = "userEducations")
    public List<UserEducation> userEducations;
    @JsonField(name = "userMemberships")
    public List<UserMembership> userMemberships;
    @JsonField(name = "userSubSpecialities")
    public List<UserSubSpeciality> userSubSpecialities;
    @JsonField(name = "userExperiences")
    public List<UserExperience> userExperiences;
    @JsonField(name = "userClinicLocationMappings")
    public List<UserClinicLocationMapping> userClinicLocationMappings;
    @JsonField(name = "videoAvailabilities")
    public List<Availability> videoAvailabilities;
    @JsonField(name = "namePrefix")
    public String namePrefix;

    /**
     * The JSON mapper creates an empty instance with this constructor and then assigns fields one
     * at a time.
     */
    public ProfileSRO() {
    }

    @Override
    public int describeContents() {
        // 0 means no special content, such as a file descriptor, is flagged in the parceled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the read order in ProfileSRO(Parcel); a new field has to be added at
        // the same position in both, as namePrefix is last in each.
        dest.writeInt(this.id);
        dest.writeString(this.username);
        dest.writeString(this.name);
        dest.writeLong(this.updated);
        dest.writeString(this.profilePic);
        dest.writeString(this.profilePicThumbnail);
        dest.writeString(this.professionalSummary);
        dest.writeString(this.shortUrl);
        dest.writeInt(this.patientRecommendationCount);
        dest.writeInt(this.videoSlotDuration);
        // writeList sends each element through Parcel.writeValue, so every element type must be
        // one writeValue supports, such as a Parcelable or Serializable.
        dest.writeList(this.userEducations);
        dest.writeList(this.userMemberships);
        dest.writeList(this.userSubSpecialities);
        dest.writeList(this.userExperiences);
        dest.writeList(this.userClinicLocationMappings);
        // Only videoAvailabilities uses the typed form, which writes no class name per element and
        // is paired with createTypedArrayList on the read side.
        dest.writeTypedList(this.videoAvailabilities);
        dest.writeString(this.namePrefix);
    }

    protected ProfileSRO(Parcel in) {
        this.id = in.readInt();
        this.username = in.readString();
        this.name = in.readString();
        this.updated = in.readLong();
        this.profilePic = in.readString();
        this.profilePicThumbnail = in.readString();
        this.professionalSummary = in.readString();
        this.shortUrl = in.readString();
        this.patientRecommendationCount = in.readInt();
        this.videoSlotDuration = in.readInt();
        // readList fills the list it is given and adds nothing when the written list was null, so
        // a list that was null before parceling comes back empty.
        this.userEducations = new ArrayList<UserEducation>();
        in.readList(this.userEducations, UserEducation.class.getClassLoader());
        this.userMemberships = new ArrayList<UserMembership>();
        in.readList(this.userMemberships, UserMembership.class.getClassLoader());
        this.userSubSpecialities = new ArrayList<UserSubSpeciality>();
        in.readList(this.userSubSpecialities, UserSubSpeciality.class.getClassLoader());
        this.userExperiences = new ArrayList<UserExperience>();
        in.readList(this.userExperiences, UserExperience.class.getClassLoader());
        this.userClinicLocationMappings = new ArrayList<UserClinicLocationMapping>();
        in.readList(this.userClinicLocationMappings, UserClinicLocationMapping.class.getClassLoader());
        // createTypedArrayList returns null for a list written as null, so unlike the lists above
        // this field stays null through a round trip.
        this.videoAvailabilities = in.createTypedArrayList(Availability.CREATOR);
        this.namePrefix = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild one instance and newArray to allocate arrays of
     * them.
     */
    public static final Parcelable.Creator<ProfileSRO> CREATOR = new Parcelable.Creator<ProfileSRO>() {
        public ProfileSRO createFromParcel(Parcel source) {
            return new ProfileSRO(source);
        }

        public ProfileSRO[] newArray(int size) {
            return new ProfileSRO[size];
        }
    };
}
