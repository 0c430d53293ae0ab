/*
 * Holds the profile part of a response, filled from JSON by LoganSquare through the @JsonField
 * names and passed between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must keep the same field order, because a Parcel is read back by position. The
 * static helpers turn education, sub-speciality and registration data into single display strings.
 */
package com.valderix.network.data.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.network.data.request.UpdateProfileRequest;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class UserProfileResponse extends BaseResponseModel implements Parcelable {
    @JsonField(name = "personalDetail")
    public UpdateProfileRequest.PersonalDetail personalDetail;
    @JsonField(name = "registrationDetail")
    public RegistrationDetail registrationDetail;
    @JsonField(name = "speciality")
    public SpecialityResponse.Speciality speciality;
    @JsonField(name = "educationDetails")
    public List<UpdateProfileRequest.EducationDetails> educationDetails;
    @JsonField(name = "nuxPendingSteps")
    public ArrayList<String> nuxPendingSteps;
    @JsonField(name = "status")
    public BaseResponseModel.Status status;

    @JsonField(name = "subSpecialities")
    public List<UpdateProfileRequest.SubSpecialities> subSpecialities;

    public static final Creator<UserProfileResponse> CREATOR = new Creator<UserProfileResponse>() {
        @Override
        public UserProfileResponse createFromParcel(Parcel source) {
            return new UserProfileResponse(source);
        }

        @Override
        public UserProfileResponse[] newArray(int size) {
            return new UserProfileResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is personalDetail, registrationDetail, speciality, status, then the
        // three lists. The Parcel constructor reads in exactly this order, so a new field must go
        // at the same position in both.
        dest.writeParcelable(this.personalDetail, flags);
        dest.writeParcelable(this.registrationDetail, flags);
        dest.writeParcelable(this.speciality, flags);
        dest.writeParcelable(this.status, flags);
        // writeTypedList records a null list, so createTypedArrayList gives null back rather than
        // an empty list.
        dest.writeTypedList(this.educationDetails);
        dest.writeStringList(this.nuxPendingSteps);
        dest.writeTypedList(subSpecialities);
    }

    public UserProfileResponse() {
    }

    protected UserProfileResponse(Parcel in) {
        // Each nested Parcelable is read with its own class's loader, which readParcelable uses to
        // find the class named in the parcel.
        this.personalDetail = in.readParcelable(UpdateProfileRequest.PersonalDetail.class.getClassLoader());
        this.registrationDetail = in.readParcelable(RegistrationDetail.class.getClassLoader());
        this.speciality = in.readParcelable(SpecialityResponse.Speciality.class.getClassLoader());
        // Status resolves to BaseResponseModel.Status through inheritance.
        this.status = in.readParcelable(Status.class.getClassLoader());
        this.educationDetails = in.createTypedArrayList(UpdateProfileRequest.EducationDetails.CREATOR);
        this.nuxPendingSteps = in.createStringArrayList();
        this.subSpecialities = in.createTypedArrayList(UpdateProfileRequest.SubSpecialities.CREATOR);
    }

    public static String getFormattedEducationDetails(List<UpdateProfileRequest.EducationDetails> educationDetailsList) {
        StringBuilder stringBuilder = new StringBuilder();
        // i counts the items appended so far, and a newline follows each item except the last. For
        // two entries: after the first, i is 1 and 1 <= 1 adds \n; after the second, i is 2 and 2
        // <= 1 adds nothing. That gives "degree, institute, year\ndegree, institute, year", and an
        // empty list gives an empty string.
        int i = 0, size = educationDetailsList.size();
        for (UpdateProfileRequest.EducationDetails educationDetails : educationDetailsList) {
            // Fields are appended without null checks, and StringBuilder writes a null field as
            // the text null.
            stringBuilder.append(educationDetails.degree);
            stringBuilder.append(", ");
            stringBuilder.append(educationDetails.institute);
            stringBuilder.append(", ");
            stringBuilder.append(educationDetails.yearOfPassing);
            i = i + 1;
            if (i <= size - 1) {
                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }

    public static String getFormattedSubSpecialities(List<UpdateProfileRequest.SubSpecialities> subSpecialitiesList) {
        StringBuilder stringBuilder = new StringBuilder();
        // Same counting as above with ", " as the separator: names A and B give "A, B".
        int i = 0, size = subSpecialitiesList.size();
        for (UpdateProfileRequest.SubSpecialities subSpecialities : subSpecialitiesList) {
            stringBuilder.append(subSpecialities.name);
            i = i + 1;
            if (i <= size - 1) {
                stringBuilder.append(", ");
            }
        }
        return stringBuilder.toString();
    }

    public static String getFormattedRegistrationDetails(RegistrationDetail registrationDetail) {
        StringBuilder stringBuilder = new StringBuilder();
        // mrn always comes first. Each of the other two parts is added with a " - " prefix only
        // when TextUtils.isEmpty finds it non-empty. For mrn A1, an empty authority and year 2010,
        // the result is "A1 - 2010".
        stringBuilder.append(registrationDetail.mrn);

        if (!TextUtils.isEmpty(registrationDetail.mrnIssuingAuthority)) {
            stringBuilder.append(" - ");
            stringBuilder.append(registrationDetail.mrnIssuingAuthority);
        }

        if (!TextUtils.isEmpty(registrationDetail.year)) {
            stringBuilder.append(" - ");
            stringBuilder.append(registrationDetail.year);
        }
        return stringBuilder.toString();
    }


    @JsonObject
    public static class RegistrationDetail implements Parcelable {
        public static final Creator<RegistrationDetail> CREATOR = new Creator<RegistrationDetail>() {
            @Override
            public RegistrationDetail createFromParcel(Parcel source) {
                return new RegistrationDetail(source);
            }

            @Override
            public RegistrationDetail[] newArray(int size) {
                return new RegistrationDetail[size];
            }
        };
        @JsonField(name = "editable")
        public boolean editable;
        @JsonField(name = "mrn")
        public String mrn;
        @JsonField(name = "mrnIssuingAuthority")
        public String mrnIssuingAuthority;
        @JsonField(name = "year")
        public String year;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // editable is stored as one byte, 1 for true and 0 for false, and the constructor
            // treats any non-zero byte as true. The order editable, mrn, mrnIssuingAuthority, year
            // must match the constructor.
            dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
            dest.writeString(this.mrn);
            dest.writeString(this.mrnIssuingAuthority);
            dest.writeString(this.year);
        }

        public RegistrationDetail() {
        }

        protected RegistrationDetail(Parcel in) {
            this.editable = in.readByte() != 0;
            this.mrn = in.readString();
            this.mrnIssuingAuthority = in.readString();
            this.year = in.readString();
        }
    }
}
