/*
 * Collects a payment amount and a "paid for" label from the user and hands them to the host
 * activity as a PaymentForItem. onCreateDialog inflates the form and fills the spinner from the
 * host app's "paymentFor" list, or from the built-in defaults when there is none. onStart then
 * replaces the button handlers so that Request can check the amount without closing the dialog.
 * startPaymentFlow parses the amount, dismisses the dialog and calls the OnUserAmountEntered
 * activity captured in onAttach. onActivityResult reuses the same flow methods when a result for
 * request code 1 arrives, choosing one by the "flow_code" extra.
 */
package com.valderix.im4a.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.utils.RavenUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Dialog asking for a payment amount and what the payment is for.
 */
public class DialogPaidConversation extends DialogFragment implements TextWatcher {

    /**
     * Amount field; its whole text is parsed as an int only when Request is pressed.
     */
    private EditText etPatientPaymentRequestVal;
    private Spinner mSpinnerPaymentFor;

    private ArrayAdapter<String> paymentForAdapter;
    /**
     * Stays null until setUpUIElements picks either the host's list or the defaults.
     */
    private List<String> paymentForFields = null;
    /**
     * Host activity cast in onAttach; it receives the item built by startPaymentFlow.
     */
    private OnUserAmountEntered onUserAmountEntered;
    private Context mContext;

    // Default options, used when the host app supplies none.
    public static final String[] PAYMENT_OPTIONS_DOCTOR = {
            "Consultation Fee",
            "New Consultation Fee",
            "Medicine",
            "Diet Plan",
            "Phone Counselling",
            "In-person appointment"
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_paid_alter_conversation, null);
        // The builder buttons get null listeners here; the real handlers are attached in onStart,
        // once the buttons exist.
        builder.setView(view);
        builder.setPositiveButton("Request", null);
        builder.setNegativeButton("Cancel", null);

        // The spinner and amount field are wired on the inflated view before the dialog object is
        // created.
        setUpUIElements(view);
        return builder.create();
    }

    private void setUpUIElements(View view) {
        mContext = getActivity();
        // The host app's registration may be absent, in which case only the defaults apply.
        ImRegister.RavenRegisterInterface appInstance = ImRegister.getAppInstance();

        if (appInstance != null) {
            Bundle extraDataFromApp = appInstance.getExtraDataFromApp();
            // Only a "paymentFor" string list replaces the defaults; for example, a bundle holding
            // ["Diet Plan", "Medicine"] gives a two-item spinner.
            if (extraDataFromApp.containsKey("paymentFor")) {
                paymentForFields = extraDataFromApp.getStringArrayList("paymentFor");
            }
        }

        if (paymentForFields == null) {
            paymentForFields = Arrays.asList(PAYMENT_OPTIONS_DOCTOR);
        }

        // The adapter is created only if absent, so a second onCreateDialog on the same fragment
        // reuses the adapter and its list.
        if (paymentForAdapter == null) {
            paymentForAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, paymentForFields);
        }

        etPatientPaymentRequestVal = (EditText) view.findViewById(R.id.et_patient_payment_amount);
        mSpinnerPaymentFor = (Spinner) view.findViewById(R.id.spn_patient_payment_for);

        if (paymentForAdapter != null) {
            mSpinnerPaymentFor.setAdapter(paymentForAdapter);
        }
        // The fragment is its own TextWatcher, and its callbacks change nothing, so the amount is
        // checked only when Request is pressed.
        etPatientPaymentRequestVal.addTextChangedListener(this);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // let's ensure that the host activity implements the callback
        if (activity instanceof OnUserAmountEntered) {
            // Any activity hosting this dialog must implement OnUserAmountEntered; otherwise
            // attaching fails at once with IllegalStateException.
            onUserAmountEntered = (OnUserAmountEntered) activity;
        } else {
            throw new IllegalStateException("Must implement interface.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Creates the dialog with the commission percentage and answered state as arguments.
     */
    public static DialogPaidConversation newInstance(float valderixCommissionPercentage, boolean hasDoctorAnswered) {
        // Both values go into the fragment arguments, which the framework keeps when it recreates
        // the fragment.
        DialogPaidConversation mDialogPaidConversation = new DialogPaidConversation();
        Bundle args = new Bundle();
        args.putFloat("valderix_comission", valderixCommissionPercentage);
        args.putBoolean("has_doctor_answered",hasDoctorAnswered);
        mDialogPaidConversation.setArguments(args);
        return mDialogPaidConversation;
    }

    @Override
    public void onStart() {
        super.onStart();

        //to override click listener.
        final AlertDialog d = (AlertDialog) getDialog();
        // super.onStart has already shown the dialog, so getButton returns the real buttons.
        // Replacing their click listeners removes AlertDialog's automatic dismiss, so an invalid
        // amount leaves the dialog open.
        if (d != null) {
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden whether or not the amount was accepted.
                    startPaymentFlow();
                    RavenUtils.hideKeyboard(etPatientPaymentRequestVal, getActivity());
                }
            });

            Button negativeButton = d.getButton(Dialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the default handler replaced, Cancel must close the dialog itself.
                    getDialog().cancel();
                    RavenUtils.hideKeyboard(etPatientPaymentRequestVal, getActivity());
                }
            });
        }
    }

    @Override
    public void afterTextChanged(Editable editableString) {

    }

    @Override
    public void beforeTextChanged(CharSequence constraint, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence constraint, int numCharactersBeforeAdding,
                              int initialNumCharacters, int count) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A missing Intent counts as flow code 1, so a result with no data runs the payment flow.
        int flowCodeToProceed = data != null ? data.getIntExtra("flow_code", 1) : 1;

        // Only request code 1 is handled. For example, RESULT_OK with flow_code 0 dismisses
        // through startAnswerMoreFlow, 2 calls startChangePayAmountFlow, and codes outside 0–2 do
        // nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                switch (flowCodeToProceed) {
                    case 0:
                        startAnswerMoreFlow();
                        break;
                    case 1:
                        startPaymentFlow();
                        break;
                    case 2:
                        startChangePayAmountFlow();
                        break;
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // The cancelled branch dispatches the same way, but only once the amount field
                // exists, since startPaymentFlow reads it.
                if (etPatientPaymentRequestVal != null) {
                    switch (flowCodeToProceed) {
                        case 0:
                            startAnswerMoreFlow();
                            break;
                        case 1:
                            startPaymentFlow();
                            break;
                        case 2:
                            startChangePayAmountFlow();
                            break;
                    }
                }
            }
        }
    }

    /**
     * To initiate the payment flow.
     */
    private void startPaymentFlow() {

        // Empty text shows a toast and leaves the dialog open; text such as "250" is parsed to 250
        // and passed on.
        if (!TextUtils.isEmpty(etPatientPaymentRequestVal.getText().toString())) {
            // Integer.parseInt throws NumberFormatException on non-digit text or on values
            // beyond int range, for example "3000000000"; the dialog then stays open.
            int amountAsked;
            try {
                amountAsked = Integer.parseInt(etPatientPaymentRequestVal.getText().toString());
            } catch (NumberFormatException e) {
                RavenUtils.showToast(mContext, "Amount is not valid.");
                return;
            }
            //set the amount
            this.dismiss();
            // The dialog is already dismissing at this point; the host gets the item only when the
            // spinner was set up.
            if (mSpinnerPaymentFor != null) {

                // The label is the spinner's current selection, whichever list supplied it.
                PaymentForItem paymentForItem = new PaymentForItem(((String) mSpinnerPaymentFor.getSelectedItem()));
                paymentForItem.setPaymentAmountAsked(amountAsked);
                onUserAmountEntered.onUserDataEntered(paymentForItem);

            }
        } else {
            RavenUtils.showToast(mContext, "Amount cannot be blank.");
        }
    }

    /**
     * To Answer More Question.
     */
    private void startAnswerMoreFlow() {
        // The isVisible check keeps dismiss from being called while the dialog is not on screen.
        if (isVisible()) {
            this.dismiss();
        }
    }

    private void startChangePayAmountFlow() {
    }

    /**
     * Implemented by the host activity; it is called once for each accepted Request.
     */
    public interface OnUserAmountEntered {
        void onUserDataEntered(PaymentForItem paymentForItem);
    }

    /**
     * Value handed to the host: a label fixed at construction and an amount that stays 0 until it
     * is set.
     */
    public static class PaymentForItem {
        public int getPaymentAmountAsked() {
            return paymentAmountAsked;
        }

        public void setPaymentAmountAsked(int paymentAmountAsked) {
            this.paymentAmountAsked = paymentAmountAsked;
        }

        public String getPaymentForItemName() {
            return paymentForItemName;
        }

        private int paymentAmountAsked;
        private String paymentForItemName;

        public PaymentForItem(String paymentForItemName) {
            this.paymentForItemName = paymentForItemName;
        }
    }

}
