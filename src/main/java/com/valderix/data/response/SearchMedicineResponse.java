/*
 * Holds the medicine search reply: a status, matching Medicine entries, a list of PrescriptionSROs
 * and a list of MedicineGroupDTO, all filled from JSON by the matching mapper. Medicine carries
 * two int ids and eleven text fields for the name, type, instructions and the dosage, duration,
 * take-time and timing picked. It implements Parcelable so that an entry can move between Android
 * components, writing and reading those thirteen values in one fixed order.
 */
package com.valderix.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.bo.MedicineGroupDTO;
import com.valderix.bo.PrescriptionSROs;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * Medicines found for a prescription search: matching medicines, the doctor's own earlier
 * prescriptions and medicine groups.
 */
@JsonObject
public class SearchMedicineResponse extends BaseResponseModel {

    /**
     * None of the lists is initialized, so each is null when the reply lacks its key or sends a
     * non-array value; callers get null there rather than an empty list.
     */
    @JsonField(name = "status")
    public Status status;

    @JsonField(name = "medicineList")
    public List<Medicine> medicineList;

    @JsonField(name = "personalMedicineList")
    public List<PrescriptionSROs> personalMedicineList;

    @JsonField(name = "medicineGroups")
    public List<MedicineGroupDTO> medicineGroups;

    /**
     * A medicine and the dosage, timing and duration the doctor picked for it. id is the master
     * medicine id, -1 for a medicine not yet stored on the server.
     */
    @JsonObject
    public static class Medicine implements Parcelable {

        @JsonField(name = "id")
        public int id = -1;

        /**
         * Defaults to 0, unlike id, which defaults to -1.
         */
        @JsonField(name = "medicineId")
        public int medicineId;

        @JsonField(name = "name")
        public String name;

        @JsonField(name = "type")
        public String type;

        @JsonField(name = "instructions")
        public String instructions;

        @JsonField(name = "selectedDosage")
        public String selectedDosage;

        @JsonField(name = "selectedDosageType")
        public String selectedDosageType;

        @JsonField(name = "selectedDurationCondition")
        public String selectedDurationCondition;

        @JsonField(name = "selectedDurationNumber")
        public String selectedDurationNumber;

        @JsonField(name = "selectedDurationUnit")
        public String selectedDurationUnit;

        @JsonField(name = "selectedMedicineTakeTime")
        public String selectedMedicineTakeTime;

        @JsonField(name = "selectedTimingNumber")
        public String selectedTimingNumber;

        @JsonField(name = "selectedTimingUnit")
        public String selectedTimingUnit;

        /**
         * The Medicine mapper creates entries with this constructor, so id starts at -1 and every
         * other field at its Java default.
         */
        public Medicine() {
        }

        /**
         * Reads values in exactly the order writeToParcel writes them, two ints and then eleven
         * strings; a field added to only one of the two methods shifts every later value.
         */
        protected Medicine(Parcel in) {
            id = in.readInt();
            medicineId = in.readInt();
            name = in.readString();
            type = in.readString();
            instructions = in.readString();
            selectedDosage = in.readString();
            selectedDosageType = in.readString();
            selectedDurationCondition = in.readString();
            selectedDurationNumber = in.readString();
            selectedDurationUnit = in.readString();
            selectedMedicineTakeTime = in.readString();
            selectedTimingNumber = in.readString();
            selectedTimingUnit = in.readString();
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(medicineId);
            dest.writeString(name);
            dest.writeString(type);
            dest.writeString(instructions);
            dest.writeString(selectedDosage);
            dest.writeString(selectedDosageType);
            dest.writeString(selectedDurationCondition);
            dest.writeString(selectedDurationNumber);
            dest.writeString(selectedDurationUnit);
            dest.writeString(selectedMedicineTakeTime);
            dest.writeString(selectedTimingNumber);
            dest.writeString(selectedTimingUnit);
        }

        /**
         * Android rebuilds a Medicine from a Parcel through this, and it also allocates arrays for
         * typed list reads.
         */
        public static final Creator<Medicine> CREATOR = new Creator<Medicine>() {
            @Override
            public Medicine createFromParcel(Parcel source) {
                return new Medicine(source);
            }

            @Override
            public Medicine[] newArray(int size) {
                return new Medicine[size];
            }
        };
    }
}
