/*
 * Holds the keyword search reply: a status and three lists of Addition entries. Each entry carries
 * a keyword's id, name and type, the severity and duration picked for it, and its instruction
 * tags. The matching mapper fills the lists from JSON. Addition also implements Parcelable so that
 * single entries can move between Android components, and its parcel constructor reads the fields
 * back in the order writeToParcel writes them.
 */
package com.valderix.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keywords found for a prescription search, split into symptoms, findings and diagnoses.
 */
@JsonObject
public class SearchKeywordResponse extends BaseResponseModel {

    /**
     * The lists below have no initializer, so each stays null when the reply lacks its key or
     * sends a non-array value.
     */
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "symptomsList")
    public List<Addition> symptomsList;

    @JsonField(name = "findingsList")
    public List<Addition> findingsList;

    @JsonField(name = "diagnosisList")
    public List<Addition> diagnosisList;

    /**
     * A symptom, finding or diagnosis, with the details the doctor picked for it. id is -1 until
     * the keyword is stored on the server.
     */
    @JsonObject
    public static class Addition implements Parcelable {

        /**
         * A parsed entry also keeps -1 when the JSON has no id key.
         */
        @JsonField(name = "id")
        public int id = -1;

        @JsonField(name = "name")
        public String name;

        /** "Symptom", "Finding" or "Diagnosis". */
        @JsonField(name = "type")
        public String type;

        @JsonField(name = "selectedSeverity")
        public String selectedSeverity;

        @JsonField(name = "selectedDurationNumber")
        public String selectedDurationNumber;

        @JsonField(name = "selectedDurationUnit")
        public String selectedDurationUnit;

        /**
         * Starts empty; a JSON null, or a parcel written from a null list, sets it to null.
         */
        @JsonField(name = "instructionsList")
        public List<GetTagsByKeywordIdResponse.PrescriptionTag> instructionsList = new ArrayList<>();

        public Addition() {
        }

        /**
         * Sets only type, so id stays -1 and the tag list stays empty.
         */
        public Addition(String type) {
            this.type = type;
        }

        /**
         * Reads in exactly the order writeToParcel writes: one int, five strings, then the tag
         * list, which createTypedArrayList rebuilds through PrescriptionTag.CREATOR.
         */
        protected Addition(Parcel in) {
            id = in.readInt();
            name = in.readString();
            type = in.readString();
            selectedSeverity = in.readString();
            selectedDurationNumber = in.readString();
            selectedDurationUnit = in.readString();
            instructionsList = in.createTypedArrayList(GetTagsByKeywordIdResponse.PrescriptionTag.CREATOR);
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeString(selectedSeverity);
            dest.writeString(selectedDurationNumber);
            dest.writeString(selectedDurationUnit);
            // writeTypedList stores a null list as a length of -1, which createTypedArrayList
            // reads back as null, so a null list stays null.
            dest.writeTypedList(instructionsList);
        }

        /**
         * Android rebuilds entries from a Parcel through this, and it also allocates arrays for
         * typed list reads.
         */
        public static final Creator<Addition> CREATOR = new Creator<Addition>() {
            @Override
            public Addition createFromParcel(Parcel source) {
                return new Addition(source);
            }

            @Override
            public Addition[] newArray(int size) {
                return new Addition[size];
            }
        };
    }
}
