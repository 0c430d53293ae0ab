/*
 * Shows a patient question to a responder and sends their answer. start reads the question and any
 * earlier response from the bundle, then pushes the formatted patient details into the view.
 * submitAnswer edits the earlier response when one has a code; otherwise it adds a new answer
 * through the injected AddOrEditResponse, which reports back through a callback. start must run
 * first, because both submit paths read the fields it sets.
 */
package com.valderix.im4a.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.im4a.contract.AddResponseContract;
import com.valderix.im4a.domain.AddOrEditResponse;
import com.valderix.im4a.object.AllergySRO;
import com.valderix.im4a.object.MedicalCondition;
import com.valderix.im4a.object.Medication;
import com.valderix.im4a.object.PublicMessage;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.presenter.BasePresenterImpl;

import java.util.List;

import javax.inject.Inject;

public class AddResponsePresenter extends BasePresenterImpl<AddResponseContract.View> implements AddResponseContract.Presenter {

    @Inject
    AddOrEditResponse addOrEditResponse;
    private PublicMessage associatedQuestion;
    private String previousResponse;
    private String previousResponseCode;
    /**
     * Returned in the result intent as "pos" so the caller can find the answered question; it
     * stays 0 when the extra is absent.
     */
    private int questionPosition;
    private String answerSource;

    AddResponsePresenter(Context context) {
        super(context);
    }

    @Override
    public void start(Bundle bundle) {
        setDataFromExtras(bundle);
        loadDataIntoUi();
    }

    @Override
    public void submitAnswer(String answer) {
        // A null or empty code sends a new answer; a code such as "r42" edits that existing
        // response instead.
        if (!TextUtils.isEmpty(previousResponseCode)) {
            editAnswer(answer);
        } else {
            addAnswer(answer);
        }
    }

    private void addAnswer(String answer) {
        addOrEditResponse.addResponse(associatedQuestion.code, answer, answerSource, new AddOrEditResponse.AddResponseCallback() {
            @Override
            public void onSuccessful() {
                // The toast appears whatever the view state, but the result intent is set only
                // while the view reports itself active.
                RavenUtils.showToast(baseContext, "Thank you for your answer! We'll notify you if the patient found it helpful.");
                if(view.isActive()) {
                    Intent responseIntent = new Intent();
                    responseIntent.putExtra("pos", questionPosition);
                    view.setResult(responseIntent);
                }
            }

            @Override
            public void onActionFailed() {
                RavenUtils.showToast(baseContext, "Sorry, your answer could not be sent. Please try again.");
            }
        });
    }

    private void editAnswer(String answer) {
        addOrEditResponse.editResponse(previousResponseCode, answer, answerSource, new AddOrEditResponse.AddResponseCallback() {
            @Override
            public void onSuccessful() {

            }

            @Override
            public void onActionFailed() {

            }
        });
    }

    private void loadDataIntoUi() {
        if (null == associatedQuestion) {
            // A bundle without a "question" parcelable stops start here, before any view method is
            // called.
            throw new NullPointerException("Question cannot be null!!");
        }

        view.loadQuestion(associatedQuestion.body);
        view.loadPatientInfo(associatedQuestion.getFormattedPatientData());
        String formattedData = associatedQuestion.getFormattedAdditionalInfo();
        // Optional sections reach the view only when they hold data, so sections that are absent
        // or empty are never loaded.
        if (!TextUtils.isEmpty(formattedData)) {
            view.loadPatientHeightAndWeight(formattedData);
        }
        if (null != associatedQuestion.medicalConditionList && !associatedQuestion.medicalConditionList.isEmpty()) {
            view.loadMedicalConditions(associatedQuestion.getFormattedMedicalCondition());
        }
        if (null != associatedQuestion.medicationList && !associatedQuestion.medicationList.isEmpty()) {
            view.loadMedications(associatedQuestion.getFormattedMedication());
        }
        if (null != associatedQuestion.allergyList && !associatedQuestion.allergyList.isEmpty()) {
            view.loadAllergies(associatedQuestion.getFormattedAllergies());
        }
        if (!TextUtils.isEmpty(previousResponse)) {
            view.loadPreviousResponse(previousResponse);
        }
    }

    private void setDataFromExtras(Bundle bundle) {
        // Read without a containsKey check; a missing question leaves null, which loadDataIntoUi
        // rejects.
        associatedQuestion = bundle.getParcelable("question");
        if (bundle.containsKey("earlier_response")) {
            previousResponse = bundle.getString("earlier_response");
        }
        if (bundle.containsKey("earlier_response_code")) {
            previousResponseCode = bundle.getString("earlier_response_code");
        }
        if (bundle.containsKey("pos")) {
            questionPosition = bundle.getInt("pos", 0);
        }
        if (bundle.containsKey("Answer Source")) {
            answerSource = bundle.getString("Answer Source");
        }
    }
}
