/*
 * Holds one prescription line as three int fields and ten string fields, each with a getter and
 * setter. The @JsonField names drive the LoganSquare mapper, which builds instances with the
 * no-argument constructor and fills them through the setters. The same thirteen fields are packed
 * into an Android Parcel by writeToParcel and read back by the Parcel constructor through CREATOR,
 * so those two methods must keep one order.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class PrescriptionSROs implements Parcelable {

    /**
     * Int fields default to 0 and cannot be null, so JSON output always includes them.
     */
    @JsonField(name = "id")
    private int id;

    @JsonField(name = "medicineId")
    private int medicineId;

    @JsonField(name = "medicineMasterId")
    private int medicineMasterId;

    /**
     * String fields stay null until set; a null value is omitted from JSON but still written to a
     * Parcel.
     */
    @JsonField(name = "medicineName")
    private String medicineName;

    @JsonField(name = "medicineType")
    private String medicineType;

    @JsonField(name = "medicineFrequency")
    private String medicineFrequency;

    @JsonField(name = "medicineDosage")
    private String medicineDosage;

    @JsonField(name = "medicineDosageType")
    private String medicineDosageType;

    @JsonField(name = "medicineTakeTime")
    private String medicineTakeTime;

    @JsonField(name = "medicineDuration")
    private String medicineDuration;

    @JsonField(name = "medicineDurationType")
    private String medicineDurationType;

    @JsonField(name = "medicineInstruction")
    private String medicineInstruction;

    @JsonField(name = "medicineTableName")
    private String medicineTableName;

    public int getMedicineMasterId() {
        return medicineMasterId;
    }

    public void setMedicineMasterId(int medicineMasterId) {
        this.medicineMasterId = medicineMasterId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMedicineId() {
        return medicineId;
    }

    public void setMedicineId(int medicineId) {
        this.medicineId = medicineId;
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


    public String getMedicineFrequency() {
        return medicineFrequency;
    }

    public void setMedicineFrequency(String medicineFrequency) {
        this.medicineFrequency = medicineFrequency;
    }

    public String getMedicineDosage() {
        return medicineDosage;
    }

    public void setMedicineDosage(String medicineDosage) {
        this.medicineDosage = medicineDosage;
    }

    public String getMedicineDosageType() {
        return medicineDosageType;
    }

    public void setMedicineDosageType(String medicineDosageType) {
        this.medicineDosageType = medicineDosageType;
    }

    public String getMedicineTakeTime() {
        return medicineTakeTime;
    }

    public void setMedicineTakeTime(String medicineTakeTime) {
        this.medicineTakeTime = medicineTakeTime;
    }

    public String getMedicineDuration() {
        return medicineDuration;
    }

    public void setMedicineDuration(String medicineDuration) {
        this.medicineDuration = medicineDuration;
    }

    public String getMedicineDurationType() {
        return medicineDurationType;
    }

    public void setMedicineDurationType(String medicineDurationType) {
        this.medicineDurationType = medicineDurationType;
    }

    public String getMedicineInstruction() {
        return medicineInstruction;
    }

    public void setMedicineInstruction(String medicineInstruction) {
        this.medicineInstruction = medicineInstruction;
    }

    public String getMedicineTableName() {
        return medicineTableName;
    }

    public void setMedicineTableName(String medicineTableName) {
        this.medicineTableName = medicineTableName;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the three ints and then the ten strings; the Parcel constructor must read them in
     * exactly this order, since a Parcel stores values by position, not by name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.medicineId);
        dest.writeInt(this.medicineMasterId);
        // writeString accepts null and readString returns it as null, so unset strings survive the
        // trip.
        dest.writeString(this.medicineName);
        dest.writeString(this.medicineType);
        dest.writeString(this.medicineFrequency);
        dest.writeString(this.medicineDosage);
        dest.writeString(this.medicineDosageType);
        dest.writeString(this.medicineTakeTime);
        dest.writeString(this.medicineDuration);
        dest.writeString(this.medicineDurationType);
        dest.writeString(this.medicineInstruction);
        dest.writeString(this.medicineTableName);
    }

    /**
     * Required by the JSON mapper, which creates an empty instance before calling the setters.
     */
    public PrescriptionSROs() {
    }

    /**
     * Reads values back in the order writeToParcel wrote them; adding a field means adding it at
     * the same position in both methods, or every later value shifts into the wrong field.
     */
    protected PrescriptionSROs(Parcel in) {
        this.id = in.readInt();
        this.medicineId = in.readInt();
        this.medicineMasterId = in.readInt();
        this.medicineName = in.readString();
        this.medicineType = in.readString();
        this.medicineFrequency = in.readString();
        this.medicineDosage = in.readString();
        this.medicineDosageType = in.readString();
        this.medicineTakeTime = in.readString();
        this.medicineDuration = in.readString();
        this.medicineDurationType = in.readString();
        this.medicineInstruction = in.readString();
        this.medicineTableName = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<PrescriptionSROs> CREATOR = new Parcelable.Creator<PrescriptionSROs>() {
        public PrescriptionSROs createFromParcel(Parcel source) {
            return new PrescriptionSROs(source);
        }

        // Returns an array whose slots are all null, to be filled by the caller.
        public PrescriptionSROs[] newArray(int size) {
            return new PrescriptionSROs[size];
        }
    };
}
