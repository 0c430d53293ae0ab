/*
 * Holds the patient-details reply: a status and a data object whose nested Data carries the
 * patient's record, read and written by the matching JsonObjectMapper classes. Getters expose the
 * fields. Data's fields are package-private, and the mappers in this package set them directly.
 */
package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of patient/details: the patient's record with its visits, appointments, prescriptions,
 * documents, address and medical history. The lists are ArrayLists, as the record screen hands
 * them on in a Bundle.
 */
@JsonObject
public class PatientDetailResponse extends BaseResponseModel {
    /**
     * Declared here and read through getStatus by the mapper, which writes it under the status
     * key.
     */
    @JsonField(name = "status")
    public Status status;
    @JsonField(name = "data")
    public Data data;

    public Status getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    @JsonObject
    public static class Data {
        /**
         * The patient is read and written through a LoganSquare type converter rather than a
         * nested mapper.
         */
        @JsonField(name = "patientSRO")
        PatientSRO patientSRO;
        @JsonField(name = "addressSRO")
        AddressSRO addressSRO;
        @JsonField(name = "ailments")
        String ailments;
        @JsonField(name = "allergyInfo")
        AllergyInfo allergyInfo;
        @JsonField(name = "preHospitalizationHistory")
        String preHospitalizationHistory;
        @JsonField(name = "medicationHistory")
        String medicationHistory;
        /**
         * Starts empty, so a reply without this key still yields a non-null list, but the mapper
         * sets null when the key's value is not a JSON array.
         */
        @JsonField(name = "appointmentSROs")
        ArrayList<AppointmentSRO> appointmentSROs = new ArrayList<>();
        @JsonField(name = "visitSROs")
        ArrayList<VisitSROs> visitSROs = new ArrayList<>();
        @JsonField(name = "prescriptionGroupSROs")
        ArrayList<PrescriptionGroupSRO> prescriptionGroupSROs = new ArrayList<>();
        @JsonField(name = "medicalDocumentSROs")
        ArrayList<MedicalDocumentSROs> medicalDocumentSROs = new ArrayList<>();

        public PatientSRO getPatientSRO() {
            return patientSRO;
        }

        public AddressSRO getAddressSRO() {
            return addressSRO;
        }

        public String getAilments() {
            return ailments;
        }

        public AllergyInfo getAllergyInfo() {
            return allergyInfo;
        }

        public String getPreHospitalizationHistory() {
            return preHospitalizationHistory;
        }

        public String getMedicationHistory() {
            return medicationHistory;
        }

        /**
         * Returns the field itself, typed as List though it is an ArrayList, so changes made
         * through it change this object.
         */
        public List<AppointmentSRO> getAppointmentSROs() {
            return appointmentSROs;
        }

        public List<VisitSROs> getVisitSROs() {
            return visitSROs;
        }

        public List<PrescriptionGroupSRO> getPrescriptionGroupSROs() {
            return prescriptionGroupSROs;
        }

        public List<MedicalDocumentSROs> getMedicalDocumentSROs() {
            return medicalDocumentSROs;
        }
    }
}
