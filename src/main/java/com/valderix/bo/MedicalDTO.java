/*
 * Holds medical history texts and allergy info, answers lookups of allergies by type, and can be
 * passed between Android components as a Parcelable.
 */
package com.valderix.bo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MedicalDTO implements Parcelable {

    private String ailments;

    private AllergyInfo allergyInfo = null;      // allergy types and their values

    private String medicationHistory;

    private String preHospitalizationHistory;

    /**
     * Argument order here puts preHospitalizationHistory before medicationHistory, the reverse of
     * the parcel order, so callers must match by position.
     */
    public MedicalDTO(String ailments, AllergyInfo allergyInfo, String preHospitalizationHistory, String medicationHistory) {
        this.ailments = ailments;
        this.allergyInfo = allergyInfo;
        this.preHospitalizationHistory = preHospitalizationHistory;
        this.medicationHistory = medicationHistory;
    }

    public String getPreHospitalizationHistory() {
        return preHospitalizationHistory;
    }

    public String getMedicationHistory() {
        return medicationHistory;
    }

    public MedicalDTO() {

    }

    /**
     * Reads in exactly the order writeToParcel writes: ailments, allergyInfo, medicationHistory,
     * preHospitalizationHistory; changing one without the other mixes up the fields.
     */
    protected MedicalDTO(Parcel in) {
        ailments = in.readString();
        allergyInfo = in.readParcelable(AllergyInfo.class.getClassLoader());
        medicationHistory = in.readString();
        preHospitalizationHistory = in.readString();
    }

    public String getAilments() {
        return ailments;
    }

    /**
     * Returns the values of the first allergy whose type equals allergyType ignoring case, so
     * "food" matches "Food". Returns null when there is no allergy info, the list is empty or
     * nothing matches.
     */
    public String getAllergiesByType(String allergyType) {

        if(allergyInfo!=null && allergyInfo.getAllergies().size() > 0) {
            for (AllergyDTO allergyDTO : allergyInfo.getAllergies()) {
                if (allergyType.equalsIgnoreCase(allergyDTO.getType())) {
                    return allergyDTO.getValuesAsString();
                }
            }
        }
        return null;
    }

    /**
     * Collects every allergy's type in list order, keeping duplicates; returns null, not an empty
     * list, when there is nothing to collect.
     */
    public List<String> getAllAllergyTypes() {

        if(allergyInfo!=null && allergyInfo.getAllergies().size() > 0) {
            List<String> allergyTypes = new ArrayList<String>();
            for (AllergyDTO allergyDTO : allergyInfo.getAllergies()) {
                allergyTypes.add(allergyDTO.getType());
            }
            return allergyTypes;
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ailments);
        dest.writeParcelable(allergyInfo, flags);
        dest.writeString(medicationHistory);
        dest.writeString(preHospitalizationHistory);
    }

    public static final Creator<MedicalDTO> CREATOR = new Creator<MedicalDTO>() {
        @Override
        public MedicalDTO createFromParcel(Parcel in) {
            return new MedicalDTO(in);
        }

        @Override
        public MedicalDTO[] newArray(int size) {
            return new MedicalDTO[size];
        }
    };
}
