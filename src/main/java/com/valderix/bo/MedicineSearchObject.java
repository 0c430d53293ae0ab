/*
 * Wraps one row of a medicine search list: a header, a catalogue medicine, a medicine group or a
 * personal prescription entry. Each constructor stores its source, copies that source's name into
 * displayString and sets type to a fixed tag string. Callers check getType to know which getter
 * holds data; the getters for the other kinds return null.
 */
package com.valderix.bo;

import com.valderix.data.response.SearchMedicineResponse;

public class MedicineSearchObject {

    private String type;
    private String header;
    private String displayString;
    private MedicineGroupDTO medicineGroupDTO;
    private SearchMedicineResponse.Medicine medicine;
    private PrescriptionSROs prescriptionSRO;
    public MedicineSearchObject(PrescriptionSROs prescriptionSRO) {
        this.prescriptionSRO = prescriptionSRO;
        // The argument is dereferenced here, so a null prescriptionSRO throws a
        // NullPointerException. The other object-taking constructors behave the same way.
        setDisplayString(this.prescriptionSRO.getMedicineName());
        this.type = "type_personal_medicine";
    }

    /**
     * A header row has no backing object, so getMedicine, getPrescriptionSRO and
     * getMedicineGroupDTO all return null for it.
     */
    public MedicineSearchObject(String header) {
        this.header = header;
        setDisplayString(header);
        this.type = "type_header";
    }

    public MedicineSearchObject(SearchMedicineResponse.Medicine medicine) {
        this.medicine = medicine;
        setDisplayString(this.medicine.name);
        this.type = "type_medicine";
    }

    public MedicineSearchObject(MedicineGroupDTO medicineGroupDTO) {
        this.medicineGroupDTO = medicineGroupDTO;
        setDisplayString(this.medicineGroupDTO.getName());
        this.type = "type_medicine_group";
    }

    public String getType() {
        return type;
    }

    public String getDisplayString() {
        return displayString;
    }

    public void setDisplayString(String displayString) {
        this.displayString = displayString;
    }

    public SearchMedicineResponse.Medicine getMedicine() {
        return medicine;
    }

    public PrescriptionSROs getPrescriptionSRO() {
        return prescriptionSRO;
    }

    public MedicineGroupDTO getMedicineGroupDTO() {
        return medicineGroupDTO;
    }
}
