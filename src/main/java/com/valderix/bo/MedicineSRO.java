/*
 * Holds one medicine entry as a numeric id plus eleven string properties. The JsonField names bind
 * it to the keys used by MedicineSRO$$JsonObjectMapper. The Parcelable methods write and read the
 * same fields in one fixed order. getFormattedName turns the name, dosage and dosage type into a
 * styled label for display.
 */
package com.valderix.bo;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.lib.composer4a.R;

@JsonObject
public class MedicineSRO extends MedicineBase implements Parcelable{

    /**
     * This is a primitive, so an entry that never set it reads as 0 rather than null.
     */
    @JsonField(name = "id")
    private long id;

    @JsonField(name = "medicineName")
    private String medicineName;

    @JsonField(name = "medicineType")
    private String medicineType;

    @JsonField(name = "medicineMasterId")
    private String medicineMasterId;

    @JsonField(name = "instruction")
    private String instruction;

    @JsonField(name = "medicineDosage")
    private String medicineDosage;

    @JsonField(name = "medicineTakeTime")
    private String medicineTakeTime;

    @JsonField(name = "medicineFrequency")
    private String medicineFrequency;

    @JsonField(name = "medicineDuration")
    private String medicineDuration;

    @JsonField(name = "medicineDosageType")
    private String medicineDosageType;

    @JsonField(name = "medicineDurationType")
    private String medicineDurationType;

    @JsonField(name = "termForDisplay")
    private String termForDisplay;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMedicineName() {
        return medicineName;
    }

    public void setMedicineName(String medicineName) {
        this.medicineName = medicineName;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public String getMedicineMasterId() {
        return medicineMasterId;
    }

    public void setMedicineMasterId(String medicineMasterId) {
        this.medicineMasterId = medicineMasterId;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getMedicineDosage() {
        return medicineDosage;
    }

    public void setMedicineDosage(String medicineDosage) {
        this.medicineDosage = medicineDosage;
    }

    public String getMedicineTakeTime() {
        return medicineTakeTime;
    }

    public void setMedicineTakeTime(String medicineTakeTime) {
        this.medicineTakeTime = medicineTakeTime;
    }

    public String getMedicineFrequency() {
        return medicineFrequency;
    }

    public void setMedicineFrequency(String medicineFrequency) {
        this.medicineFrequency = medicineFrequency;
    }

    public String getMedicineDuration() {
        return medicineDuration;
    }

    public void setMedicineDuration(String medicineDuration) {
        this.medicineDuration = medicineDuration;
    }

    public String getMedicineDosageType() {
        return medicineDosageType;
    }

    public void setMedicineDosageType(String medicineDosageType) {
        this.medicineDosageType = medicineDosageType;
    }

    public String getMedicineDurationType() {
        return medicineDurationType;
    }

    public void setMedicineDurationType(String medicineDurationType) {
        this.medicineDurationType = medicineDurationType;
    }

    public String getTermForDisplay() {
        return termForDisplay;
    }

    public void setTermForDisplay(String termForDisplay) {
        this.termForDisplay = termForDisplay;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without field names. This order must match the Parcel constructor
        // exactly, or every later value is read into the wrong field.
        dest.writeLong(this.id);
        dest.writeString(this.medicineName);
        dest.writeString(this.medicineType);
        dest.writeString(this.medicineMasterId);
        dest.writeString(this.instruction);
        dest.writeString(this.medicineDosage);
        dest.writeString(this.medicineTakeTime);
        dest.writeString(this.medicineFrequency);
        dest.writeString(this.medicineDuration);
        dest.writeString(this.medicineDosageType);
        dest.writeString(this.medicineDurationType);
        dest.writeString(this.termForDisplay);
    }

    public MedicineSRO() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them: the long first, then the eleven
     * strings.
     */
    protected MedicineSRO(Parcel in) {
        this.id = in.readLong();
        this.medicineName = in.readString();
        this.medicineType = in.readString();
        this.medicineMasterId = in.readString();
        this.instruction = in.readString();
        this.medicineDosage = in.readString();
        this.medicineTakeTime = in.readString();
        this.medicineFrequency = in.readString();
        this.medicineDuration = in.readString();
        this.medicineDosageType = in.readString();
        this.medicineDurationType = in.readString();
        this.termForDisplay = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so this
     * field's name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<MedicineSRO> CREATOR = new Parcelable.Creator<MedicineSRO>() {
        @Override
        public MedicineSRO createFromParcel(Parcel source) {
            return new MedicineSRO(source);
        }

        @Override
        public MedicineSRO[] newArray(int size) {
            // Returns an array of nulls that Parcel fills when it reads typed arrays.
            return new MedicineSRO[size];
        }
    };

    /**
     * If medicineDosage is null or empty, the plain name is returned with no styling. Otherwise
     * the result is "name (dosage type)" with the suffix shown in light grey at 80% size. For
     * example, "Paracetamol", "500" and "mg" give "Paracetamol (500 mg)", and both spans cover
     * characters 11 to 20, which is " (500 mg)".
     */
    public SpannableString getFormattedName(Context context) {
        if (!TextUtils.isEmpty(medicineDosage)) {
            String name = String.format("%s (%s %s)", medicineName, medicineDosage, medicineDosageType);
            SpannableString displayString = new SpannableString(name);
            // The span starts at medicineName.length(), so only the suffix with its leading space
            // is styled. INCLUSIVE_INCLUSIVE means text later inserted at either edge takes the
            // same style.
            displayString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.light_grey)), medicineName.length(), name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            displayString.setSpan(new RelativeSizeSpan(0.8f), medicineName.length(), name.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            return displayString;
        } else {
            return new SpannableString(medicineName);
        }
    }
}
