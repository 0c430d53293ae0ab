/*
 * Holds a prescription group: string ids for the group, clinic and user, notes, an updated number
 * and a list of PrescriptionSROs. The JsonField keys bind it to
 * PrescriptionGroupSRO$$JsonObjectMapper. The Parcelable methods write and read the fields in one
 * shared order. Two instances are equal when their ids are equal, whatever the other fields hold.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class PrescriptionGroupSRO implements Parcelable {

    @JsonField(name = "id")
    private String id;

    @JsonField(name = "clinicId")
    private String clinicId;

    @JsonField(name = "userId")
    private String userId;


    @JsonField(name = "notes")
    private String notes;

    @JsonField(name = "updated")
    private long updated;

    @JsonField(name = "prescriptionSROs")
    private List<PrescriptionSROs> prescriptionSROs;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClinicId() {
        return clinicId;
    }

    public void setClinicId(String clinicId) {
        this.clinicId = clinicId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public List<PrescriptionSROs> getPrescriptionSROs() {
        return prescriptionSROs;
    }

    public void setPrescriptionSROs(List<PrescriptionSROs> prescriptionSROs) {
        this.prescriptionSROs = prescriptionSROs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.clinicId);
        dest.writeString(this.userId);
        dest.writeString(this.notes);
        dest.writeLong(this.updated);
        // writeList writes a null list as length -1. The Parcel constructor reads that into a
        // fresh ArrayList and adds nothing, so a null list comes back as an empty list.
        dest.writeList(this.prescriptionSROs);
    }

    public PrescriptionGroupSRO() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PrescriptionGroupSRO) {
            PrescriptionGroupSRO temp = ((PrescriptionGroupSRO) obj);
            if (TextUtils.equals(temp.id, this.id))
                return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses id alone so it agrees with equals; a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    protected PrescriptionGroupSRO(Parcel in) {
        this.id = in.readString();
        this.clinicId = in.readString();
        this.userId = in.readString();
        this.notes = in.readString();
        this.updated = in.readLong();
        this.prescriptionSROs = new ArrayList<PrescriptionSROs>();
        // The PrescriptionSROs class loader is passed so the list's elements can be rebuilt; the
        // read order matches writeToParcel.
        in.readList(this.prescriptionSROs, PrescriptionSROs.class.getClassLoader());
    }

    public static final Parcelable.Creator<PrescriptionGroupSRO> CREATOR = new Parcelable.Creator<PrescriptionGroupSRO>() {
        @Override
        public PrescriptionGroupSRO createFromParcel(Parcel source) {
            return new PrescriptionGroupSRO(source);
        }

        @Override
        public PrescriptionGroupSRO[] newArray(int size) {
            return new PrescriptionGroupSRO[size];
        }
    };
}
