/*
 * A DialogFragment that collects a new patient's details, sends them to the server and passes the
 * created patient to other screens. onCreateDialog builds an AlertDialog, and onStart replaces its
 * button listeners so that tapping Add validates the input and sends a request instead of closing
 * the dialog straight away. hitAddPatientRequest sends request 2029 through the application's
 * apiController with this fragment as callback, shows a progress dialog and disables Add. The
 * reply arrives in onDataReceived or onError, and both re-enable the button. On a 200 status the
 * dialog closes, the patient is saved locally and an EventLoadPatientData is posted.
 */
package com.valderix.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.Valderix;
import com.valderix.activity.ActivatePackageActivity;
import com.valderix.bo.PatientSRO;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.network.R;
import com.valderix.utils.AppPreferences;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class DialogAddPatient extends DialogFragment implements ApiDataReceiveCallback {

    //region: ---------------------------- Declaration ---------------------------------------------
    private EditText editText_first_name;
    private EditText editText_last_name;
    private EditText editText_mobile;
    private EditText editText_email;
    private Button positiveButton;
    /**
     * Set only by the radio group listener, and stays null until a radio button is checked.
     */
    private String gender;

    private RadioButton rdBtn_male;
    private RadioButton rdBtn_female;

    private RequestProgressDialog mRequestProgressDialog;
    //endregion


    //region: ---------------------------- LifeCycle -----------------------------------------------
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_add_patient, null);
        setupUiElements(view);
        builder.setView(view);
        // Null listeners here would let AlertDialog dismiss on any button tap; onStart installs
        // the real handlers.
        builder.setPositiveButton("Add", null)
                .setNegativeButton("Cancel", null);
        Dialog dialog = builder.create();
        // This sets the animation on the dialog's own window.
        dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        return dialog;
    }

    private void setupUiElements(View view) {
        editText_first_name = (EditText) view.findViewById(R.id.editText_first_name);
        editText_last_name = (EditText) view.findViewById(R.id.editText_last_name);
        editText_mobile = (EditText) view.findViewById(R.id.editText_mobile);
        editText_email = (EditText) view.findViewById(R.id.editText_email);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rdGrp_sex);

        rdBtn_male = (RadioButton) view.findViewById(R.id.rdBtn_male);
        rdBtn_female = (RadioButton) view.findViewById(R.id.rdBtn_female);

        // Maps the checked radio id to the gender string sent in the request; other ids leave
        // gender unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rdBtn_male) {
                    gender = "Male";
                } else if (checkedId == R.id.rdBtn_female) {
                    gender = "Female";

                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // AlertDialog.getButton returns the buttons only after the dialog has been shown, which
        // super.onStart has done by this point.
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is sent before the keyboard is hidden; if validation fails, the
                    // dialog stays open with its input intact.
                    hitAddPatientRequest();
                    RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
                }
            });

            Button negativeButton = d.getButton(Dialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().cancel();
                    RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
                }
            });

        }
    }
    //endregion


    //region: ---------------------------- Request -------------------------------------------------

    private void hitAddPatientRequest() {
        // Validation shows its own toast, so a failed check returns without sending anything or
        // showing the progress dialog.
        if (!isDataValid()) return;
        RequestBuilder addPatient = new RequestBuilder(2029);
        HashMap<String, String> map = new HashMap<>();
        map.put("firstName", editText_first_name.getText().toString());
        map.put("mobile", editText_mobile.getText().toString());
        map.put("gender", gender);

        // Last name and email are optional and are left out of the map when empty, not sent as
        // empty strings.
        if (!TextUtils.isEmpty(editText_last_name.getText().toString())) {
            map.put("lastName", editText_last_name.getText().toString());
        }
        if (!TextUtils.isEmpty(editText_email.getText().toString())) {
            map.put("email", editText_email.getText().toString());
        }
        // The request is tied to the default clinic location stored in the app preferences.
        map.put("clinicLocationId", AppPreferences.getDefaultClinicLocationId(getActivity()));

        addPatient.setExtraParameters(map);
        ((Valderix) getActivity().getApplication()).apiController.hitApi(addPatient,this);

        mRequestProgressDialog = new RequestProgressDialog(getActivity(),"Requesting..", 1047);

        // Cancelling the progress dialog calls this fragment's onCancel.
        mRequestProgressDialog.setOnCancelListener(this);
        mRequestProgressDialog.show();
        // Disabling Add until a reply arrives prevents a second submission while one is in flight.
        positiveButton.setEnabled(false);
    }
    private boolean isDataValid() {
        // TextUtils.isEmpty does not trim, so a value of only spaces passes this check.
        if (TextUtils.isEmpty(editText_first_name.getText().toString())) {
            RavenUtils.showToast(getActivity(),"First keyword cannot be blank!!");
            return false;
        }

        if (TextUtils.isEmpty(editText_mobile.getText().toString())) {
            RavenUtils.showToast(getActivity(),"Mobile number cannot be blank!!");
            return false;
        }

        // The radio buttons are checked directly here instead of the gender field, which relies on
        // the listener having fired.
        if (!rdBtn_male.isChecked() && !rdBtn_female.isChecked()) {
            RavenUtils.showToast(getActivity(),"Please select gender");
            return false;
        }

        return true;
    }
    //endregion


    //region: ---------------------------- Callback ------------------------------------------------

    @Override
    public void onDataReceived(String json, int requestCode) {

        if(requestCode == 2029) {
            //Dismiss Dialog
            if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
                mRequestProgressDialog.dismiss();
            }
            positiveButton.setEnabled(true);

            ObjectMapper objectMapper = new ObjectMapper();
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            try {
                JsonNode rootNode = objectMapper.readTree(json);
                // path returns a missing node instead of null, and asInt on it gives 0, so a reply
                // without status.code goes to the else branch.
                if (rootNode.path("status").path("code").asInt() == 200) {
                    // The dialog is cancelled before patientSRO is parsed, so a parse failure
                    // further down still leaves it closed and is only logged.
                    getDialog().cancel();
                    if (rootNode.has("patientSRO")) {
                        String json1 = rootNode.path("patientSRO").toString();
                        final PatientSRO patientSRO = LoganSquare.parse(json1, PatientSRO.class);
                        Handler handler = new Handler(Looper.getMainLooper());
                        // The patient event is posted 100 ms later on the main looper, after the
                        // dialog has been cancelled.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new ActivatePackageActivity.EventLoadPatientData(patientSRO));
                            }
                        }, 100);

                        // add this patient in local db
                        ((Valderix) getActivity().getApplication()).getComponent().dbAdapter().addPatientSRO(patientSRO);

                    }
                } else {
                    RavenUtils.showToast(getActivity(), rootNode.path("status").path("message").asText());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }




    @Override
    public void onError(String errorCode) {
        // Mirrors the cleanup in onDataReceived, with a null check on positiveButton, then shows
        // the error string as a toast.
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
            mRequestProgressDialog.dismiss();
        }
        if (positiveButton != null) {
            positiveButton.setEnabled(true);
        }
        RavenUtils.showToast(getActivity(), errorCode);
    }

    //endregion
}
