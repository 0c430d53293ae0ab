/*
 * Holds a person's profile (names, identifiers, demographics, body measurements and counters) and
 * builds display strings from it. An instance comes from one of three sources: LoganSquare JSON
 * mapping of the annotated fields, a database row through the Cursor constructor, or an Android
 * Parcel through CREATOR and the Parcel constructor. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them. Private helpers turn age, height and weight into
 * text, and the public formatting methods join those pieces with gender, city or name parts,
 * skipping the parts that are empty.
 */
package com.valderix.im4a.object;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.utils.RavenUtils;

import java.util.Locale;

@JsonObject
public class Contact implements Parcelable {
    @JsonField(name = "firstName")
    private String firstName;
    @JsonField(name = "lastName")
    private String lastName;
    @JsonField(name = "type")
    private String type;
    @JsonField(name = "uid")
    private String uid;//code
    @JsonField(name = "gender")
    private String gender;
    @JsonField(name = "nameInitials")
    private String nameInitials;
    @JsonField(name = "city")
    private String city;
    @JsonField(name = "namePrefix")
    private String namePrefix;
    @JsonField(name = "picUrl")
    private String picUrl;
    @JsonField(name = "userName")
    private String userName;
    @JsonField(name = "speciality")
    private String speciality;
    @JsonField(name = "degrees")
    private String degrees;
    @JsonField(name = "answerCount")
    private int answerCount;
    @JsonField(name = "doctorExperience")
    private int doctorExperience;
    @JsonField(name = "peopleHelped")
    private int peopleHelped;
    @JsonField(name = "ageYears")
    private int ageYears;
    @JsonField(name = "ageMonths")
    private int ageMonths;
    /**
     * Height and weight of 0 mean no value; every formatting method skips a value that is not
     * positive.
     */
    @JsonField(name = "height")
    private double height;
    @JsonField(name = "heightUnit")
    private String heightUnit;
    @JsonField(name = "weight")
    private double weight;
    @JsonField(name = "weightUnit")
    private String weightUnit;
    /**
     * Public, and the JSON mapper assigns it directly instead of through a setter.
     */
    @JsonField(name = "clinicName")
    public String clinicName;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNameInitials() {
        return nameInitials;
    }

    public void setNameInitials(String nameInitials) {
        this.nameInitials = nameInitials;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getDegrees() {
        return degrees;
    }

    public void setDegrees(String degrees) {
        this.degrees = degrees;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getDoctorExperience() {
        return doctorExperience;
    }

    public void setDoctorExperience(int doctorExperience) {
        this.doctorExperience = doctorExperience;
    }

    public int getPeopleHelped() {
        return peopleHelped;
    }

    public void setPeopleHelped(int peopleHelped) {
        this.peopleHelped = peopleHelped;
    }

    public int getAgeYears() {
        return ageYears;
    }

    public void setAgeYears(int ageYears) {
        this.ageYears = ageYears;
    }

    public int getAgeMonths() {
        return ageMonths;
    }

    public void setAgeMonths(int ageMonths) {
        this.ageMonths = ageMonths;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    /**
     * Reads the row at the cursor's current position. Text columns map straight onto fields, with
     * "code" feeding uid and "person_type" feeding type; userName, degrees, clinicName and the
     * three counters are not read here and keep their defaults.
     */
    public Contact(Cursor contactCursor) {
        try {
            this.setFirstName(contactCursor.getString(contactCursor.getColumnIndex("first_name")));
            this.setLastName(contactCursor.getString(contactCursor.getColumnIndex("last_name")));
            this.setUid(contactCursor.getString(contactCursor.getColumnIndex("code")));
            this.setPicUrl(contactCursor.getString(contactCursor.getColumnIndex("pic_url")));
            this.setType(contactCursor.getString(contactCursor.getColumnIndex("person_type")));
            this.setNameInitials(contactCursor.getString(contactCursor.getColumnIndex("name_initials")));
            this.setSpeciality(contactCursor.getString(contactCursor.getColumnIndex("speciality")));
            this.setNamePrefix(contactCursor.getString(contactCursor.getColumnIndex("name_prefix")));
            this.setGender(contactCursor.getString(contactCursor.getColumnIndex("gender")));
            this.setHeightUnit(contactCursor.getString(contactCursor.getColumnIndex("height_unit")));
            this.setWeightUnit(contactCursor.getString(contactCursor.getColumnIndex("weight_unit")));

            // Numeric columns are read as text and parsed only when non-empty, so a null or blank
            // column leaves the field at 0 instead of throwing.
            String height = contactCursor.getString(contactCursor.getColumnIndex("height"));
            if (!TextUtils.isEmpty(height)) {
                this.setHeight(Double.parseDouble(height));
            }
            String ageMonths = contactCursor.getString(contactCursor.getColumnIndex("age_months"));
            if (!TextUtils.isEmpty(ageMonths)) {
                this.setAgeMonths(Integer.parseInt(ageMonths));
            }
            String ageYears = contactCursor.getString(contactCursor.getColumnIndex("age_years"));
            if (!TextUtils.isEmpty(ageYears)) {
                this.setAgeYears(Integer.parseInt(ageYears));
            }
            String weight = contactCursor.getString(contactCursor.getColumnIndex("weight"));
            if (!TextUtils.isEmpty(weight)) {
                this.setWeight(Double.parseDouble(weight));
            }
            this.setCity(contactCursor.getString(contactCursor.getColumnIndex("city")));
        } catch (Exception ex) {
            // Any failure, such as "5.5" in age_years making parseInt throw, stops reading at that
            // column, so every column after it, city included, keeps its default while the object
            // is still built.
            ex.printStackTrace();
        }
    }

    /**
     * Ages under three years are shown in months: ageYears 2 and ageMonths 5 give "29 Months".
     * From three years on only the years show, so 5 years 4 months gives "5 Years". With ageYears
     * 0 the months show alone, singular for 1 ("1 Month"). A negative ageYears, or 0 with no
     * positive months, gives null.
     */
    private String getFormattedAge() {
        if (this.ageYears > 0) {
            if (this.ageYears < 3) {
                int months = this.ageYears * 12 + this.ageMonths;
                // The unit stays plural here, since ageYears of at least 1 means at least 12
                // months.
                return String.format(Locale.getDefault(), "%d %s", months, "Months");
            } else {
                StringBuilder ageBuilder = new StringBuilder();
                if (this.ageYears > 0)
                    ageBuilder.append(this.ageYears).append(" ").append("Years");
                return ageBuilder.toString();
            }
        } else if (this.ageYears == 0 && this.ageMonths > 0) {
            return String.format(Locale.getDefault(), "%d %s", this.ageMonths, (this.ageMonths == 1) ? "Month" : "Months");
        }
        return null;
    }

    /**
     * Returns the weight followed by its unit in lower case, e.g. 12.5 with "KG" gives "12.5 kg";
     * Java's double-to-string keeps ".0", so 70 shows as "70.0 kg". A weight of 0 or below gives
     * null and the unit is not read.
     */
    private String getFormattedWeight() {
        if (this.weight > 0) {
            return this.weight + " " + this.weightUnit.toLowerCase();
        }
        return null;
    }

    /**
     * Works like getFormattedWeight: 95 with "CM" gives "95.0 cm", and 0 or below gives null.
     */
    private String getFormattedHeight() {
        if (this.height > 0) {
            return this.height + " " + this.heightUnit.toLowerCase();
        }
        return null;
    }

    /**
     * Joins gender, age, height and weight in that order, with " • " between the parts that are
     * present. Example: gender "Male", ageYears 2, ageMonths 5, height 0 and weight 12.5 "KG" give
     * "Male • 29 Months • 12.5 kg". Returns null rather than an empty string when no part is
     * present.
     */
    public String getContactFormattedAdditionalData() {
        StringBuilder formattedAdditionalData = new StringBuilder("");

        String height = getFormattedHeight();
        String weight = getFormattedWeight();
        String age = getFormattedAge();

        if (!TextUtils.isEmpty(this.gender)) {
            formattedAdditionalData.append(this.gender);
        }
        if (age != null) {
            // The separator is added only when text already precedes it, so the result never
            // starts with one.
            if (!TextUtils.isEmpty(formattedAdditionalData))
                formattedAdditionalData.append(" \u2022 ");
            formattedAdditionalData.append(age);
        }
        if (height != null) {
            if (!TextUtils.isEmpty(formattedAdditionalData))
                formattedAdditionalData.append(" \u2022 ");
            formattedAdditionalData.append(height);
        }
        if (weight != null) {
            if (!TextUtils.isEmpty(formattedAdditionalData))
                formattedAdditionalData.append(" \u2022 ");
            formattedAdditionalData.append(weight);
        }

        if (!TextUtils.isEmpty(formattedAdditionalData.toString())) {
            return formattedAdditionalData.toString();
        } else {
            return null;
        }
    }

    /**
     * Unlike getContactFormattedAdditionalData, this returns an empty string, never null, when no
     * part is present. Gender goes through RavenUtils.getFormattedString first, age follows after
     * a comma and city after " • ". With no gender, age 7 Years and city "Pune" the result is "7
     * Years • Pune".
     */
    public String getFormattedInfo() {
        StringBuilder formattedAdditionalData = new StringBuilder("");

        String age = getFormattedAge();

        if (!TextUtils.isEmpty(this.gender)) {
            formattedAdditionalData.append(RavenUtils.getFormattedString(this.gender));
        }
        if (age != null) {
            if (!TextUtils.isEmpty(formattedAdditionalData))
                formattedAdditionalData.append(", ");
            formattedAdditionalData.append(age);
        }
        if (!TextUtils.isEmpty(this.city)) {
            if (!TextUtils.isEmpty(formattedAdditionalData))
                formattedAdditionalData.append(" \u2022 ");
            formattedAdditionalData.append(this.city);
        }

        return formattedAdditionalData.toString();
    }

    /**
     * Returns "Ht: 95.0 cm • Wt: 12.5 kg" when both are positive, only the "Wt:" or "Ht:" part
     * when one is, and null when neither is.
     */
    public String getFormattedHeightWeight() {
        String height = getFormattedHeight();
        String weight = getFormattedWeight();

        if (!TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight)) {
            return String.format("Ht: %s \u2022 Wt: %s", height, weight);
        } else if (TextUtils.isEmpty(height) && !TextUtils.isEmpty(weight)) {
            return String.format("Wt: %s", weight);
        } else if (!TextUtils.isEmpty(height)) {
            return String.format("Ht: %s", height);
        }

        return null;
    }

    /**
     * Joins namePrefix, firstName and lastName with single spaces, skipping empty ones, so prefix
     * "Dr." with lastName "Smith" gives "Dr. Smith". Returns "" when all three are empty.
     */
    public String getFormattedName() {
        StringBuilder stringBuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(this.getNamePrefix())) {
            stringBuilder.append(this.getNamePrefix());
        }

        if (!TextUtils.isEmpty(this.getFirstName())) {
            if (!TextUtils.isEmpty(stringBuilder.toString()))
                stringBuilder.append(" ");
            stringBuilder.append(this.getFirstName());
        }

        if (!TextUtils.isEmpty(this.getLastName())) {
            if (!TextUtils.isEmpty(stringBuilder.toString()))
                stringBuilder.append(" ");
            stringBuilder.append(this.getLastName());
        }
        return stringBuilder.toString();
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; createFromParcel delegates
     * to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<Contact> CREATOR = new Parcelable.Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The JSON mapper needs this no-argument constructor, since it creates the instance before
     * filling it.
     */
    public Contact() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.type);
        dest.writeString(this.uid);
        dest.writeString(this.gender);
        dest.writeString(this.nameInitials);
        dest.writeString(this.city);
        dest.writeString(this.namePrefix);
        dest.writeString(this.picUrl);
        dest.writeString(this.userName);
        dest.writeString(this.speciality);
        dest.writeString(this.degrees);
        dest.writeInt(this.answerCount);
        dest.writeInt(this.doctorExperience);
        dest.writeInt(this.peopleHelped);
        dest.writeInt(this.ageYears);
        dest.writeInt(this.ageMonths);
        dest.writeDouble(this.height);
        dest.writeString(this.heightUnit);
        dest.writeDouble(this.weight);
        dest.writeString(this.weightUnit);
        dest.writeString(this.clinicName);
    }

    /**
     * Mirrors writeToParcel read for read; for example, height must be the first double read after
     * the five ints.
     */
    protected Contact(Parcel in) {
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.type = in.readString();
        this.uid = in.readString();
        this.gender = in.readString();
        this.nameInitials = in.readString();
        this.city = in.readString();
        this.namePrefix = in.readString();
        this.picUrl = in.readString();
        this.userName = in.readString();
        this.speciality = in.readString();
        this.degrees = in.readString();
        this.answerCount = in.readInt();
        this.doctorExperience = in.readInt();
        this.peopleHelped = in.readInt();
        this.ageYears = in.readInt();
        this.ageMonths = in.readInt();
        this.height = in.readDouble();
        this.heightUnit = in.readString();
        this.weight = in.readDouble();
        this.weightUnit = in.readString();
        this.clinicName = in.readString();
    }
}
