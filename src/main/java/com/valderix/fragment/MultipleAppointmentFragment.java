/*
 * Books a series of appointments: the user picks a patient, consultants, a start and end time, a
 * clinic, an appointment count and a day interval, and the fragment sends these to the injected
 * CreateAppointmentPresenter, which is attached with this fragment as its CreateAppointmentView.
 * Patient and consultant choices come back from other activities through onActivityResult and are
 * passed to the presenter before any label changes. The mStart and mEnd calendars hold the chosen
 * slot and are shared by all the date and time listeners; a date listener sets the day and then
 * opens the matching time picker, so in this code a time picker opens only after its date is set.
 * When showReviewDialogForMultipleAppointmentS is called, a review dialog lists the planned
 * appointments, and if it schedules them an update event is posted and the activity closes.
 */
package com.valderix.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;

import com.valderix.activity.ActivityCalendar;
import com.valderix.activity.AddConsultantActivity;
import com.valderix.activity.AppointmentViewActivity;
import com.valderix.activity.PatientInfoEditActivity;
import com.valderix.activity.SearchActivity;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.ConsultantSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.control.RequestProgressDialog;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.dialog.DialogReviewAppointment;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.presenter.CreateAppointmentPresenter;
import com.valderix.presenter.CreateAppointmentView;
import com.valderix.utils.MultiClinicUtils;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

/**
 * The type argument ties the base class to CreateAppointmentPresenter, which initializePresenter
 * hands over together with this view.
 */
public class MultipleAppointmentFragment  extends BaseViewPresenterFragment<CreateAppointmentPresenter> implements CreateAppointmentView{


    /**
     * Null until injectComponent runs, so injection must happen before initializePresenter and
     * before any click that reaches the presenter.
     */
    @Inject
    CreateAppointmentPresenter createAppointmentPresenter;

    @BindView(R.id.txtVw_patientName)
    CustomFontTextView txtVwPatientName;

    @BindView(R.id.btn_add_patient)
    CustomFontTextView btnAddPatient;

    @BindView(R.id.edit_appointmentCount)
    EditText editAppointmentCount;

    @BindView(R.id.edit_dayCount)
    EditText editDayCount;

    @BindView(R.id.txtVw_from)
    CustomFontTextView txtVwFrom;

    @BindView(R.id.txtVw_to)
    CustomFontTextView txtVwTo;

    @BindView(R.id.txtVw_selectPackage)
    CustomFontTextView txtVwSelectPackage;

    @BindView(R.id.spinner_clinic)
    Spinner spinnerClinic;

    @BindView(R.id.edtTxt_notes)
    EditText edtTxtNotes;

    @BindView(R.id.checkbox_msg)
    CheckBox checkboxMsg;

    @BindView(R.id.btn_done)
    Button buttonDone;

    @BindView(R.id.mainContent)
    NestedScrollView mainContent;

    @BindView(R.id.txtVw_viewCalendar)
    CustomFontTextView txtVwViewCalendar;

    @BindView(R.id.txtVw_consultnatName)
    CustomFontTextView txtVwConsultantName;

    @BindView(R.id.btn_add_consultant)
    CustomFontTextView btnAddConsultant;

    @BindView(R.id.lnrLyt_consultnatList)
    LinearLayout lnrLytAddedConsultants;

    /**
     * Built in onCreate, so showOrHideProgressDialog checks it for null in case it is called
     * earlier.
     */
    private RequestProgressDialog mProgressDialog;

    /**
     * Start of the first appointment; holds the current time when the fragment is built and is
     * changed in place by the start date and time listeners.
     */
    private Calendar mStart = Calendar.getInstance();

    /**
     * End of the slot; onViewCreated and the start-time listener place it 30 minutes after mStart,
     * while the end date and time pickers set it directly.
     */
    private Calendar mEnd = Calendar.getInstance();

    public MultipleAppointmentFragment() {
    }

    /**
     * A null bundle leaves the arguments unset, so getExtras then returns null.
     */
    public static MultipleAppointmentFragment getInstance(Bundle bundle) {
        MultipleAppointmentFragment multipleAppointmentFragment = new MultipleAppointmentFragment();

        if (bundle != null) {
            multipleAppointmentFragment.setArguments(bundle);
        }

        return multipleAppointmentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog needs a Context, so it is built here, once the fragment is attached.
        mProgressDialog = new RequestProgressDialog(getContext(), getResources().getString(R.string.processing_please_wait), 1046);
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        // Fills the @Inject field createAppointmentPresenter from the application component.
        applicationComponent.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_multiple_appointment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Medium date plus short time, the same format both time listeners use, so the labels read
        // alike after a later pick.
        DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                DateFormat.SHORT);
        txtVwFrom.setText(dateFormat.format(mStart.getTime()));
        // mEnd copies mStart's instant and then moves on its own, leaving mStart unchanged; a
        // 10:05 start shows 10:35 as the end.
        mEnd.setTimeInMillis(mStart.getTimeInMillis());
        mEnd.add(Calendar.MINUTE, 30);
        txtVwTo.setText(dateFormat.format(mEnd.getTime()));
        // The clinic spinner lists the clinics the doctor may manage, by the name the presenter
        // maps back to a clinic id.
        List<String> clinicNames = new ArrayList<>();
        for (OperatingClinicLocationSROs clinic : MultiClinicUtils.getManageAllowedClinicListFromJsonArray(getContext())) {
            clinicNames.add(clinic.clinicLocationSRO.friendlyName);
        }
        // The spinner's items are plain strings, so getSelectedItem in attemptCreateAppointments
        // returns the friendly name, not a clinic object.
        spinnerClinic.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, clinicNames));
    }

    @Override
    public void setAppointmentTime(long mStartTime, long mEndTime) {

    }

    @Override
    public void setStartTime(long startTime) {

    }

    @Override
    public void setClinicName(String friendlyName, int operatingClinicId) {

    }

    @Override
    public void setAppointmentNotes(String text) {
    }

    @Override
    public void setSuccessfulResult(AppointmentSRO sroResult) {

    }

    @Override
    public void showOrHideProgressDialog(boolean isRequired) {
        // True shows the dialog; false cancels it only when it is showing, so repeated false calls
        // do nothing.
        if (isRequired) {
            if (mProgressDialog != null) {
                mProgressDialog.show();
            }
        } else {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.cancel();
            }
        }
    }


    @Override
    public void showClinicChooser(List<OperatingClinicLocationSROs> mClinicLocationList) {
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter and this view to the base class; createAppointmentPresenter
        // must already be set here.
        super.initializePresenter(createAppointmentPresenter, this);
    }

    /**
     * Receives every bound click and routes it by view id; patient searches use request code 100
     * and new patients 104, while both consultant paths use 101, matching the cases in
     * onActivityResult.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_add_patient:
                Intent intent = new Intent(getActivity(), PatientInfoEditActivity.class);
                // With clear-top, an existing PatientInfoEditActivity in the task is brought
                // forward and the activities above it are closed, instead of a second copy being
                // stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 104);
                break;

            case R.id.txtVw_patientName:
                Intent intentSearch = new Intent(getActivity(), SearchActivity.class);
                intentSearch.putExtra("search", "searchPatient");
                startActivityForResult(intentSearch, 100);
                break;

            case R.id.txtVw_viewCalendar:
                Intent intCalendar = new Intent(getActivity(), ActivityCalendar.class);
                // Started without a request code, so nothing comes back to this fragment from the
                // calendar.
                intCalendar.putExtra("click", false);
                startActivity(intCalendar);
                break;

            case R.id.btn_done:
                attemptCreateAppointments();
                break;

            case R.id.btn_add_consultant:
                Intent addConsultant = new Intent(getActivity(), AddConsultantActivity.class);
                startActivityForResult(addConsultant, 101);
                break;

            case R.id.txtVw_consultnatName:
                Intent serchConsultant = new Intent(getActivity(), SearchActivity.class);
                serchConsultant.putExtra("search", "searchConsultant");
                startActivityForResult(serchConsultant, 101);
                break;

            case R.id.txtVw_to:
                chooseEndDate();
                break;

            case R.id.txtVw_from:
                chooseStartDate();
                break;

            case R.id.txtVw_selectPackage:
                // Swaps the label for the clinic spinner and opens its dropdown at once, so one
                // tap goes straight to picking a clinic; nothing here shows the label again.
                view.setVisibility(View.INVISIBLE);
                spinnerClinic.setVisibility(View.VISIBLE);
                spinnerClinic.performClick();
                break;
        }
    }

    /**
     * Checks in order the count, then the day interval, then the clinic, showing a toast and
     * stopping at the first failure; only when all three pass are the slot, notes, clinic name,
     * message flag, count and interval sent to the presenter. Example: count "3", interval "7" and
     * a selected clinic go through as 3 and 7; an interval of "7a" shows the frequency toast and
     * sends nothing.
     */
    private void attemptCreateAppointments() {
        if (!TextUtils.isEmpty(editAppointmentCount.getText().toString())){
            int numberoOfAppointments;
            try {
                // Non-numeric text or a value beyond int range throws and gets the same toast as
                // an empty field; zero and negative numbers parse and are passed on as they are.
                numberoOfAppointments = Integer.parseInt(editAppointmentCount.getText().toString());
            } catch (NumberFormatException e) {
                RavenUtils.showToast(getContext(), "Please enter appointment count");
                return;
            }

            if (!TextUtils.isEmpty(editDayCount.getText().toString())) {
                int dayCount;
                try {
                    dayCount = Integer.parseInt(editDayCount.getText().toString());
                } catch (NumberFormatException e) {
                    RavenUtils.showToast(getContext(), "Please enter appointment frequency");
                    return;
                }

                // Null when the spinner has no items, for example when no clinic may be managed.
                Object selectedClinic = spinnerClinic.getSelectedItem();
                if (selectedClinic == null) {
                    RavenUtils.showToast(getContext(), "Please select a clinic");
                    return;
                }

                // Notes are trimmed, so whitespace-only notes arrive as an empty string, and the
                // clinic goes as its display name.
                createAppointmentPresenter.attemptMultipleAppointments(mStart.getTimeInMillis(),
                        mEnd.getTimeInMillis(), edtTxtNotes.getText().toString().trim(), selectedClinic.toString(),
                                checkboxMsg.isChecked(), numberoOfAppointments, dayCount);
            } else {
                RavenUtils.showToast(getContext(), "Please enter appointment frequency");
            }
        } else {
            RavenUtils.showToast(getContext(), "Please enter appointment count");

        }
    }


    /**
     * Writes the picked day into both calendars, keeping their times, so the end lands on the
     * start's day; month arrives zero-based like Calendar.MONTH, so it is stored unchanged, and
     * the start time picker then resets the end time.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            mStart.set(Calendar.YEAR, year);
            mStart.set(Calendar.MONTH, month);
            mStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            mEnd.set(Calendar.YEAR, year);
            mEnd.set(Calendar.MONTH, month);
            mEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            chooseStartTime();
        }
    };

    /**
     * The lower bound is today at 00:00:00.000, so any day from today on can be picked, today
     * included, while the dialog opens on mStart's current day.
     */
    public void chooseStartDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND));
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, startDate, mStart.get(Calendar.YEAR), mStart.get(Calendar.MONTH),
                mStart.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * Sets only mEnd's day and then opens the end time picker; mStart is left as it is.
     */
    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            mEnd.set(Calendar.YEAR, year);
            mEnd.set(Calendar.MONTH, month);
            mEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            chooseEndTime();
        }
    };

    /**
     * Same today-at-midnight lower bound as chooseStartDate, but opened on mEnd's day.
     */
    public void chooseEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getMinimum(Calendar.MILLISECOND));
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, endDate, mEnd.get(Calendar.YEAR), mEnd.get(Calendar.MONTH),
                mEnd.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }


    /**
     * Sets only hour and minute; seconds and milliseconds keep whatever mEnd already held.
     */
    TimePickerDialog.OnTimeSetListener tEnd = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int min) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.SHORT);
            mEnd.set(Calendar.HOUR_OF_DAY, hour);
            mEnd.set(Calendar.MINUTE, min);
            txtVwTo.setText(dateFormat.format(mEnd.getTime()));
        }
    };

    public void chooseEndTime() {
        // c is the same object as mEnd, not a copy, and is only read here.
        final Calendar c = mEnd;
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        // The false argument asks for a 12-hour clock.
        TimePickerDialog TP = new TimePickerDialog(getActivity(), R.style.DialogTheme, tEnd, hour, minute, false);
        TP.show();
    }

    /**
     * After setting the start it rebuilds the end from the picked hour and minute plus 30 minutes,
     * discarding any end time chosen earlier; a 23:45 start gives 00:15, since add rolls mEnd over
     * to the next day.
     */
    TimePickerDialog.OnTimeSetListener tStart = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hour, int min) {
            DateFormat dateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.SHORT);
            mStart.set(Calendar.HOUR_OF_DAY, hour);
            mStart.set(Calendar.MINUTE, min);
            txtVwFrom.setText(dateFormat.format(mStart.getTime()));
            mEnd.set(Calendar.HOUR_OF_DAY, hour);
            mEnd.set(Calendar.MINUTE, min);
            mEnd.add(Calendar.MINUTE, 30);
            txtVwTo.setText(dateFormat.format(mEnd.getTime()));
        }
    };

    public void chooseStartTime() {
        new TimePickerDialog(getActivity(), R.style.DialogTheme, tStart, mStart.get(Calendar.HOUR_OF_DAY),
                mStart.get(Calendar.MINUTE), false).show();
    }

    /**
     * Codes 100 and 104 both read a PatientSRO from the "patientSRO" extra and 101 reads a
     * ConsultantSRO from "consultantSRO"; a result without that extra is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other results skip the switch but still reach super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data.getExtras() != null && data.getExtras().containsKey("patientSRO")) {
                        PatientSRO patientSRO = (PatientSRO) data.getExtras().get("patientSRO");
                        // The presenter is told even when the extra holds null, while the name
                        // label changes only for a non-null patient.
                        createAppointmentPresenter.patientAddedForAppointment(patientSRO);
                        if (patientSRO != null)
                            setPatientName(patientSRO.getName());
                    }
                    break;
                case 104:
                    if (data.getExtras() != null && data.getExtras().containsKey("patientSRO")) {
                        PatientSRO patientSRO = (PatientSRO) data.getExtras().get("patientSRO");
                        createAppointmentPresenter.patientAddedForAppointment(patientSRO);
                        if (patientSRO != null)
                            setPatientName(patientSRO.getName());
                    }
                    break;
                case 101:
                    if (data.getExtras() != null && data.getExtras().containsKey("consultantSRO")) {
                        ConsultantSRO consultantSRO = (ConsultantSRO) data.getExtras().get("consultantSRO");
                        // Nothing is drawn here; a consultant row appears only when
                        // addConsultantToView is called.
                        createAppointmentPresenter.addConsultantSro(consultantSRO);
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Bundle getExtras() {
        // Returns the arguments from getInstance, or null when none were set.
        return getArguments();
    }

    @Override
    public void setPatientName(String patientName) {
        txtVwPatientName.setText(patientName);
        txtVwPatientName.setClickable(false);
        txtVwPatientName.setCompoundDrawables(null, null, null, null);
    }

    @Override
    public void setPatientDetails(String info) {
    }

    @Override
    public void showCancelButton() {
    }

    @Override
    public void appointmentCancelledSuccessfully() {
    }

    @Override
    public void showReviewDialogForMultipleAppointmentS(List<AppointmentSRO> appointmentSROs) {
        // The dialog receives the message checkbox state as it is at this moment, not a live link
        // to it.
        DialogReviewAppointment dialog = new DialogReviewAppointment(getActivity(), appointmentSROs, checkboxMsg.isChecked());
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dlg) {
                // Only when the dialog reports the appointments as scheduled does the fragment
                // post the update event and close; a plain dismiss leaves the form as it was.
                if (((DialogReviewAppointment) dlg).apptScheduled) {
                    // finish runs first and the event is posted 200 ms later on a Handler bound to
                    // the dismissing thread, so it goes out while the activity is closing.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            EventBus.getDefault().post(new AppointmentViewActivity.EventAppointmentUpdated());
                        }
                    }, 200);
                    getActivity().finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Inflates a new row on each call with no parent, so the same consultant added twice gets two
     * rows; the remove icon tells the presenter to drop that consultant and removes the icon's
     * parent view from the list.
     */
    @Override
    public void addConsultantToView(ConsultantSRO consultantSRO) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.cell_consultant_add, null);
        TextView TxtVw_consultantName = (TextView) view.findViewById(R.id.txtVw_nameConsultant);
        TxtVw_consultantName.setText(consultantSRO.getName());

        ImageView Iv_consultanatcancel = (ImageView) view.findViewById(R.id.iv_removeConsultant);
        Iv_consultanatcancel.setTag(consultantSRO);
        // The lambda uses the captured consultantSRO; the tag only serves as a non-null check.
        Iv_consultanatcancel.setOnClickListener(v -> {
            if (v.getTag() != null) {
                createAppointmentPresenter.removeConsultantSro(consultantSRO);
                lnrLytAddedConsultants.removeView((View) v.getParent());
            }
        });
        lnrLytAddedConsultants.addView(view);
    }
}
