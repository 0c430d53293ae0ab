/*
 * Shows the selected patient's summary in one prescription list row and passes taps on its heading
 * area to the listener given at construction. loadData casts the generic row model to the patient
 * model and builds the subheading from name, formatted age and gender. The @BindView fields are
 * filled by SelectedDataPatientHolder_ViewBinding, whose click handler calls onViewClicked.
 */
package com.valderix.view_holder;

import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.bo.PatientSRO;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.data.response.SelectedDataPatientModel;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class SelectedDataPatientHolder extends NewBasePrescriptionHolder {

    @BindView(R.id.txtHeading)
    CustomFontTextView txtHeading;

    @BindView(R.id.txtSubHeading)
    CustomFontTextView txtSubHeading;

    @BindView(R.id.imgArrow)
    ImageView imgArrow;

    @BindView(R.id.seperator)
    View seperator;

    @BindView(R.id.clHeading)
    ConstraintLayout clHeading;

    SelectedPatientListener selectedPatientListener;

    public SelectedDataPatientHolder(View itemView, SelectedPatientListener selectedPatientListener) {
        super(itemView);
        this.selectedPatientListener = selectedPatientListener;
    }

    @Override
    public void loadData(NewBasePrescriptionModel data) {
        // The adapter must pass a SelectedDataPatientModel with a non-null patientSRO, because
        // both the cast and the getName call assume it.
        SelectedDataPatientModel model = (SelectedDataPatientModel) data;
        PatientSRO patientSRO = model.patientSRO;
        // Age and gender are appended only when a name exists. For example, name "A", age "30 yrs"
        // and an empty gender give "A, 30 yrs". With no name, the subheading keeps whatever text
        // it already had.
        if (!TextUtils.isEmpty(patientSRO.getName())) {
            txtSubHeading.setText(patientSRO.getName());
            if (!TextUtils.isEmpty(patientSRO.getFormattedAge()))
                txtSubHeading.append(", " + patientSRO.getFormattedAge());
            if (!TextUtils.isEmpty(patientSRO.getGender()))
                txtSubHeading.append(", " + patientSRO.getGender());
        }
    }

    @OnClick(R.id.clHeading)
    public void onViewClicked() {
        // The listener is not null-checked, so the constructor must receive a non-null one.
        selectedPatientListener.onSelectedPatientClicked();
    }

    public interface SelectedPatientListener {
        void onSelectedPatientClicked();
    }
}
