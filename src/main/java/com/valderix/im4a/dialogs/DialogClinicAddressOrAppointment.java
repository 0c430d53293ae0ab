/*
 * Shows a dialog that, depending on its arguments, books an appointment at a clinic, sends a
 * clinic's directions into a conversation, or sends a clinic's address to a patient.
 * onCreateDialog reads the arguments and builds the view. initializeUiElements fills the clinic
 * spinner from a JSON list and hides the date and time rows unless an appointment is being booked.
 * onStart replaces the Send button's handler so the dialog stays open until a request succeeds.
 * The date and time pickers write into the shared selectedDate Calendar and the hour and minute
 * fields, which hitServerRequest turns into millisecond start and end times; each request passes
 * this object as its callback.
 */
package com.valderix.im4a.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.fragment.FragmentChat;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.im4a.object.SubmitApiResponse;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Handles sending the address or directions of a clinic to the user, or booking an appointment at a clinic
 *
 */
public class DialogClinicAddressOrAppointment extends DialogFragment implements AdapterView.OnItemSelectedListener, ApiDataReceiveCallback, View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * When not booking, a non-empty value selects the directions request over the address request;
     * it is also sent with directions and appointment requests.
     */
    private String conversationCode;
    private String patientId;
    /**
     * Empty means no clinic has been chosen; every request checks this and shows a toast instead
     * of sending.
     */
    private String selectedClinicCode = "";
    /**
     * JSON array read from the "ClinicList" argument and parsed with LoganSquare in
     * initializeUiElements.
     */
    private String clinicList;
    private Context mContext;
    /**
     * One Calendar shared by onDateSet, both time pickers and hitServerRequest; onDateSet sets its
     * date, and each picker and each booking request overwrites its hour and minute.
     */
    private Calendar selectedDate = RavenUtils.getCalender();
    private int fromHour = RavenUtils.getCalender().get(Calendar.HOUR_OF_DAY);
    private int fromMin = RavenUtils.getCalender().get(Calendar.MINUTE);
    /**
     * The end time defaults to 15 minutes after the start, carrying into the hour, e.g. start
     * 10:50 gives toHour = 10 + 65 / 60 = 11 and toMIn = 65 % 60 = 5, so 11:05.
     */
    private int toHour = fromHour + (fromMin + 15) / 60, toMIn = (fromMin + 15) % 60;
    private boolean isBookAppointment;
    /**
     * Same order as the spinner items, so a spinner position indexes this list directly.
     */
    private List<OperatingClinicLocationSROs> operatingClinicLocationSROs;
    private ArrayAdapter<String> spinnerAdapter;
    private Spinner spinner_clinic;
    private EditText editText_from, editText_to;
    /**
     * Set when a time picker opens and cleared when it closes, so repeated touches on the time
     * fields open at most one picker at a time.
     */
    private boolean isDatePickerShown;
    private CustomFontTextView txtVw_selectDate, txtVw_selectPackage;
    /**
     * Progress dialog for the latest request; onDataReceived and onError dismiss it.
     */
    private RequestProgressDialog mRequestProgressDialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mContext = getActivity();
        conversationCode = getArguments().getString("conversationCode");
        clinicList = getArguments().getString("ClinicList");
        // A missing flag means booking mode.
        isBookAppointment = getArguments().getBoolean("isBookAppointment", true);
        patientId = getArguments().getString("patientId");
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity(), R.style.AppCompatAlertDialogStyle);
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_clinic_appointment, null);
        initializeUiElements(mView);
        mBuilder.setView(mView);
        // With the builder's listener, a click would always dismiss the dialog; onStart replaces
        // the handler on the button itself so the dialog stays open after a validation toast or a
        // failed request.
        mBuilder.setPositiveButton("Send", null);
        mBuilder.setNegativeButton("Cancel", null);
        Dialog dialog = mBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Booking wins; otherwise a conversation code chooses directions, and no code
                    // chooses the address request.
                    if (isBookAppointment)
                        hitServerRequest();
                    else if (!TextUtils.isEmpty(conversationCode))
                        hitDirectionsRequest();
                    else
                        hitClinicAddressRequest();
                    // The keyboard is hidden after every Send tap, including ones stopped by the
                    // clinic check.
                    RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
                }
            });

            Button negativeButton = d.getButton(Dialog.BUTTON_NEGATIVE);
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling closes the dialog without sending anything.
                    getDialog().cancel();
                    RavenUtils.hideKeyboard(getActivity().getCurrentFocus(), getActivity());
                }
            });
        }
    }

    /**
     * Making request to send the directions of the selected clinic into the conversation
     */
    private void hitDirectionsRequest() {
        // Stops before any progress dialog or network call when no clinic is selected.
        if (TextUtils.isEmpty(selectedClinicCode)) {
            RavenUtils.showToast(mContext, "Please select a clinic.");
            return;
        }
        mRequestProgressDialog = new RequestProgressDialog(mContext, "Requesting..", 1047);
        mRequestProgressDialog.setOnCancelListener(DialogClinicAddressOrAppointment.this);
        mRequestProgressDialog.show();
        RequestBuilder requestBuilder = new RequestBuilder(2039);
        // Carries the conversation code and the selected clinic id under "clId".
        Map<String, String> mPostParam = new ArrayMap<>();
        mPostParam.put("conversationCode", conversationCode);
        mPostParam.put("clId", selectedClinicCode);
        requestBuilder.setExtraParameters(mPostParam);
        ImRegister.RavenRegisterInterface api = ImRegister.getAppInstance();
        Call<String> call = api.getApiFromType(requestBuilder);
        NetworkManager.getDataFromApi(call, this, 1045);
    }

    /**
     * Sends the address of the selected clinic to the patient
     */
    private void hitClinicAddressRequest() {
        if (TextUtils.isEmpty(selectedClinicCode)) {
            RavenUtils.showToast(mContext, "Please select a clinic.");
            return;
        }
        mRequestProgressDialog = new RequestProgressDialog(mContext, "Requesting..", 1047);
        mRequestProgressDialog.setOnCancelListener(DialogClinicAddressOrAppointment.this);
        mRequestProgressDialog.show();
        RequestBuilder requestBuilder = new RequestBuilder(100060);
        Map<String, String> mPostParam = new ArrayMap<>();
        // Unlike the directions request, this one identifies the recipient by patientId, not by
        // conversation code.
        mPostParam.put("patientId", patientId);
        mPostParam.put("clId", selectedClinicCode);
        requestBuilder.setExtraParameters(mPostParam);
        ImRegister.RavenRegisterInterface api = ImRegister.getAppInstance();
        Call<String> call = api.getApiFromType(requestBuilder);
        NetworkManager.getDataFromApi(call, this, 100060);
    }

    /**
     * Initializing all the components/UI elements of the Dialog
     *
     * @param mView the inflated dialog layout
     */
    private void initializeUiElements(View mView) {
        CustomFontTextView txtVw_title = (CustomFontTextView) mView.findViewById(R.id.txtVw_title);
        LinearLayout lnrLyt_time = (LinearLayout) mView.findViewById(R.id.lnrLyt_time);

        txtVw_selectDate = (CustomFontTextView) mView.findViewById(R.id.txtVw_selectDate);
        txtVw_selectDate.setOnClickListener(this);
        RelativeLayout relLyt_selectDate = (RelativeLayout) mView.findViewById(R.id.relLyt_selectDate);

        txtVw_selectPackage = (CustomFontTextView) mView.findViewById(R.id.txtVw_selectPackage);
        txtVw_selectPackage.setOnClickListener(this);
        spinner_clinic = (Spinner) mView.findViewById(R.id.spinner_clinic);
        spinner_clinic.setOnItemSelectedListener(this);
        spinner_clinic.setAdapter(spinnerAdapter);

        editText_from = (EditText) mView.findViewById(R.id.editText_from);
        // A touch listener rather than a click listener opens the picker on the first touch, and
        // returning true consumes the event so the EditText does not handle it.
        editText_from.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A single tap delivers several touch events; the flag stops each later event from
                // opening another picker.
                if (!isDatePickerShown) {
                    isDatePickerShown = true;
                    TimePickerDialog fromTime = new TimePickerDialog(getActivity(), R.style.MyDialogTheme, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                            fromHour = hourOfDay;
                            fromMin = minute;
                            // fromTime refers to the selectedDate object itself, so these sets
                            // change selectedDate's hour and minute.
                            Calendar fromTime = selectedDate;
                            fromTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                            fromTime.set(Calendar.MINUTE, minute);
                            editText_from.setText(RavenUtils.gethhmmaWhole(fromTime.getTime()).toUpperCase());

                            // End time defaults to 15 minutes after the start time
                            toHour = hourOfDay;
                            // Carry into the next hour, e.g. 9:45 gives 45 + 15 = 60, so the end
                            // time becomes 10:00.
                            if ((minute + 15) >= 60) {
                                toHour = toHour + 1;
                            }
                            toMIn = (minute + 15) % 60;

                            // Also the same selectedDate object, which is left holding the end
                            // time; hitServerRequest sets the start fields again before reading
                            // it.
                            Calendar toTime = selectedDate;
                            toTime.set(Calendar.HOUR_OF_DAY, toHour);
                            toTime.set(Calendar.MINUTE, toMIn);
                            editText_to.setText(RavenUtils.gethhmmaWhole(toTime.getTime()).toUpperCase());
                        }
                    }, fromHour, fromMin, false);
                    fromTime.show();

                    // Clears the flag whether the user set a time or dismissed the picker.
                    fromTime.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isDatePickerShown = false;
                        }
                    });
                    return true;
                }
                return false;
            }
        });

        editText_to = (EditText) mView.findViewById(R.id.editText_to);
        editText_to.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isDatePickerShown) {
                    isDatePickerShown = true;
                    TimePickerDialog toTime = new TimePickerDialog(getActivity(), R.style.MyDialogTheme, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                            // Rejects an end time earlier than the start on the same day, e.g.
                            // start 10:30 with end 10:15 shows a toast, while an end of 10:30 is
                            // accepted; a rejected choice leaves toHour and toMIn unchanged.
                            if (hourOfDay < fromHour || (hourOfDay == fromHour && minute < fromMin))
                                RavenUtils.showToast(getActivity(), "Please select a valid time.");
                            else {
                                toHour = hourOfDay;
                                toMIn = minute;

                                Calendar fromTime = selectedDate;
                                fromTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                fromTime.set(Calendar.MINUTE, minute);
                                editText_to.setText(RavenUtils.gethhmmaWhole(fromTime.getTime()).toUpperCase());
                            }
                            isDatePickerShown = false;
                        }
                    }, toHour, toMIn, false);
                    toTime.show();
                    toTime.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            isDatePickerShown = false;
                        }
                    });
                    return true;
                }
                return false;
            }
        });

        // Outside booking mode the date and time rows are hidden and the title follows the same
        // conversation-code rule as the Send button.
        if (!isBookAppointment) {
            if (!TextUtils.isEmpty(conversationCode))
                txtVw_title.setText("Send Clinic Directions");
            else
                txtVw_title.setText("Send Clinic Address");

            lnrLyt_time.setVisibility(View.GONE);
            relLyt_selectDate.setVisibility(View.GONE);
        }

        try {
            // If the JSON cannot be parsed, the spinner gets no items and selectedClinicCode stays
            // empty, so every Send attempt stops at the clinic check.
            operatingClinicLocationSROs = LoganSquare.parseList(clinicList, OperatingClinicLocationSROs.class);
            spinnerAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item);
            for (OperatingClinicLocationSROs operatingClinicLocationSRO : operatingClinicLocationSROs) {
                // One name per clinic, in list order, so spinner positions line up with
                // operatingClinicLocationSROs.
                spinnerAdapter.add(operatingClinicLocationSRO.clinicLocationSRO.name);
            }
            spinner_clinic.setAdapter(spinnerAdapter);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataReceived(String response, int requestType) {
        // The response is parsed as a SubmitApiResponse whatever the requestType, so all three
        // requests share this handling.
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
            mRequestProgressDialog.dismiss();
        new ParsingExecutor<SubmitApiResponse>().execute(SubmitApiResponse.class, response, new ParsingExecutor.ParsingCallback<SubmitApiResponse>() {
            @Override
            public void onParsingCompleted(SubmitApiResponse result) {
                // Only status 200 closes the dialog; the server's message is shown as a toast on
                // success and failure alike.
                if (result.status.getCode() == 200) {
                    // The chat refresh event is posted on the main thread 100 ms later instead of
                    // immediately.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new FragmentChat.EventRefreshPrivateChat());
                        }
                    }, 100);
                    getDialog().cancel();
                }
                RavenUtils.showToast(mContext, result.status.getMessage());
            }
        });
    }

    @Override
    public void onError(String errorMessage) {
        // On a network error the dialog stays open, so the user can send again.
        if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing())
            mRequestProgressDialog.dismiss();
        RavenUtils.showToast(mContext, errorMessage);
    }

    @Override
    public void onClick(View v) {
        // Only the date label and the clinic label register this listener; a click on the clinic
        // label opens the spinner's dropdown.
        if (v.getId() == R.id.txtVw_selectDate)
            chooseDateAndTime();
        else
            spinner_clinic.performClick();
    }

    /**
     * Select Date of the Appointment
     */
    private void chooseDateAndTime() {
        // The picker opens at selectedDate's current date and reports the choice to onDateSet.
        DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.MyDialogTheme, this, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        // The minimum date is one second before now, so days before today cannot be chosen.
        dialog.getDatePicker().setMinDate(RavenUtils.getCalender().getTimeInMillis() - 1000);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isDatePickerShown = false;
            }
        });
        dialog.show();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both the adapter and operatingClinicLocationSROs are in the same order, so one position
        // reads the name and the id.
        txtVw_selectPackage.setText(spinnerAdapter.getItem(position));
        selectedClinicCode = operatingClinicLocationSROs.get(position).clinicLocationSRO.id;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker's monthOfYear is zero-based like Calendar.MONTH, so it is stored unchanged;
        // the hour and minute already in selectedDate are kept.
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, (monthOfYear));
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The label uses the default-style date format of the device's default locale.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) DateFormat.getDateInstance();
        String dateAndTime = simpleDateFormat.format(selectedDate.getTime());
        txtVw_selectDate.setText(dateAndTime);
    }

    /**
     * Sends the appointment booking with request type 2078, using the selected date with the
     * chosen start and end times.
     */
    private void hitServerRequest() {
        if (TextUtils.isEmpty(selectedClinicCode)) {
            RavenUtils.showToast(mContext, "Please select a clinic.");
            return;
        }
        mRequestProgressDialog = new RequestProgressDialog(mContext, "Requesting..", 1047);
        mRequestProgressDialog.setOnCancelListener(DialogClinicAddressOrAppointment.this);
        mRequestProgressDialog.show();
        RequestBuilder requestBuilder = new RequestBuilder(2078);
        Map<String, String> mPostParam = new ArrayMap<>();
        // fromTime is selectedDate itself; startTime is read before the end fields are set, so it
        // keeps the start, e.g. 10:30 to 10:45 gives endTime - startTime = 900000 ms.
        Calendar fromTime = selectedDate;
        fromTime.set(Calendar.HOUR_OF_DAY, fromHour);
        fromTime.set(Calendar.MINUTE, fromMin);
        mPostParam.put("startTime", String.valueOf(fromTime.getTimeInMillis()));
        Calendar toTime = selectedDate;
        toTime.set(Calendar.HOUR_OF_DAY, toHour);
        toTime.set(Calendar.MINUTE, toMIn);
        mPostParam.put("endTime", String.valueOf(toTime.getTimeInMillis()));
        mPostParam.put("conversationCode", conversationCode);
        mPostParam.put("clId", selectedClinicCode);
        requestBuilder.setExtraParameters(mPostParam);
        ImRegister.RavenRegisterInterface api = ImRegister.getAppInstance();
        Call<String> call = api.getApiFromType(requestBuilder);
        NetworkManager.getDataFromApi(call, this, 2078);
    }
}
