/*
 * Holds one relative's profile in public fields that the JSON mapper fills, and builds short
 * display strings from them. getFormattedInfo joins gender, an age text and the city.
 * getFormattedHeightWeight joins height and weight with their units. Both rely on private helpers
 * that return null when a value is missing or not positive. The class is also Parcelable:
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, because
 * Parcel values are read back by position.
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.utils.RavenUtils;

import java.util.Locale;

@JsonObject
public class PatientRelative implements Parcelable {

    @JsonField(name = "id")
    public int id;

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "relation")
    public String relation;

    @JsonField(name = "dateOfBirth")
    public String dateOfBirth;

    @JsonField(name = "ageYears")
    public int ageYears;

    @JsonField(name = "ageMonths")
    public int ageMonths;

    @JsonField(name = "ageType")
    public String ageType;

    @JsonField(name = "weight")
    public int weight;

    @JsonField(name = "weightUnit")
    public String weightUnit;

    @JsonField(name = "height")
    public int height;

    @JsonField(name = "heightUnit")
    public String heightUnit;

    @JsonField(name = "gender")
    public String gender;

    @JsonField(name = "line1")
    public String line1;

    @JsonField(name = "city")
    public String city;

    @JsonField(name = "occupation")
    public String occupation;

    @JsonField(name = "localityName")
    public String localityName;

    @JsonField(name = "localityId")
    public String localityId;

    @JsonField(name = "cityId")
    public int cityId;

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; it delegates
     * to the protected Parcel constructor.
     */
    public static final Creator<PatientRelative> CREATOR = new Creator<PatientRelative>() {
        @Override
        public PatientRelative createFromParcel(Parcel in) {
            return new PatientRelative(in);
        }

        @Override
        public PatientRelative[] newArray(int size) {
            return new PatientRelative[size];
        }
    };

    /**
     * Uses only ageYears and ageMonths. With ageYears 2 and ageMonths 5 it returns 2*12+5, giving
     * "29 Months". With ageYears 3 it returns "3 Years" and the months are dropped. With ageYears
     * 0 and ageMonths 1 it returns "1 Month". When both are zero or negative it returns null.
     */
    private String getFormattedAge() {
        if (ageYears > 0) {
            // Children under three are shown in months
            if (ageYears < 3) {
                int ageMonthsCalc = (ageYears * 12) + ageMonths;
                return String.format(Locale.getDefault(), "%d %s", ageMonthsCalc, "Months");
            } else {
                StringBuilder ageBuilder = new StringBuilder();
                if (ageYears > 0) {
                    ageBuilder.append(ageYears).append(" ").append("Years");
                }
                return ageBuilder.toString();
            }
        } else if (ageYears == 0 && ageMonths > 0) {
            return String.format(Locale.getDefault(), "%d %s", ageMonths, ageMonths == 1 ? "Month" : "Months");
        } else {
            return null;
        }
    }

    /**
     * For weight 70 and unit "KG" it returns "70 kg". A weight of zero or below returns null, and
     * in that case weightUnit is never read.
     */
    private String getFormattedWeight() {
        StringBuilder weightBuilder = null;
        if (weight > 0) {
            weightBuilder = new StringBuilder();
            weightBuilder.append(weight).append(" ").append(weightUnit.toLowerCase());
        }
        if (weightBuilder != null) {
            return weightBuilder.toString();
        }
        return null;
    }

    /**
     * Works the same way as getFormattedWeight: height 170 with unit "CM" gives "170 cm", and a
     * height of zero or below gives null.
     */
    private String getFormattedHeight() {
        StringBuilder heightBuilder = null;

        if (height > 0) {
            heightBuilder = new StringBuilder("");
            heightBuilder.append(height).append(" ").append(heightUnit.toLowerCase());
        }

        if (heightBuilder != null) {
            return heightBuilder.toString();
        }
        return null;
    }

    /**
     * Gender comes first, passed through RavenUtils.getFormattedString. The age follows after ", "
     * and the city after a bullet, and each separator is added only if text already precedes it.
     * With only a city set, the result is just the city name. The method never returns null: with
     * nothing set it returns "".
     */
    public String getFormattedInfo() {

        StringBuilder formattedAdditionalData = new StringBuilder("");
        String formattedAge = getFormattedAge();

        if (!TextUtils.isEmpty(gender)) {
            formattedAdditionalData.append(RavenUtils.getFormattedString(gender));
        }
        if (formattedAge != null) {

            // TextUtils.isEmpty takes any CharSequence, so here it tests the builder's current
            // length.
            if (!TextUtils.isEmpty(formattedAdditionalData)) {
                formattedAdditionalData.append(", ");
            }

            formattedAdditionalData.append(formattedAge);
        }

        if (!TextUtils.isEmpty(city)) {

            if (!TextUtils.isEmpty(formattedAdditionalData)) {
                formattedAdditionalData.append(" \u2022 ");
            }

            formattedAdditionalData.append(city);
        }

        return formattedAdditionalData.toString();

    }

    /**
     * Returns one of four shapes. Both values give "Ht: 170 cm • Wt: 70 kg", only weight gives
     * "Wt: 70 kg", only height gives "Ht: 170 cm", and neither gives null. The helpers return null
     * rather than "", so these isEmpty checks act as null checks.
     */
    public String getFormattedHeightWeight() {

        String formattedHeight = getFormattedHeight();
        String formattedWeight = getFormattedWeight();

        if (!TextUtils.isEmpty(formattedHeight) && !TextUtils.isEmpty(formattedWeight)) {
            return String.format("Ht: %s \u2022 Wt: %s", formattedHeight, formattedWeight);
        } else if (TextUtils.isEmpty(formattedHeight) && !TextUtils.isEmpty(formattedWeight)) {
            return String.format("Wt: %s", formattedWeight);
        } else if (!TextUtils.isEmpty(formattedHeight)) {
            return String.format("Ht: %s", formattedHeight);
        } else {
            return null;
        }
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.relation);
        dest.writeString(this.dateOfBirth);
        dest.writeInt(this.ageYears);
        dest.writeInt(this.ageMonths);
        dest.writeString(this.ageType);
        dest.writeInt(this.weight);
        dest.writeString(this.weightUnit);
        dest.writeInt(this.height);
        dest.writeString(this.heightUnit);
        dest.writeString(this.gender);
        dest.writeString(this.line1);
        dest.writeString(this.city);
        dest.writeString(this.occupation);
        dest.writeString(this.localityName);
        dest.writeString(this.localityId);
        dest.writeInt(this.cityId);
    }

    /**
     * The JSON mapper needs this no-argument constructor, since it creates an empty instance and
     * then assigns fields one by one.
     */
    public PatientRelative() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; instances normally come from
     * CREATOR.
     */
    protected PatientRelative(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.relation = in.readString();
        this.dateOfBirth = in.readString();
        this.ageYears = in.readInt();
        this.ageMonths = in.readInt();
        this.ageType = in.readString();
        this.weight = in.readInt();
        this.weightUnit = in.readString();
        this.height = in.readInt();
        this.heightUnit = in.readString();
        this.gender = in.readString();
        this.line1 = in.readString();
        this.city = in.readString();
        this.occupation = in.readString();
        this.localityName = in.readString();
        this.localityId = in.readString();
        this.cityId = in.readInt();
    }
}
