/*
 * Full-screen dialog that lists appointments for review, lets the user change each one's date and
 * times or remove it, and submits the rest in one request. Rows are built in onCreate from the
 * list passed to the constructor. Row listeners and the two-step edit flow (date picker, then the
 * start time picker, through startDate and tStart) write straight into the AppointmentSRO objects,
 * so the list matches what is on screen. On submit the list is flattened into indexed form
 * parameters. A 200 response saves the returned patient and appointments through a background
 * executor, sets apptScheduled and closes the dialog.
 */
package com.valderix.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.valderix.Valderix;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.MultipleAppointmentResponse;
import com.valderix.bo.PatientSRO;
import com.valderix.database.DBAdapter;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.executor.ParsingExecutor;
import com.valderix.im4a.network.NetworkManager;
import com.valderix.im4a.utils.RequestBuilder;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.utils.ValderixLogger;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DialogReviewAppointment extends Dialog implements ApiDataReceiveCallback {

    ImageView imageVwBack;
    CustomFontTextView txtVwTitle;
    CustomFontTextView txtVwSubmit;
    Toolbar myToolbar;
    LinearLayout lnrLytTopics;

    DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    /**
     * Set to true only after a response with code 200, just before dismiss, so a value read after
     * dismissal tells a scheduled result from a plain close.
     */
    public boolean apptScheduled;

    /**
     * Held by reference, not copied: edits change the caller's AppointmentSRO objects, and
     * deletions remove them from the caller's list.
     */
    private final List<AppointmentSRO> appointmentSROList;
    private final boolean sendSms;
    private DBAdapter dbAdapter;
    /**
     * Row chosen by its edit button. The startDate and tStart listeners write through this field
     * and selectedHolder, so both must be set before chooseStartDate runs.
     */
    private AppointmentSRO selectedAppointmentSro;
    private AppointmentViewHolder selectedHolder;

    /**
     * First step of the edit flow. The calendar starts from the current moment, so only the day is
     * taken from the picker, and the start keeps the current hour and minute until tStart
     * overwrites them; seconds and milliseconds stay those of now.
     */
    private DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthofyear, int dayofmonth) {
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.YEAR,year);
            cal.set(Calendar.MONTH,monthofyear);
            cal.set(Calendar.DAY_OF_MONTH,dayofmonth);
            selectedAppointmentSro.start = cal.getTimeInMillis();
            selectedHolder.txtVwApptDate.setText(dateFormat.format(new Date(selectedAppointmentSro.start)));
            chooseStartTime();
        }
    };

    /**
     * Second step of the edit flow. The end takes the start's calendar date and the picked time
     * plus 30 minutes, e.g. 10:45 gives 11:15, and 23:45 rolls to 00:15 the next day.
     */
    private TimePickerDialog.OnTimeSetListener tStart = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(selectedAppointmentSro.start);
            cal.set(Calendar.HOUR_OF_DAY,hourOfDay);
            cal.set(Calendar.MINUTE,minutes);
            selectedAppointmentSro.start = cal.getTimeInMillis();
            selectedHolder.txtVwApptStarts.setText(timeFormat.format(cal.getTime()));
            cal.setTimeInMillis(selectedAppointmentSro.start);
            cal.set(Calendar.HOUR_OF_DAY,hourOfDay);
            cal.set(Calendar.MINUTE,minutes);
            cal.add(Calendar.MINUTE,30);
            selectedAppointmentSro.end = cal.getTimeInMillis();
            selectedHolder.txtVwApptEnd.setText(timeFormat.format(cal.getTime()));
        }
    };

    /**
     * The content view must be set before ButterKnife.bind so the dialog's views exist when they
     * are looked up. The MATCH_PARENT layout and transparent background make the dialog cover the
     * screen.
     */
    public DialogReviewAppointment(Context context, List<AppointmentSRO> appointmentSroList, boolean sendSms) {
        super(context);
        this.appointmentSROList = appointmentSroList;
        this.sendSms = sendSms;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_review_appointment);
        ButterKnife.bind(this);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addAppointmentsForReview();
        // dbAdapter is fetched only here, so database writes after a response depend on the dialog
        // having been shown first.
        dbAdapter = ((Valderix) getContext().getApplicationContext()).getComponent().dbAdapter();
    }

    /**
     * Builds one row per appointment and numbers the titles from 1. Titles are not renumbered
     * after a delete, so removing Appointment 1 leaves the next row still titled Appointment 2.
     * Each row's listeners capture that row's AppointmentSRO and holder, so a click changes only
     * its own appointment.
     */
    private void addAppointmentsForReview() {
        lnrLytTopics.removeAllViews();
        int i = 0;
        for (AppointmentSRO appointmentSRO : appointmentSROList) {
            View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_single_review_appointment, null, false);
            final AppointmentViewHolder appointmentViewHolder = new AppointmentViewHolder(v);
            //Appointment 1
            appointmentViewHolder.txtVwApptTitle.setText(String.format(Locale.getDefault(), "Appointment %d", (i + 1)));
            appointmentViewHolder.txtVwApptDate.setText(dateFormat.format(new Date(appointmentSRO.start)));
            appointmentViewHolder.txtVwApptStarts.setText(timeFormat.format(new Date(appointmentSRO.start)));
            appointmentViewHolder.txtVwApptEnd.setText(timeFormat.format(new Date(appointmentSRO.end)));

            appointmentViewHolder.txtVw_appt_edit.setOnClickListener(v1 -> {
                selectedAppointmentSro = appointmentSRO;
                selectedHolder = appointmentViewHolder;
                chooseStartDate();
            });

            // Changing only the date keeps the appointment's time of day, because this calendar is
            // seeded from the current start. Days before today cannot be picked, since the minimum
            // is set to now. The end keeps its own value.
            appointmentViewHolder.txtVwApptDate.setOnClickListener(v1 -> {
                Calendar startDate = Calendar.getInstance();
                startDate.setTimeInMillis(appointmentSRO.start);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthofyear, int dayofmonth) {
                        startDate.set(Calendar.YEAR, year);
                        startDate.set(Calendar.MONTH, monthofyear);
                        startDate.set(Calendar.DAY_OF_MONTH, dayofmonth);
                        appointmentSRO.start = startDate.getTimeInMillis();
                        appointmentViewHolder.txtVwApptDate.setText(dateFormat.format(new Date(appointmentSRO.start)));
                    }
                }, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
                datePickerDialog.show();
            });

            // Picking a start time resets the end to 30 minutes later, replacing any end chosen
            // before; for example, 9:10 gives 9:40.
            appointmentViewHolder.txtVwApptStarts.setOnClickListener(v1 -> {
                Calendar startDate = Calendar.getInstance();
                startDate.setTimeInMillis(appointmentSRO.start);
                new TimePickerDialog(getContext(), R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
                        startDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        startDate.set(Calendar.MINUTE, minutes);
                        appointmentSRO.start = startDate.getTimeInMillis();
                        startDate.add(Calendar.MINUTE, 30);
                        appointmentSRO.end = startDate.getTimeInMillis();
                        appointmentViewHolder.txtVwApptStarts.setText(timeFormat.format(new Date(appointmentSRO.start)));
                        appointmentViewHolder.txtVwApptEnd.setText(timeFormat.format(new Date(appointmentSRO.end)));
                    }
                }, startDate.get(Calendar.HOUR_OF_DAY), startDate.get(Calendar.MINUTE), false).show();
            });
            // Only the hour and minute of the end change; its calendar date stays as it was.
            appointmentViewHolder.txtVwApptEnd.setOnClickListener(v1 -> {
                Calendar endDate = Calendar.getInstance();
                endDate.setTimeInMillis(appointmentSRO.end);
                new TimePickerDialog(getContext(), R.style.DialogTheme, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minutes) {
                        endDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        endDate.set(Calendar.MINUTE, minutes);
                        appointmentSRO.end = endDate.getTimeInMillis();
                        appointmentViewHolder.txtVwApptEnd.setText(timeFormat.format(new Date(appointmentSRO.end)));
                    }
                }, endDate.get(Calendar.HOUR_OF_DAY), endDate.get(Calendar.MINUTE), false).show();
            });
            // Removes the row by taking the delete view's direct parent, which must be the
            // inflated row added to lnrLytTopics. The appointment also leaves the list, so it is
            // not submitted.
            appointmentViewHolder.txtVwApptDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appointmentSROList.remove(appointmentSRO);
                    lnrLytTopics.removeView((View) v.getParent());
                }
            });
            i++;
            lnrLytTopics.addView(v);
        }
    }

    /**
     * Opens the date picker at the selected appointment's current date, with today as the earliest
     * choice. Its result goes to the startDate listener, which then opens the time picker.
     */
    private void chooseStartDate() {
        Calendar startDate = Calendar.getInstance();
        startDate.setTimeInMillis(selectedAppointmentSro.start);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.DialogTheme, this.startDate, startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }

    private void chooseStartTime() {
        final Calendar mCurrentDate2 = Calendar.getInstance();
        mCurrentDate2.setTimeInMillis(selectedAppointmentSro.start);
        TimePickerDialog timepicker = new TimePickerDialog(getContext(), R.style.DialogTheme, tStart, mCurrentDate2.get(Calendar.HOUR_OF_DAY), mCurrentDate2.get(Calendar.MINUTE), false);
        timepicker.show();
    }

    /**
     * Dispatches by view id: the back image closes the dialog without sending, and the submit text
     * sends the request; other ids are ignored.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imageVw_back) {
            dismiss();
        } else if (id == R.id.txtVw_submit) {
            hitApiToScheduleAppointment();
        }
    }

    /**
     * Flattens the list into indexed keys; for example, two appointments give
     * appointments[0].start through appointments[1].patientId, with start and end as epoch
     * milliseconds in decimal text. Notes are added only when non-empty, and the top-level
     * patientId comes from the first appointment. An empty list sends nothing, and the dialog
     * stays open.
     */
    private void hitApiToScheduleAppointment() {
        if (!appointmentSROList.isEmpty()) {
            int size = appointmentSROList.size();
            Map<String, String> map = new ArrayMap<>();
            for (int pos = 0; pos < size; pos++) {
                AppointmentSRO appointmentSRO = appointmentSROList.get(pos);
                map.put("appointments[" + pos + "].start", String.valueOf(appointmentSRO.start));
                map.put("appointments[" + pos + "].end", String.valueOf(appointmentSRO.end));
                map.put("appointments[" + pos + "].clinicLocationId", appointmentSRO.clinicLocationId);
                map.put("appointments[" + pos + "].patientId", appointmentSRO.patientId);
                if (!TextUtils.isEmpty(appointmentSRO.notes)) {
                    map.put("appointments[" + pos + "].notes", appointmentSRO.notes);
                }
                if (pos == 0) {
                    map.put("patientId", appointmentSRO.patientId);
                }
                map.put("sendSMS", String.valueOf(sendSms));

                map.put("startTime","1010011" );

                map.put("endTime","1010102" );

            }
            // The same request type value is given to RequestBuilder and to getDataFromApi
            // together with this dialog as the callback.
            RequestBuilder requestBuilder = new RequestBuilder(2090);
            requestBuilder.setExtraParameters(map);

            ImRegister.RavenRegisterInterface imRegister = ImRegister.getAppInstance();
            NetworkManager.getDataFromApi(imRegister.getApiFromType(requestBuilder),
                    this, 2090);
        }
    }

    /**
     * Parses the response text into MultipleAppointmentResponse; Type is not checked. Only status
     * code 200 stores the result and closes the dialog; any other code leaves the dialog open with
     * apptScheduled unchanged.
     */
    @Override
    public void onDataReceived(String response, int Type) {
        ValderixLogger.d(response);
        new ParsingExecutor<MultipleAppointmentResponse>()
                .execute(MultipleAppointmentResponse.class, response, new ParsingExecutor.ParsingCallback<MultipleAppointmentResponse>() {
                    @Override
                    public void onParsingCompleted(MultipleAppointmentResponse result) {
                        if (result.status.getCode() == 200) {
                            MultipleAppointmentResponse.Data data = result.data;
                            addAppointmentsIntoDatabase(data.appointmentSROs, data.patientSRO);
                            apptScheduled = true;
                            dismiss();
                        }
                    }
                });
    }

    /**
     * An error stores nothing and leaves the dialog open.
     */
    @Override
    public void onError(String error) {
    }

    /**
     * Saves the patient first and then each appointment linked to that patient, on the executor
     * returned by forBackgroundTasks. An empty list writes nothing, not even the patient.
     */
    private void addAppointmentsIntoDatabase(List<AppointmentSRO> appointmentSROs, PatientSRO patientSRO) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            if (!appointmentSROs.isEmpty()) {
                dbAdapter.addPatientSRO(patientSRO);
                for (AppointmentSRO appointmentSRO : appointmentSROs) {
                    dbAdapter.addAppointmentSRO(appointmentSRO, patientSRO);
                }
            }
        });
    }

    /**
     * Holds one row's six text views. The constructor fills them through the binding class for
     * this holder, which fails if any id is missing from the row layout.
     */
    static class AppointmentViewHolder {
        CustomFontTextView txtVwApptTitle;
        CustomFontTextView txtVw_appt_edit;
        CustomFontTextView txtVwApptDelete;
        CustomFontTextView txtVwApptDate;
        CustomFontTextView txtVwApptStarts;
        CustomFontTextView txtVwApptEnd;

        AppointmentViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
