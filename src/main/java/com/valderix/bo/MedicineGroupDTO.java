package com.valderix.bo;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A medicine group found by the medicine search: its name and the medicines it prescribes.
 */
@JsonObject
public class MedicineGroupDTO {

    @JsonField(name = "name")
    public String name;

    @JsonField(name = "prescriptionSROs")
    public List<PrescriptionSROs> prescriptionSROsList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public List<PrescriptionSROs> getPrescriptionSROsList() {
        return prescriptionSROsList;
    }
}
