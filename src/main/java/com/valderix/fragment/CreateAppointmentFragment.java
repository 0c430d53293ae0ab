/*
 * Drives a screen for creating or editing an appointment: it shows the chosen patient, clinic,
 * date, start and end times, consultants and notes, and passes user choices to the injected
 * presenter, which calls back through the view methods to fill fields or close the host activity.
 * Start and end are kept in two Calendar fields. Picking a date or a start time resets the end to
 * the start plus the clinic's slot length, while the end time can also be set on its own. Patient
 * and consultant picks come back through onActivityResult, matched by request code.
 */
package com.valderix.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.valderix.activity.PatientInfoEditActivity;
import com.valderix.activity.SearchActivity;
import com.valderix.bo.AppointmentSRO;
import com.valderix.bo.ConsultantSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.control.RequestProgressDialog;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.R;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.presenter.CreateAppointmentPresenter;
import com.valderix.presenter.CreateAppointmentView;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.OnClick;

public class CreateAppointmentFragment extends BaseViewPresenterFragment<CreateAppointmentPresenter> implements CreateAppointmentView {


    @Bind(R.id.txtVwPatientName)
    CustomFontTextView txtVwPatientName;

    @Bind(R.id.txtVwHintPatientName)
    CustomFontTextView txtVwHintPatientName;

    @Bind(R.id.txtVwPatientDetails)
    CustomFontTextView txtVwPatientDetails;

    @Bind(R.id.txtVwHintPatientDetails)
    CustomFontTextView txtVwHintPatientDetails;

    @Bind(R.id.txtVwClinic)
    CustomFontTextView txtVwClinic;

    @Bind(R.id.txtVwHintClinic)
    CustomFontTextView txtVwHintClinic;

    @Bind(R.id.txtVwDate)
    CustomFontTextView txtVwDate;

    @Bind(R.id.txtVwHintDate)
    CustomFontTextView txtVwHintDate;

    @Bind(R.id.txtVwStartTime)
    CustomFontTextView txtVwStartTime;

    @Bind(R.id.txtVwHintStartTime)
    CustomFontTextView txtVwHintStartTime;

    @Bind(R.id.txtVwEndTime)
    CustomFontTextView txtVwEndTime;

    @Bind(R.id.txtVwHintEndime)
    CustomFontTextView txtVwHintEndime;

    @Bind(R.id.txtVwAddConsultant)
    CustomFontTextView txtVwAddConsultant;

    @Bind(R.id.txtVwConsultants)
    CustomFontTextView txtVwConsultants;

    @Bind(R.id.txtVwHintConsultant)
    CustomFontTextView txtVwHintConsultant;

    @Bind(R.id.edtTxtOptionalNotes)
    EditText edtTxtOptionalNotes;

    @Bind(R.id.mainContent)
    NestedScrollView mainContent;

    @Bind(R.id.lnrLytConsultants)
    LinearLayout lnrLytConsultants;

    @Bind(R.id.txtVwWelcomeMessage)
    CustomFontTextView txtVwWelcomeMessage;

    @Bind(R.id.switchWelcomeMessage)
    SwitchCompat switchWelcomeMessage;

    @Inject
    CreateAppointmentPresenter createAppointmentPresenter;

    /**
     * Created in onCreate and reused for every request; showOrHideProgressDialog ignores it while
     * it is still null.
     */
    private RequestProgressDialog mProgressDialog;

    /**
     * Read only when the options menu is built, so showCancelButton has to run before
     * onCreateOptionsMenu for the cancel item to appear.
     */
    private boolean showDelete;

    /**
     * Start and end of the appointment, both set to the moment the fragment is constructed; they
     * are sent as epoch milliseconds when the appointment is submitted.
     */
    private Calendar mStart = Calendar.getInstance();
    private Calendar mEnd = Calendar.getInstance();

    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    private DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
    /**
     * Length in minutes added to the start to get a default end. It is 30 until setClinicName
     * supplies the clinic's value, and changing it does not move an end that is already set.
     */
    private int timeSlot = 30;

    /**
     * Arguments are set only when extras is non-null, so getExtras returns null for a fragment
     * built with null.
     */
    public static CreateAppointmentFragment getInstance(Bundle extras) {
        CreateAppointmentFragment createAppointmentFragment = new CreateAppointmentFragment();
        if (extras != null) {
            createAppointmentFragment.setArguments(extras);
        }
        return createAppointmentFragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new RequestProgressDialog(getContext(), getResources().getString(R.string.request_progress_dialog_message_default), 1046);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // Fills the date label from mStart's current value before the user picks a date.
        txtVwDate.setText(formatter.format(mStart.getTime()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_add_patient, menu);
        MenuItem delete = menu.findItem(R.id.action_delete);
        // The shared menu's delete item is retitled for this screen and shown only if showDelete
        // was set beforehand.
        delete.setTitle("Cancel Appointment");
        delete.setVisible(showDelete);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Create or save submits the current form, and delete asks for confirmation first.
            // Returning true marks the item as handled, and any other item goes to the base class.
            case R.id.action_create : attemptCreateOrEditAppointment();

                break;
            case R.id.action_delete :showConfirmationDialog();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_create_appointment;
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(createAppointmentPresenter, this);
    }

    @Override
    public void appointmentCancelledSuccessfully() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("deleted",true);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }

    @Override
    public void showReviewDialogForMultipleAppointmentS(List<AppointmentSRO> appointmentSROList) {

    }

    @Override
    public void addConsultantToView(final ConsultantSRO consultantSRO) {
        // Once a consultant is added, the add link is shown and the empty consultants prompt is
        // hidden.
        txtVwAddConsultant.setVisibility(View.VISIBLE);
        txtVwConsultants.setVisibility(View.GONE);
            // Hint labels fade in only while they are still fully transparent, so repeated calls
            // do not restart the animation; the other setters use the same check.
            if(txtVwHintConsultant.getAlpha() == 0)
            txtVwHintConsultant.animate().alpha(1.0f);
        // Each consultant gets its own inflated row in lnrLytConsultants.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_consultant,null);
        TextView tvConsultantName = (TextView) view.findViewById(R.id.tvConsultantName);
        tvConsultantName.setText(consultantSRO.getName());
        ImageView ivConsultantRemove = (ImageView) view.findViewById(R.id.ivConsultantRemove);
        // The row's remove icon carries the consultant as its tag.
        ivConsultantRemove.setTag(consultantSRO);
        ivConsultantRemove.setOnClickListener(v -> {
            if(v.getTag() == null)
                return;
            // Removing a consultant updates the presenter's list and then removes the icon's
            // direct parent from the consultant list.
            createAppointmentPresenter.removeConsultantSro(consultantSRO);
            lnrLytConsultants.removeView((View)v.getParent());
        });
        lnrLytConsultants.addView(view);
    }

    @Override
    public void showOrHideProgressDialog(boolean show) {
        // Hiding cancels the dialog only while it is showing, and a null dialog is ignored whether
        // showing or hiding.
        if (show && mProgressDialog != null)
            mProgressDialog.show();
        else if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.cancel();
    }

    @Override
    public void showClinicChooser(List<OperatingClinicLocationSROs> operatingClinicLocationSROses) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Select Clinic");
        // The adapter wraps the same list, so the clicked position "which" indexes straight into
        // it. Each entry is labelled by its toString.
        ArrayAdapter<OperatingClinicLocationSROs> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, operatingClinicLocationSROses);
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                createAppointmentPresenter.onClinicSelected(operatingClinicLocationSROses.get(which).clinicLocationSRO);
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void setStartTime(long start) {

        mStart.setTimeInMillis(start);
        mEnd.setTimeInMillis(start);
        mEnd.add(Calendar.MINUTE, timeSlot);
        txtVwDate.setText(dateFormat.format(mStart.getTime()));
        txtVwStartTime.setText(timeFormat.format(mStart.getTime()));
        if (txtVwHintStartTime.getAlpha() == 0)
            txtVwHintStartTime.animate().alpha(1.0f);
        txtVwEndTime.setText(timeFormat.format(mEnd.getTime()));
        if (txtVwHintEndime.getAlpha() == 0)
            txtVwHintEndime.animate().alpha(1.0f);
    }

    @Override
    public void setAppointmentNotes(String notes) {
        edtTxtOptionalNotes.setText(notes);
    }

    @Override
    public void setAppointmentTime(long start, long end) {
        mStart.setTimeInMillis(start);
        mEnd.setTimeInMillis(end);
        txtVwDate.setText(dateFormat.format(mStart.getTime()));
        txtVwStartTime.setText(timeFormat.format(mStart.getTime()));
        if (txtVwHintStartTime.getAlpha() == 0)
            txtVwHintStartTime.animate().alpha(1.0f);
        txtVwEndTime.setText(timeFormat.format(mEnd.getTime()));
        if (txtVwHintEndime.getAlpha() == 0)
            txtVwHintEndime.animate().alpha(1.0f);
    }

    @Override
    public void setClinicName(String friendlyName, int timeSlot) {
        this.timeSlot = timeSlot;
        txtVwClinic.setText(friendlyName);
        if (txtVwHintClinic.getAlpha() == 0)
            txtVwHintClinic.animate().alpha(1.0f);

    }

    @Override
    public void setSuccessfulResult(AppointmentSRO appointmentSRO) {
        // Returns the saved appointment under "appointmentSRO" with an "updated" flag, then closes
        // the host activity.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("appointmentSRO", appointmentSRO);
        returnIntent.putExtra("updated", true);
        getActivity().setResult(Activity.RESULT_OK, returnIntent);
        getActivity().finish();
    }
    public void chooseStartDate() {
        // cal is truncated to today's midnight by setting each time field to its minimum, and it
        // becomes the picker's earliest selectable day, so past dates cannot be picked.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));
        // The picker opens on mStart's date; startDate handles the result.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), startDate, mStart
                .get(Calendar.YEAR), mStart.get(Calendar.MONTH),
                mStart.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }

    public void chooseEndTime() {
        // A 12-hour picker seeded from mEnd. tEnd changes only the end's hour and minute, so the
        // end keeps the date it already has.
        new TimePickerDialog(getActivity(), tEnd, mEnd
                .get(Calendar.HOUR_OF_DAY), mEnd
                .get(Calendar.MINUTE), false).show();
    }

    public void chooseStartTime() {
        // Rounding mutates mStart before the picker is seeded, e.g. 10:07 opens as 10:15. The
        // rounded value stays in mStart even if the dialog is dismissed, though the labels are not
        // refreshed.
        setRoundedTime();
        new TimePickerDialog(getActivity(), tStart, mStart
                .get(Calendar.HOUR_OF_DAY), mStart
                .get(Calendar.MINUTE), false).show();
    }

    // Moves the start minute up to the next quarter hour.
    private void setRoundedTime() {
        // Minutes already at 0, 15, 30 or 45 are left as they are. For example, 10:52 gets 8 added
        // and becomes 11:00, because Calendar.add carries into the hour. Seconds and milliseconds
        // are untouched.
        int mins = mStart.get(Calendar.MINUTE);
        if (mins > 0 && mins < 15)
            mStart.add(Calendar.MINUTE, 15 - mins);
        else if (mins > 15 && mins < 30)
            mStart.add(Calendar.MINUTE, 30 - mins);
        else if (mins > 30 && mins < 45)
            mStart.add(Calendar.MINUTE, 45 - mins);
        else if (mins > 45 && mins < 60)
            mStart.add(Calendar.MINUTE, 60 - mins);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are read, so a cancelled search or editor leaves the form
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Code 100 is the patient search and 104 is the new-patient editor; both return
                // the patient under "patientSRO".
                case 100:
                    {
                        if (data.getExtras() != null && data.getExtras().containsKey("patientSRO"))
                        {
                            PatientSRO patientSRO = (PatientSRO) data.getExtras().get("patientSRO");
                            // The presenter is told even when the extra holds null, but the labels
                            // are updated only for a real patient.
                            createAppointmentPresenter.patientAddedForAppointment(patientSRO);
                            if(patientSRO != null) {
                                setPatientName(patientSRO.getName());
                                setPatientDetails(patientSRO.getFormattedProfileInfo());
                            }
                        }
                        break;
                    }
                // Code 101 is the consultant search. No row is added here; rows are created only
                // in addConsultantToView.
                case 101: {
                    if (data.getExtras() != null && data.getExtras().containsKey("consultantSRO")) {
                        ConsultantSRO consultantSRO = (ConsultantSRO) data.getExtras().get("consultantSRO");
                        createAppointmentPresenter.addConsultantSro(consultantSRO);
                    }

                    break;
                }
                case 104:
                    {
                    if (data.getExtras() != null && data.getExtras().containsKey("patientSRO"))
                    {
                        PatientSRO patientSRO = (PatientSRO) data.getExtras().get("patientSRO");
                        createAppointmentPresenter.patientAddedForAppointment(patientSRO);
                        if(patientSRO != null) {
                            setPatientName(patientSRO.getName());
                            setPatientDetails(patientSRO.getFormattedProfileInfo());
                        }
                    }
                    break;
                }
                default:
                    // Request codes not matched above are passed to the base class.
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Applies the picked day to mStart but keeps its time of day, rounds it up to a quarter hour,
     * then resets the end to the start plus timeSlot. monthOfYear is zero-based like
     * Calendar.MONTH, so no offset is needed.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mStart.set(Calendar.YEAR, year);
            mStart.set(Calendar.MONTH, monthOfYear);
            mStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            setRoundedTime();
            mEnd.setTimeInMillis(mStart.getTimeInMillis());
            mEnd.add(Calendar.MINUTE, timeSlot);
            // The date and both time labels are refreshed from the updated start and end.
            txtVwDate.setText(dateFormat.format(mStart.getTime()));
            txtVwStartTime.setText(timeFormat.format(mStart.getTime()));
            txtVwEndTime.setText(timeFormat.format(mEnd.getTime()));
        }
    };

    /**
     * A new start time always replaces any custom end with the start plus timeSlot; for example,
     * 14:00 with a 20-minute slot gives 14:20. Seconds and milliseconds already in mStart are
     * kept.
     */
    TimePickerDialog.OnTimeSetListener tStart = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay,
                              int minute) {
            mStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mStart.set(Calendar.MINUTE, minute);
            mEnd.setTimeInMillis(mStart.getTimeInMillis());
            mEnd.add(Calendar.MINUTE, timeSlot);
            txtVwStartTime.setText(timeFormat.format(mStart.getTime()));
            if (txtVwHintStartTime.getAlpha() == 0)
                txtVwHintStartTime.animate().alpha(1.0f);
            txtVwEndTime.setText(timeFormat.format(mEnd.getTime()));
            if (txtVwHintEndime.getAlpha() == 0)
                txtVwHintEndime.animate().alpha(1.0f);
        }
    };

    /**
     * Moves only the end, leaving the start and timeSlot alone.
     */
    TimePickerDialog.OnTimeSetListener tEnd = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay,
                              int minute) {

            mEnd.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mEnd.set(Calendar.MINUTE, minute);
            txtVwEndTime.setText(timeFormat.format(mEnd.getTime()));
            if (txtVwHintEndime.getAlpha() == 0)
                txtVwHintEndime.animate().alpha(1.0f);
        }
    };

    @Override
    public void setPatientDetails(String formattedProfileInfo) {
        txtVwPatientDetails.setText(formattedProfileInfo);
        if (txtVwHintPatientDetails.getAlpha() == 0)
            txtVwHintPatientDetails.animate().alpha(1.0f);
    }

    @Override
    public Bundle getExtras() {
        return getArguments();
    }

    @Override
    public void setPatientName(String name) {
        txtVwPatientName.setText(name);
        if (txtVwHintPatientName.getAlpha() == 0)
            txtVwHintPatientName.animate().alpha(1.0f);

        if (txtVwPatientDetails.getVisibility() == View.GONE)
        {
            txtVwPatientDetails.setVisibility(View.VISIBLE);
            txtVwHintPatientDetails.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCancelButton() {
        showDelete = true;
    }

    /**
     * Only "Yes" sends the cancel request to the presenter; "No" just dismisses the dialog.
     */
    private void showConfirmationDialog(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle("Cancel Appointment");
        dialog.setMessage("Are you sure you want to cancel this appointment?");
        dialog.setPositiveButton("Yes",(dialogInterface, i) -> createAppointmentPresenter.attemptCancelAppointment());
        dialog.setNegativeButton("No",(dialogInterface, i) -> dialogInterface.cancel());
        dialog.show();
    }

    private void attemptCreateOrEditAppointment() {
        // Notes are trimmed, so input made only of whitespace is sent as an empty string.
        createAppointmentPresenter.attemptCreateAppointment(mStart.getTimeInMillis(), mEnd.getTimeInMillis(), edtTxtOptionalNotes.getText().toString().trim(), switchWelcomeMessage.isChecked());
    }

    @OnClick(R.id.txtVwPatientName)
    public void onTxtVwPatientNameClicked() {
        Intent intent = new Intent(getContext(), SearchActivity.class);
        intent.putExtra("search", "searchPatient");
        startActivityForResult(intent, 100);
    }

    @OnClick(R.id.txtVwClinic)
    public void onTxtVwClinicClicked() {
        createAppointmentPresenter.onAddClinicTapped();
    }

    @OnClick(R.id.txtVwDate)
    public void onTxtVwDateClicked() {
        chooseStartDate();
    }


    @OnClick(R.id.txtVwStartTime)
    public void onTxtVwStartTimeClicked() {
        chooseStartTime();
    }

    @OnClick(R.id.txtVwEndTime)
    public void onTxtVwEndTimeClicked() {
        chooseEndTime();
    }


    @OnClick(R.id.txtVwConsultants)
    public void onTxtVwConsultantsClicked() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("search", "searchConsultant");
        startActivityForResult(intent, 101);
    }

    @OnClick(R.id.onAddPatientTapped)
    public void onAddPatientTapped() {
        Intent intent = new Intent(getContext(), PatientInfoEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 104);

    }
}
