/*
 * Groups a PatientRelative, a Contact stored under the JSON key "with", an alreadyRated flag,
 * lists of Medication, AllergySRO and MedicalCondition entries, and a list of PrivateMessage
 * items. Its JSON mapper reads and writes all of them through plain getters and setters.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class MessageDetails {

    @JsonField(name = "patientRelative")
    private PatientRelative patientRelative;

    @JsonField(name = "with")
    private Contact with;

    @JsonField(name = "alreadyRated")
    private boolean alreadyRated;

    /**
     * The list fields are null when their key was absent or held a non-array value, and empty when
     * the JSON had an empty array, so a caller must check for null before iterating.
     */
    @JsonField(name = "medicationList")
    private List<Medication> medicationList;

    @JsonField(name = "allergyList")
    private List<AllergySRO> allergyList;

    @JsonField(name = "medicalConditionList")
    private List<MedicalCondition> medicalConditionList;

    @JsonField(name = "messages")
    private List<PrivateMessage> messages;

    public PatientRelative getPatientRelative() {
        return patientRelative;
    }

    public void setPatientRelative(PatientRelative patientRelative) {
        this.patientRelative = patientRelative;
    }

    public Contact getWith() {
        return with;
    }

    public void setWith(Contact with) {
        this.with = with;
    }

    public boolean isAlreadyRated() {
        return alreadyRated;
    }

    public void setAlreadyRated(boolean alreadyRated) {
        this.alreadyRated = alreadyRated;
    }

    /**
     * Getters return the stored list itself, and setters keep the caller's list, so changes made
     * on either side are shared with this object.
     */
    public List<Medication> getMedicationList() {
        return medicationList;
    }

    public void setMedicationList(List<Medication> medicationList) {
        this.medicationList = medicationList;
    }

    public List<AllergySRO> getAllergyList() {
        return allergyList;
    }

    public void setAllergyList(List<AllergySRO> allergyList) {
        this.allergyList = allergyList;
    }

    public List<MedicalCondition> getMedicalConditionList() {
        return medicalConditionList;
    }

    public void setMedicalConditionList(List<MedicalCondition> medicalConditionList) {
        this.medicalConditionList = medicalConditionList;
    }

    public List<PrivateMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<PrivateMessage> messages) {
        this.messages = messages;
    }
}
