/*
 * Holds one extra patient data entry with an id, status, notes, name and type, and can travel in a
 * Parcel or be Java-serialized. Only notes and name have getters, and when Jackson writes the
 * object their annotations name them "notes" and "medicalConditionName".
 */
package com.valderix.im4a.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class PatientAdditionalDataItem implements Parcelable, Serializable {
    public PatientAdditionalDataItem() {
    }

    private int itemId;
    private String itemStatus;
    private String itemNotes;
    private String itemName;
    private String itemType;

    @JsonProperty("notes")
    public String getItemNotes() {
        return itemNotes;
    }

    @JsonProperty("medicalConditionName")
    public String getItemName() {
        return itemName;
    }

    protected PatientAdditionalDataItem(Parcel in) {
        // Reads in exactly the order writeToParcel writes: the int id, then status, notes, name
        // and type. Reordering one side without the other shifts every string into the wrong
        // field.
        itemId = in.readInt();
        itemStatus = in.readString();
        itemNotes = in.readString();
        itemName = in.readString();
        itemType = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemId);
        dest.writeString(itemStatus);
        dest.writeString(itemNotes);
        dest.writeString(itemName);
        dest.writeString(itemType);
    }

    public static final Creator<PatientAdditionalDataItem> CREATOR = new Creator<PatientAdditionalDataItem>() {
        @Override
        public PatientAdditionalDataItem createFromParcel(Parcel in) {
            return new PatientAdditionalDataItem(in);
        }

        @Override
        public PatientAdditionalDataItem[] newArray(int size) {
            return new PatientAdditionalDataItem[size];
        }
    };
}
