/*
 * Lets a user record a patient visit, as the view side of RecordVisitPresenter. Taps on the
 * patient, date, clinic, appointment, payment, prescription and treatment fields go to the
 * presenter, which calls back through the setters here to fill each field and fade in its hint.
 * Pickers are either launched for a result, which is passed back through onActivityResult, or
 * shown as dialogs that report a list index or a date. Done swaps its card for a progress bar and
 * sends both typed texts for saving; setSuccessful then returns RESULT_OK and closes the screen.
 */
package com.valderix.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.analytics.AnalyticsManager;
import com.valderix.contract.RecordVisitContract;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.di.component.DaggerRecordVisiComponent;
import com.valderix.di.module.RecordVisitModule;
import com.valderix.im4a.object.OperatingClinicLocationSROs;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;
import com.valderix.presenter.RecordVisitPresenter;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class NewRecordVisitActivity extends BaseViewPresenterActivity<RecordVisitPresenter> implements
        RecordVisitContract.View {

    /**
     * Set by injectComponent; every click handler and dialog callback below dereferences it.
     */
    @Inject
    RecordVisitPresenter recordVisitPresenter;

    @BindView(R.id.txtVw_patientName)
    CustomFontTextView txtVwPatientName;
    @BindView(R.id.txtVw_hint_patient_name)
    CustomFontTextView txtVwHintPatientName;
    @BindView(R.id.txtVw_dateIcon)
    CustomFontTextView txtVwDate;
    @BindView(R.id.txtVw_hint_date)
    CustomFontTextView txtVwHintDate;
    @BindView(R.id.edtTxt_complaint)
    EditText editTextComplaint;
    @BindView(R.id.txtVw_upcomingAppointmentsIcon)
    CustomFontTextView txtVwNextAppointment;
    @BindView(R.id.txtVw_hint_next_appointment)
    CustomFontTextView txtVwHintNextAppointment;
    @BindView(R.id.txtVw_paymentsIcon)
    CustomFontTextView txtVwPayment;
    @BindView(R.id.txtVw_hint_payment)
    CustomFontTextView txtVwHintPayment;
    @BindView(R.id.txtVw_prescription)
    CustomFontTextView txtVwPrescription;
    @BindView(R.id.txtVw_hint_prescription)
    CustomFontTextView txtVwHintPrescription;
    @BindView(R.id.progBar)
    ProgressBar progBar;
    @BindView(R.id.txtVw_done)
    CustomFontTextView txtDone;
    @BindView(R.id.edtTxt_consultation)
    EditText editTextConsultation;
    @BindView(R.id.textInputLayout2)
    TextInputLayout inputLayoutComplaint;
    @BindView(R.id.textInputLayout3)
    TextInputLayout inputLayoutConsultation;
    @BindView(R.id.cardVw_done)
    CardView cardVwDone;
    @BindView(R.id.txtVw_treatment)
    CustomFontTextView txtVwTreatment;
    @BindView(R.id.txtVw_hint_treatment)
    CustomFontTextView txtVwHintTreatment;
    @BindView(R.id.cl_prescription)
    ConstraintLayout clPrescription;
    @BindView(R.id.txtVw_hint_clinicLocation)
    CustomFontTextView txtVwHintClinic;
    @BindView(R.id.txtVw_clinicLocation)
    CustomFontTextView txtVwClinic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    NestedScrollView mainContent;

    /**
     * The presenter and the toolbar are used right after super.onCreate, so injection and view
     * binding must be done by the time it returns. The presenter receives the launching intent's
     * extras, which may be null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        recordVisitPresenter.start(getIntent().getExtras());
    }

    private void initActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Record Visit");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow goes through onBackPressed, so it also shows the discard confirmation
            // instead of leaving at once.
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_new_record_visit;
    }

    /**
     * Builds a new component with a fresh RecordVisitModule on each call and injects this
     * activity's presenter field.
     */
    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        DaggerRecordVisiComponent.builder().applicationComponent(applicationComponent).recordVisitModule(new RecordVisitModule())
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, so returning from a picker activity counts the screen again.
        AnalyticsManager.getInstance().trackCurrentScreenForAnalytics(101, "Record Visit Screen");
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(recordVisitPresenter,this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The presenter sees the result before the base class does.
        recordVisitPresenter.onActivityResult(requestCode,resultCode,data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.txtVw_patientName)
    public void onTxtVwPatientClicked(){
        recordVisitPresenter.onAddPatientClicked();
    }

    @OnClick(R.id.txtVw_dateIcon)
    public void onTxtVwDateClicked(){
        recordVisitPresenter.onChooseDateClicked();
    }

    @OnClick(R.id.txtVw_clinicLocation)
    public void onTxtVwClinicClicked(){
        recordVisitPresenter.onAddClinicClicked();
    }

    @OnClick(R.id.txtVw_upcomingAppointmentsIcon)
    public void onTxtVwAppointmentClicked(){
        recordVisitPresenter.onAddAppointmentClicked();
    }

    @OnClick(R.id.txtVw_paymentsIcon)
    public void onTxtVwPaymentClicked(){
        recordVisitPresenter.onAddPaymentClicked();
    }

    @OnClick(R.id.txtVw_prescription)
    public void onTxtVwPrescriptionClicked(){
        recordVisitPresenter.onAddPrescriptionClicked();
    }

    @Override
    public boolean isActive() {
        // Reports false once finish has been requested, including after setSuccessful or after the
        // discard dialog's Yes.
        return !isFinishing();
    }

    @Override
    public void setAppointmentDate(String appointmentDate) {
        txtVwNextAppointment.setText(appointmentDate);
        // The hint fades in only when it is fully transparent; a hint that is already visible or
        // only partly faded is left as it is.
        if(txtVwHintNextAppointment.getAlpha() == 0)
            txtVwHintNextAppointment.animate().alpha(1);
    }

    @Override
    public void setVisitDate(String visitDate) {
        txtVwDate.setText(visitDate);
        if(txtVwHintDate.getAlpha() == 0)
            txtVwHintDate.animate().alpha(1);

    }

    @Override
    public void setClinicName(String clinicName) {
        txtVwClinic.setText(clinicName);
        if(txtVwHintClinic.getAlpha() == 0)
            txtVwHintClinic.animate().alpha(1);

    }

    @Override
    public void setPatientProblem(String patientProblem) {
        editTextComplaint.setText(patientProblem);
    }

    @Override
    public void setDoctorConsultation(String doctorConsultation) {
        editTextConsultation.setText(doctorConsultation);
    }

    /**
     * Unlike the date setters, this also forces the hint visible, because an alpha animation alone
     * does not show a view that is not VISIBLE.
     */
    @Override
    public void setPatientName(SpannableString formattedName) {
        txtVwPatientName.setText(formattedName);
        txtVwHintPatientName.setVisibility(android.view.View.VISIBLE);
        if(txtVwHintPatientName.getAlpha() == 0)
            txtVwHintPatientName.animate().alpha(1);

    }

    /**
     * The list shows each clinic's toString in a one-line row. The tapped row's position, which is
     * its index in the given list, goes to setSelectedClinic.
     */
    @Override
    public void showClinicChooser(List<OperatingClinicLocationSROs> operatingClinicLocationSROList) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle("Select Clinic");
        ArrayAdapter<OperatingClinicLocationSROs> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, operatingClinicLocationSROList);
        alert.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                recordVisitPresenter.setSelectedClinic(which);
            }
        });
        final AlertDialog alertdialog = alert.create();
        alertdialog.show();


    }

    @Override
    public void showDateChooser(Calendar calendar) {
        // Opens at the given calendar's day. Calendar.MONTH is zero-based and so is the month the
        // dialog reports: a calendar in March passes 2, and picking a March day reports
        // monthOfYear 2. Setting the max date to the current time blocks choosing a future day.
        DatePickerDialog dialog = new DatePickerDialog(this, paymentDate, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setPaymentDetails(String paymentDetails) {
        txtVwPayment.setText(paymentDetails);
        if(txtVwHintPayment.getAlpha() == 0)
            txtVwHintPayment.animate().alpha(1);
    }

    @Override
    public void setTreatmentText(String desc) {
        txtVwTreatment.setText(desc);
        txtVwHintTreatment.setVisibility(android.view.View.VISIBLE);
        if(txtVwHintTreatment.getAlpha() == 0)
            txtVwHintTreatment.animate().alpha(1);

    }

    @Override
    public void setSuccessful() {
        // The result is set before finish so that the caller receives RESULT_OK. hideProgressBar
        // still runs because finish does not end this method.
        setResult(RESULT_OK);
        finish();
        hideProgressBar();

    }

    @Override
    public void setPrescriptionAdded() {
        // The field text is replaced by a fixed confirmation shown in black, and the field's hint
        // is made visible.
        txtVwPrescription.setText("Prescription has been added");
        txtVwPrescription.setTextColor(Color.BLACK);
        txtVwHintPrescription.setVisibility(android.view.View.VISIBLE);
        if(txtVwHintPrescription.getAlpha() == 0)
            txtVwHintPrescription.animate().alpha(1);
        
    }

    @Override
    public void hideProgressBar() {
        // Reverses onDoneClicked: the done card comes back and the progress bar is removed from
        // the layout.
        cardVwDone.setVisibility(android.view.View.VISIBLE);
        progBar.setVisibility(android.view.View.GONE);
    }

    @OnClick(R.id.txtVw_treatment)
    public void onViewClicked() {
        recordVisitPresenter.onAddTreatmentTapped();
    }

    /**
     * Does not call super, so the screen closes only through Yes. setCancelable(false) means back
     * or a tap outside cannot dismiss the dialog, which forces a choice. If building or showing
     * the dialog throws, the error is printed and the screen stays open.
     */
    @Override
    public void onBackPressed() {
        try {
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(this, R.style.MyAlertDialogStyle);

            alertDialogBuilder.setTitle("Discard").setMessage("Do you want to leave without saving changes?")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            })
                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            android.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Created with the activity, before injection, but it reads recordVisitPresenter only when a
     * date is set, by which time the field is filled. The year, zero-based month and day go
     * unchanged to onVisitDateSelected.
     */
    DatePickerDialog.OnDateSetListener paymentDate = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            recordVisitPresenter.onVisitDateSelected(year,monthOfYear,dayOfMonth);
        }
    };

    @OnClick(R.id.txtVw_done)
    public void onDoneClicked() {
        // The card becomes INVISIBLE rather than GONE, so it keeps its space and the layout does
        // not shift while saving. Both texts are sent as typed, and may be empty.
        progBar.setVisibility(android.view.View.VISIBLE);
        cardVwDone.setVisibility(android.view.View.INVISIBLE);
        recordVisitPresenter.saveOnServer(editTextComplaint.getText().toString(),editTextConsultation.getText().toString());
    }

}
