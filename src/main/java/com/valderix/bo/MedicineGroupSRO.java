/*
 * Model for a named medicine group that LoganSquare fills from JSON and that Android can carry in
 * a Parcel. The Parcel constructor and writeToParcel must read and write the same four values in
 * the same order: id, medicineName, medicineType, then the medicines list, whose elements are
 * written and rebuilt through MedicineSRO and its CREATOR.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

/**
 * A named group of medicines that can be prescribed together.
 */
@JsonObject
public class MedicineGroupSRO extends MedicineBase implements Parcelable {

    @JsonField(name = "id")
    long id;
    @JsonField(name = "medicineName")
    String medicineName;
    @JsonField(name = "medicineType")
    String medicineType;
    /**
     * Left null when the key is absent; nothing in this class creates an empty list.
     */
    @JsonField(name = "medicines")
    List<MedicineSRO> medicines;

    public MedicineGroupSRO() {
    }

    protected MedicineGroupSRO(Parcel in) {
        id = in.readLong();
        medicineName = in.readString();
        medicineType = in.readString();
        // createTypedArrayList returns null when writeTypedList was given a null list, so a null
        // medicines field stays null across the round trip.
        medicines = in.createTypedArrayList(MedicineSRO.CREATOR);
    }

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

    public List<MedicineSRO> getMedicines() {
        return medicines;
    }

    public void setMedicines(List<MedicineSRO> medicines) {
        this.medicines = medicines;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(medicineName);
        dest.writeString(medicineType);
        dest.writeTypedList(medicines);
    }

    /**
     * Android calls this to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Creator<MedicineGroupSRO> CREATOR = new Creator<MedicineGroupSRO>() {
        @Override
        public MedicineGroupSRO createFromParcel(Parcel source) {
            return new MedicineGroupSRO(source);
        }

        @Override
        public MedicineGroupSRO[] newArray(int size) {
            return new MedicineGroupSRO[size];
        }
    };
}
