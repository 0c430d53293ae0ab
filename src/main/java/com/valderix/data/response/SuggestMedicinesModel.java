/*
 * Holds a medicine search result, a layout flag and the chosen medicines, and reports a fixed type
 * code.
 */
package com.valderix.data.response;

import java.util.ArrayList;
import java.util.List;

public class SuggestMedicinesModel extends NewBasePrescriptionModel{
    public SearchMedicineResponse searchResult;
    public List<SearchMedicineResponse.Medicine> selectedMedicines = new ArrayList<>();

    public boolean isForFlowLayout;

    public SuggestMedicinesModel(List<SearchMedicineResponse.Medicine> selectedMedicines) {
        // addAll copies the entries into this model's own list, so later changes to the caller's
        // list do not show here.
        this.selectedMedicines.addAll(selectedMedicines);
    }

    @Override
    public int getType() {
        return 396;
    }
}
