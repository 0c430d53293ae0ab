/*
 * Holds the selected medicines by reference, so later changes to the caller's list show through
 * here. Reports a fixed type code.
 */
package com.valderix.data.response;

import java.util.List;

public class SelectedDataMedicinesModel extends NewBasePrescriptionModel {
    public List<SearchMedicineResponse.Medicine> medicines;

    public SelectedDataMedicinesModel(List<SearchMedicineResponse.Medicine> medicines) {
        this.medicines = medicines;
    }

    @Override
    public int getType() {
        return 460;
    }
}
