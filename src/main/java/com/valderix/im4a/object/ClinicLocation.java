/*
 * Holds a clinic location's address parts, coordinates, phone, display flags and photos, mapped to
 * JSON by key through the annotations and written to an Android Parcel in a fixed field order. It
 * also builds a one-line address string and bases identity on id: equals compares ids without
 * regard to case, and hashCode folds case the same way so equal locations share a hash. toString
 * returns friendlyName, which is null when unset.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class ClinicLocation implements Parcelable {
    @JsonField(name = "id")
    public String id;
    @JsonField(name = "name")
    public String name;
    @JsonField(name = "line1")
    public String line1;
    @JsonField(name = "city")
    public String city;
    @JsonField(name = "state")
    public String state;
    @JsonField(name = "pincode")
    public String pincode;
    @JsonField(name = "accountCode")
    public String accountCode;
    @JsonField(name = "practiceStatement")
    public String practiceStatement;
    @JsonField(name = "latitude")
    public String latitude;
    @JsonField(name = "longitude")
    public String longitude;
    @JsonField(name = "phone")
    public String phone;
    @JsonField(name = "country")
    public String country;
    @JsonField(name = "editable")
    public boolean editable;
    @JsonField(name = "friendlyName")
    public String friendlyName;
    @JsonField(name = "slug")
    public String slug;
    @JsonField(name = "webViewEnabled")
    public boolean webViewEnabled;
    @JsonField(name = "photos")
    public List<Photo> photos;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.line1);
        dest.writeString(this.city);
        dest.writeString(this.state);
        dest.writeString(this.pincode);
        dest.writeString(this.accountCode);
        dest.writeString(this.practiceStatement);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.phone);
        dest.writeString(this.country);
        // Booleans go through the Parcel as one byte, 1 or 0, and read back as true when non-zero;
        // the constructor must read fields in this same order.
        dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
        dest.writeString(this.friendlyName);
        dest.writeString(this.slug);
        dest.writeByte(this.webViewEnabled ? (byte) 1 : (byte) 0);
        dest.writeList(this.photos);
    }

    public ClinicLocation() {
    }

    public ClinicLocation(String id) {
        this.id = id;
    }

    protected ClinicLocation(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.line1 = in.readString();
        this.city = in.readString();
        this.state = in.readString();
        this.pincode = in.readString();
        this.accountCode = in.readString();
        this.practiceStatement = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.phone = in.readString();
        this.country = in.readString();
        this.editable = in.readByte() != 0;
        this.friendlyName = in.readString();
        this.slug = in.readString();
        this.webViewEnabled = in.readByte() != 0;
        // photos is never null after unparcelling: a null list written by writeList is read back
        // into this fresh ArrayList as an empty list.
        this.photos = new ArrayList<>();
        in.readList(this.photos, Photo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ClinicLocation> CREATOR = new Parcelable.Creator<ClinicLocation>() {
        @Override
        public ClinicLocation createFromParcel(Parcel source) {
            return new ClinicLocation(source);
        }

        @Override
        public ClinicLocation[] newArray(int size) {
            return new ClinicLocation[size];
        }
    };

    /**
     * Neither annotated nor parcelled, so slotDuration is lost through JSON mapping and through a
     * Parcel round trip, and stays null unless set in code.
     */
    public String slotDuration;

    @Override
    public String toString() {
        return friendlyName;
    }

    /**
     * Joins the non-empty parts in the order line1, city, state, pincode, putting ", " before city
     * and state and " - " before pincode, and adds a separator only when text already comes before
     * it. For example line1 "L", no city, state "S" and pincode "P" give "L, S - P", and only
     * pincode "P" gives "P"; with every part empty the result is an empty string.
     */
    public String getFormattedAddress() {
        StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(line1))
            sb.append(line1);

        if (!TextUtils.isEmpty(city)) {
            if (!TextUtils.isEmpty(line1))
                sb.append(", ");
            sb.append(city);
        }

        if (!TextUtils.isEmpty(state)) {
            if (!TextUtils.isEmpty(sb.toString()))
                sb.append(", ");
            sb.append(state);
        }

        if (!TextUtils.isEmpty(pincode)) {
            if (!TextUtils.isEmpty(sb.toString()))
                sb.append(" - ");
            sb.append(pincode);
        }

        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Null, another type or a missing id falls back to Object identity equality. Two
        // ClinicLocations are equal when their ids match, ignoring case.
        if (o == null || !(o instanceof ClinicLocation)) {
            return super.equals(o);
        }

        String otherId = ((ClinicLocation) o).id;
        if (otherId == null || this.id == null) {
            return super.equals(o);
        }

        return otherId.equalsIgnoreCase(this.id);
    }

    @Override
    public int hashCode() {
        // With no id the identity hash is used, matching the identity fallback in equals.
        if (id == null) {
            return super.hashCode();
        }
        int h = 0;
        for (int i = 0; i < id.length(); i++) {
            // Each character is upper-cased then lower-cased so ids equal under equalsIgnoreCase
            // hash alike; for example "Ab" and "aB" both give 31 * 97 + 98 = 3105.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
        }
        return h;
    }
}
