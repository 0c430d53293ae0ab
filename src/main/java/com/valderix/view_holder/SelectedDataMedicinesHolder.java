/*
 * Binds a SelectedDataMedicinesModel to the heading row. loadData builds the line from scratch on
 * every bind, so a recycled holder never keeps the names from an earlier row.
 */
package com.valderix.view_holder;

import android.view.View;

import com.valderix.im4a.R;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.data.response.SelectedDataMedicinesModel;
import com.valderix.im4a.widget.CustomFontTextView;

/**
 * Shows the names of the chosen medicines, comma separated, as one sub-heading line; a tap on the
 * heading reopens the section.
 */
public class SelectedDataMedicinesHolder extends NewBasePrescriptionHolder {

    CustomFontTextView txtSubHeading;

    SelectedMedicineListener selectedMedicineListener;

    public SelectedDataMedicinesHolder(View itemView, SelectedMedicineListener selectedMedicineListener) {
        super(itemView);
        this.selectedMedicineListener = selectedMedicineListener;
        txtSubHeading = itemView.findViewById(R.id.txtSubHeading);
        // A null listener is not checked here; it throws only once the heading is tapped.
        itemView.findViewById(R.id.clHeading).setOnClickListener(v -> selectedMedicineListener.onSelectedMedicineClicked());
    }

    @Override
    public void loadData(NewBasePrescriptionModel data) {
        StringBuilder names = new StringBuilder();
        // Names follow the list's order. An empty list gives an empty line, and the medicines "A"
        // and "B" give "A, B". A null name is appended as the text "null".
        for (SearchMedicineResponse.Medicine medicine : ((SelectedDataMedicinesModel) data).medicines) {
            if (names.length() > 0)
                names.append(", ");
            names.append(medicine.name);
        }
        txtSubHeading.setText(names);
    }

    public interface SelectedMedicineListener {
        void onSelectedMedicineClicked();
    }
}
