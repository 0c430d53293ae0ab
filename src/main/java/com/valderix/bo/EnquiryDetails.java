/*
 * Holds one enquiry record, which arrives from JSON, from a row of the enquiry_details table or
 * from a Parcel, and builds display text for it. The static row creator and FACTORY connect the
 * record to the SQL model interface, which passes each cursor row positionally into the creator.
 * The formatting methods read the public fields. Two of them cache their result in private fields
 * that are neither parcelled nor cleared, so changes to the fields after the first successful call
 * are not reflected. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.valderix.bo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.R;
import com.valderix.im4a.utils.RavenUtils;
import com.squareup.sqldelight.RowMapper;

import java.util.List;
import java.util.Locale;

@JsonObject
public class EnquiryDetails implements Parcelable, EnquiryDetailsModel {
    @JsonField(name = "enquiryId")
    public String enquiryId;
    @JsonField(name = "relation")
    public String relation;
    @JsonField(name = "patientName")
    public String patientName;
    @JsonField(name = "relativeName")
    public String relativeName;
    @JsonField(name = "gender")
    public String gender;
    @JsonField(name = "ageYears")
    public int ageYears;
    @JsonField(name = "ageMonths")
    public int ageMonths;
    @JsonField(name = "locality")
    public String locality;
    @JsonField(name = "enquiryTime")
    public long enquiryTime;
    @JsonField(name = "contextString")
    public String contextString;
    @JsonField(name = "status")
    public String status;
    @JsonField(name = "refCodeType")
    public String refCodeType;
    @JsonField(name = "displayTagName")
    public String displayTagName;
    @JsonField(name = "conversationCode")
    public String conversationCode;
    @JsonField(name = "displayName")
    public String displayName;
    @JsonField(name = "chatAllowed")
    public boolean chatAllowed;
    @JsonField(name = "callAllowed")
    public boolean callAllowed;
    @JsonField(name = "nearestDistance")
    public double nearestDistance;
    @JsonField(name = "tag")
    public String tag;
    @JsonField(name = "callHistoryStrings")
    public List<String> callHistoryStrings;

    /**
     * Builds an object from the values the row mapper reads. The int distance is widened into the
     * double field and lastCallSegment lands in tag. displayTagName and callHistoryStrings stay
     * null because no column supplies them.
     */
    private static final EnquiryDetailsModel.Creator<EnquiryDetails> ENQUIRY_DETAILS_CREATOR = new EnquiryDetailsModel.Creator<EnquiryDetails>() {
        @Override
        public EnquiryDetails create(String _id, String relation, String patientName, String relativeName, String gender, int age, int ageMonthPart, String locality, Long enquiryTime, String context, String statusValue, String refCodeType, String conversationCode, String displayName, boolean chatAllowed_, boolean callAllowed_, int distance, String lastCallSegment) {
            EnquiryDetails enquiryDetails = new EnquiryDetails();
            enquiryDetails.enquiryId = _id;
            enquiryDetails.relation = relation;
            enquiryDetails.patientName = patientName;
            enquiryDetails.relativeName = relativeName;
            enquiryDetails.gender = gender;
            enquiryDetails.ageYears = age;
            enquiryDetails.ageMonths = ageMonthPart;
            enquiryDetails.locality = locality;
            enquiryDetails.enquiryTime = enquiryTime;
            enquiryDetails.contextString = context;
            enquiryDetails.status = statusValue;
            enquiryDetails.refCodeType = refCodeType;
            enquiryDetails.conversationCode = conversationCode;
            enquiryDetails.displayName = displayName;
            enquiryDetails.callAllowed = callAllowed_;
            enquiryDetails.chatAllowed = chatAllowed_;
            enquiryDetails.nearestDistance = distance;
            enquiryDetails.tag = lastCallSegment;
            return enquiryDetails;
        }
    };

    public static final Factory<EnquiryDetails> FACTORY = new Factory<>(ENQUIRY_DETAILS_CREATOR);
    /**
     * Turns each cursor row of the select_enquiries query into an EnquiryDetails through the
     * creator above.
     */
    public static final RowMapper<EnquiryDetails> ENQUIRY_DETAILS_ROW_MAPPER = FACTORY.select_enquiriesMapper();

    /**
     * Ages under three years are shown in months, with the year part folded in: ageYears 2 and
     * ageMonths 5 gives "29 Months". From three years up only the years are shown, so 3 years 7
     * months gives "3 Years". With ageYears 0 only the month part is used, so 1 gives "1 Month".
     * When both values are zero or negative the result is null.
     */
    private String getFormattedAge() {
        if (ageYears > 0) {
            if (ageYears < 3) {
                int months = (ageYears * 12) + ageMonths;
                return (String.format(Locale.getDefault(), "%d %s", months, months == 1 ? "Month" : "Months"));
            } else {
                StringBuilder stringBuilder = new StringBuilder("");
                if (ageYears > 0) {
                    stringBuilder.append(ageYears);
                    stringBuilder.append(" ");
                    stringBuilder.append(ageYears > 1 ? "Years" : "Year");
                }
                return stringBuilder.toString();
            }
        } else if (ageYears == 0 && ageMonths > 0) {
            return (String.format(Locale.getDefault(),
                    "%d %s", ageMonths, ageMonths == 1 ? "Month" : "Months"));
        }
        return null;
    }

    private String formattedPatientInfo;

    /**
     * Joins the gender text from RavenUtils and the age with a comma, so a gender plus ageYears 2
     * and ageMonths 5 gives the gender text followed by ", 29 Months". The result is cached and
     * recomputed only while it is empty, so a record with neither gender nor age is rebuilt on
     * every call.
     */
    public String getFormattedPatientInfo() {
        if (TextUtils.isEmpty(formattedPatientInfo)) {
            StringBuilder stringBuilder = new StringBuilder("");
            if (!TextUtils.isEmpty(gender)) {
                stringBuilder.append(RavenUtils.getFormattedString(gender));
            }
            String patientAge = getFormattedAge();
            if (!TextUtils.isEmpty(patientAge)) {
                // The comma appears only when a gender precedes the age.
                if (!TextUtils.isEmpty(gender))
                    stringBuilder.append(", ");
                stringBuilder.append(patientAge);
            }
            formattedPatientInfo = stringBuilder.toString();
        }
        return (formattedPatientInfo);
    }

    /**
     * Not cached, because the relative time depends on the current clock. The time is given to
     * minute resolution, then locality and distance are appended, each after a bullet separator
     * only when text already precedes it. A nearestDistance of 2.6 is rounded to "3 km", and a
     * zero or negative distance is omitted.
     */
    public String getFormattedLocationAndTime() {
        StringBuilder stringBuilder = new StringBuilder("");
        String relativeDuration = android.text.format.DateUtils.getRelativeTimeSpanString(enquiryTime, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS, 0).toString();
        stringBuilder.append(relativeDuration);
        if (!TextUtils.isEmpty(locality)) {
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(" \u2022 ");
            }
            stringBuilder.append(locality);
        }
        if (nearestDistance > 0) {
            if (!TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(" \u2022 ");
            }
            stringBuilder.append(String.format(Locale.getDefault(), "%.0f", nearestDistance));
            stringBuilder.append(" km");
        }
        return stringBuilder.toString();
    }

    private SpannableString formattedName;

    /**
     * Appends the relative's name in brackets and colours that suffix grey, starting at the end of
     * patientName; with no relative the span has zero length. The first result is cached, so later
     * calls ignore their context and any change to the names.
     */
    public SpannableString getFormattedName(Context context) {
        if (TextUtils.isEmpty(formattedName)) {
            String name;
            if (!TextUtils.isEmpty(relativeName)) {
                name = patientName + " (enquired for " + relativeName + ")";
            } else {
                name = patientName;
            }
            formattedName = new SpannableString(name);
            formattedName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_inactive)), patientName.length(), name.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return formattedName;
    }

    /**
     * 0 declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in exactly the order the Parcel constructor reads them, so reordering either
     * side shifts every later value. Booleans travel as single bytes, and the cached display text
     * is not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(enquiryId);
        dest.writeString(relation);
        dest.writeString(patientName);
        dest.writeString(relativeName);
        dest.writeString(gender);
        dest.writeInt(ageYears);
        dest.writeInt(ageMonths);
        dest.writeString(locality);
        dest.writeLong(enquiryTime);
        dest.writeString(contextString);
        dest.writeString(status);
        dest.writeString(refCodeType);
        dest.writeString(displayTagName);
        dest.writeString(conversationCode);
        dest.writeString(displayName);
        dest.writeByte(chatAllowed ? (byte) 1 : 0);
        dest.writeByte(callAllowed ? (byte) 1 : 0);
        dest.writeDouble(nearestDistance);
        dest.writeString(tag);
        dest.writeStringList(callHistoryStrings);
    }

    public EnquiryDetails() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; any byte other than 0 is read as true.
     */
    protected EnquiryDetails(Parcel in) {
        this.enquiryId = in.readString();
        this.relation = in.readString();
        this.patientName = in.readString();
        this.relativeName = in.readString();
        this.gender = in.readString();
        this.ageYears = in.readInt();
        this.ageMonths = in.readInt();
        this.locality = in.readString();
        this.enquiryTime = in.readLong();
        this.contextString = in.readString();
        this.status = in.readString();
        this.refCodeType = in.readString();
        this.displayTagName = in.readString();
        this.conversationCode = in.readString();
        this.displayName = in.readString();
        this.chatAllowed = in.readByte() != 0;
        this.callAllowed = in.readByte() != 0;
        this.nearestDistance = in.readDouble();
        this.tag = in.readString();
        this.callHistoryStrings = in.createStringArrayList();
    }

    public boolean chatAllowed() {
        return false;
    }

    public boolean callAllowed() {
        return false;
    }

    /**
     * Lets the Android framework rebuild instances and arrays from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<EnquiryDetails> CREATOR = new Parcelable.Creator<EnquiryDetails>() {
        @Override
        public EnquiryDetails createFromParcel(Parcel source) {
            return new EnquiryDetails(source);
        }

        @Override
        public EnquiryDetails[] newArray(int size) {
            return new EnquiryDetails[size];
        }
    };
}
