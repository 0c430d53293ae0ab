/*
 * Lets the user suggest a follow-up appointment date, with a reason, for the conversation named by
 * the "conversationCode" argument. onCreateDialog builds an AlertDialog holding a date field and a
 * reason field. onStart replaces the button handlers so that pressing Suggest does not close the
 * dialog automatically. The date picker writes into the shared selectedDate calendar and shows the
 * formatted date. Suggest validates the input, then sends request type 1043 with the conversation
 * code, the time in milliseconds and the notes through NetworkManager, using this fragment as the
 * callback. A response with status 200 posts a chat refresh event and closes the dialog.
 */
package com.valderix.im4a.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;

import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.fragment.FragmentChat;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

import retrofit2.Call;

public class DialogRequestFollowUp extends DialogFragment implements View.OnClickListener, ApiDataReceiveCallback {
    private Context mContext;
    private Button positiveButton;
    private CustomFontTextView txtVw_selectDate;
    private EditText editText_reason;
    /**
     * Only the year, month and day are changed by the picker; the other calendar fields keep
     * whatever RavenUtils.getCalender() returned, and those also go into appntTime.
     */
    private Calendar selectedDate = RavenUtils.getCalender();
    private String conversationCode;
    /**
     * Stops repeated taps on the select-date field from opening several pickers; it is cleared
     * when a picker is dismissed.
     */
    private boolean isDatePickerShown = false;
    private RequestProgressDialog mRequestProgressDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        // getArguments() returns null when no bundle was supplied, so the fragment must be created
        // with a "conversationCode" argument.
        conversationCode = getArguments().getString("conversationCode");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflate and set the layout for the dialog
        // Pass null as the parent view because its going in the dialog layout
        View view = inflater.inflate(R.layout.dialog_followup_request, null);
        CustomFontTextView txtVw_dateOfBirth = (CustomFontTextView) view.findViewById(R.id.txtVw_dateOfBirth);
        txtVw_selectDate = (CustomFontTextView) view.findViewById(R.id.txtVw_selectDate);
        txtVw_selectDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isDatePickerShown){
                    isDatePickerShown = true;
                    chooseDateAndTime();
                }
            }
        });
        txtVw_dateOfBirth.setOnClickListener(this);
        editText_reason = (EditText) view.findViewById(R.id.editText_reason);
        builder.setView(view);
        builder
                .setPositiveButton("Suggest", null)
                .setNegativeButton("Cancel", null);
        Dialog dialog = builder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The AlertDialog buttons exist only after the dialog is shown, which super.onStart does,
        // so they are fetched here and not in onCreateDialog.
        final AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hitFollowUpRequest();
                    RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
                }
            });
            Button negativeButton = d.getButton(Dialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogRequestFollowUp.this.getDialog().cancel();
                    RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Sends the suggestion unless validation fails. Otherwise it shows a progress dialog, disables
     * Suggest, and later receives the answer through onDataReceived or onError.
     */
    private void hitFollowUpRequest() {

        if (!isDataValid()) {
            RavenUtils.showToast(mContext, "Please enter the correct details");
            return;
        }
        // The same type 1043 is passed to getDataFromApi below, and the response is delivered back
        // under that type.
        RequestBuilder requestBuilder = new RequestBuilder(1043);
        Map<String, String> extraParams = new ArrayMap<>();
        extraParams.put("cnvsnCode", conversationCode);
        // Epoch milliseconds of the chosen date, including the time-of-day fields carried by
        // selectedDate.
        extraParams.put("appntTime", String.valueOf(selectedDate.getTimeInMillis()));
        extraParams.put("notes", editText_reason.getText().toString());
        requestBuilder.setExtraParameters(extraParams);
        mRequestProgressDialog = new RequestProgressDialog(mContext, "Requesting..", 1047);
        // DialogFragment is itself a cancel listener, so cancelling the progress dialog is routed
        // to this fragment's onCancel.
        mRequestProgressDialog.setOnCancelListener(this);
        mRequestProgressDialog.show();
        // Disabled to block duplicate submissions; both onDataReceived and onError enable it
        // again.
        positiveButton.setEnabled(false);
        ImRegister.RavenRegisterInterface ravenRegisterInterface = ImRegister.getAppInstance();
        Call<String> call = ravenRegisterInterface.getApiFromType(requestBuilder);
        NetworkManager.getDataFromApi(call, this, 1043);

    }


    private boolean isDataValid() {
        // Requires both a non-empty date text and non-empty reason text; TextUtils.isEmpty does
        // not trim, so a reason of only spaces passes.
        return !(TextUtils.isEmpty(txtVw_selectDate.getText().toString()) || TextUtils.isEmpty(editText_reason.getText().toString()));
    }

    DatePickerDialog.OnDateSetListener birthDate = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            selectedDate.set(Calendar.YEAR, year);
            selectedDate.set(Calendar.MONTH, monthOfYear);
            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // Uses the default-locale date format, so the displayed text depends on the device
            // locale while the request sends milliseconds.
            SimpleDateFormat formatter = (SimpleDateFormat) DateFormat.getDateInstance();
            String formattedDate = formatter.format(selectedDate.getTime());
            txtVw_selectDate.setText(formattedDate);
        }
    };

    public void chooseDateAndTime() {
        DatePickerDialog date = new DatePickerDialog(mContext, birthDate,
                selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));
        // The minimum is the current moment, so past days cannot be picked but today can.
        date.getDatePicker().setMinDate(System.currentTimeMillis());
        date.setCanceledOnTouchOutside(true);
        // Resets the guard on any dismissal, whether a date was set or the picker was cancelled.
        date.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                isDatePickerShown = false;
            }
        });
        date.show();
    }

    @Override
    public void onClick(View view) {
        // Handles taps on the date-of-birth field and opens the picker without checking
        // isDatePickerShown.
        chooseDateAndTime();
    }

    @Override
    public void onDataReceived(String response, int requestType) {
        // Checked first because the callback can arrive after the progress dialog has already
        // closed.
        if(mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
            mRequestProgressDialog.dismiss();
        positiveButton.setEnabled(true);
        ParsingExecutor<SubmitApiResponse> parsingExecutor = new ParsingExecutor<>();
        // ParsingExecutor turns the raw response into a SubmitApiResponse and hands it to the
        // callback below.
        parsingExecutor.execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse parsedObject) {
                if (parsedObject.status.getCode() == 200) {
                    // The refresh event is posted on the main looper after 100 ms, after this
                    // dialog has been cancelled.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new FragmentChat.EventRefreshPrivateChat());
                        }
                    }, 100);
                    DialogRequestFollowUp.this.getDialog().cancel();
                }
                // Shown for every status code, so the server message appears for both success and
                // failure.
                RavenUtils.showToast(mContext, parsedObject.status.getMessage());
            }
        });
    }

    @Override
    public void onError(String errorString) {
        // Mirrors the success path: hides the progress dialog and re-enables Suggest so the user
        // can retry, then shows the error text.
        if(mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
            mRequestProgressDialog.dismiss();
        positiveButton.setEnabled(true);
        RavenUtils.showToast(mContext, errorString);
    }
}
