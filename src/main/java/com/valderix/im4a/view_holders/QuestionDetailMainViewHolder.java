/*
 * Shows the question at the top of a question detail list: the title plus patient info, height and
 * weight, allergies, medical conditions and medications, all read from a QuestionDetailMainModel.
 * ButterKnife fills the view fields in the constructor, and only then is the title's trim length
 * set. loadDataIntoUi always sets the title and patient info. It calls each private loader only
 * for a non-null optional value, and each loader sets the text and makes its view visible.
 */
package com.valderix.im4a.view_holders;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;

import butterknife.ButterKnife;

import com.valderix.im4a.R;
import com.valderix.im4a.object.questionDetail.QuestionDetailMainModel;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;

public class QuestionDetailMainViewHolder extends RecyclerView.ViewHolder {

    // [Start] Layout Views
    ExpandableTextView txtVwTitle;

    CustomFontTextView txtVwPatientInfo;

    CustomFontTextView txtVwPatientHeightWeight;

    CustomFontTextView txtVwPatientCondition;

    CustomFontTextView txtVwPatientMedications;

    CustomFontTextView txtVwPatientAllergies;


    // [End] Layout Views

    public QuestionDetailMainViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Trim length for the expandable title; this must come after bind, because txtVwTitle is
        // null before it.
        txtVwTitle.setTrimLength(250);
    }

    public void loadDataIntoUi(QuestionDetailMainModel questionDetailMainModel) {
        txtVwTitle.setText(questionDetailMainModel.questionText);
        // Patient info is set without a null check, unlike the optional fields below.
        loadPatientInfo(questionDetailMainModel.patientInfo);

        String patientHeightWeight = questionDetailMainModel.patientHeightWeight;
        // A null value skips the loader, so this view's text and visibility stay as they were
        // before the call.
        if (patientHeightWeight != null) {
            loadPatientHeightAndWeight(patientHeightWeight);
        }

        // SpannableString keeps any styling the model applied to the text.
        SpannableString allergies = questionDetailMainModel.allergies;
        if (allergies != null) {
            loadAllergies(allergies);
        }

        SpannableString medicalConditions = questionDetailMainModel.medicalConditions;
        if (medicalConditions != null) {
            loadMedicalConditions(medicalConditions);
        }

        SpannableString medications = questionDetailMainModel.medications;
        if (medications != null) {
            loadMedications(medications);
        }
    }

    private void loadPatientInfo(String formattedPatientData) {
        txtVwPatientInfo.setText(formattedPatientData);
    }

    private void loadPatientHeightAndWeight(String formattedAdditionalInfo) {
        txtVwPatientHeightWeight.setText(formattedAdditionalInfo);
        txtVwPatientHeightWeight.setVisibility(View.VISIBLE);
    }

    private void loadMedicalConditions(SpannableString formattedMedicalCondition) {
        txtVwPatientCondition.setText(formattedMedicalCondition);
        txtVwPatientCondition.setVisibility(View.VISIBLE);
    }

    private void loadMedications(SpannableString formattedMedication) {
        txtVwPatientMedications.setText(formattedMedication);
        txtVwPatientMedications.setVisibility(View.VISIBLE);
    }

    private void loadAllergies(SpannableString formattedAllergies) {
        txtVwPatientAllergies.setText(formattedAllergies);
        txtVwPatientAllergies.setVisibility(View.VISIBLE);
    }

    /**
     * Layout inflated for this row; its ids must match the binding's lookups.
     */
    public static int getMainLayout() {
        return R.layout.row_question_detail_main;
    }
}
