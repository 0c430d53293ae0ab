/*
 * Lets the user pick clinics, a start and an end date and one of two radio choices, then hands the
 * range to an AddHoliday presenter. The chosen dates live in two Calendar fields that the picker
 * listeners update and that the save menu reads as epoch milliseconds. Clinics are chosen in a
 * multi-choice dialog whose toggles and DONE button are reported to the presenter, and
 * setClinicName shows the result. Saving requires isDataValid to pass. The presenter must be
 * injected and given this view before onCreate calls start.
 */
package com.valderix.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.valderix.Valderix;
import com.valderix.contract.AddHoliday;
import com.valderix.di.component.DaggerAddHolidayComponent;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.di.component.MainComponent;

import java.text.DateFormat;
import java.util.Calendar;

import javax.inject.Inject;

public class NewAddHolidayActivity extends com.valderix.network.BaseActivity implements AddHoliday.View
{
    @Inject
    AddHoliday.Presenter presenter;

    @BindView(R.id.txtVwHintClinic)
    CustomFontTextView txtVwHintClinic;

    @BindView(R.id.txtVwClinic)
    CustomFontTextView txtVwClinic;

    @BindView(R.id.txtVwHintStartTime)
    CustomFontTextView txtVwHintStartTime;

    @BindView(R.id.txtVwHintEndime)
    CustomFontTextView txtVwHintEndime;

    @BindView(R.id.txtVwStartTime)
    CustomFontTextView txtVwStartTime;

    @BindView(R.id.txtVwEndTime)
    CustomFontTextView txtVwEndTime;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.rdBtnDeposit)
    RadioButton rdBtnDeposit;

    @BindView(R.id.rdBtnRefund)
    RadioButton rdBtnRefund;

    @BindView(R.id.mainContent)
    NestedScrollView mainContent;

    /**
     * Both start at the moment the activity is created. The pickers change only year, month and
     * day, so the millis sent to the presenter keep that creation time of day.
     */
    private Calendar mStart = Calendar.getInstance();
    private Calendar mEnd = Calendar.getInstance();
    /**
     * Medium date style in the default locale; the labels show dates only, never times.
     */
    private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

    @Override
    protected int getMainLayout() {
        return R.layout.activity_add_holiday_new;
    }

    @Override
    public void injectComponent(MainComponent mainComponent)
    {
        // Builds the holiday component from the application-wide component and injects presenter;
        // without this step presenter stays null and every later call fails.
        DaggerAddHolidayComponent.builder()
								.applicationComponent(((Valderix) getApplication()).getComponent())
                                .build()
                                .inject(this);
    }

    @Override
    public void initializePresenter()
    {
        // Makes this activity the presenter's view, so callbacks such as showClinicChooser and
        // setClinicName reach this screen.
        presenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Needs injectComponent and initializePresenter to have run already, otherwise presenter
        // is null or has no view.
        presenter.start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The add-patient menu is reused here, and its menuAddPat item acts as the save button.
        getMenuInflater().inflate(R.menu.menu_add_patient, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        // Nothing is sent unless isDataValid passes, and a failing check has already shown its own
        // toast.
        if (item.getItemId() == R.id.menuAddPat) {

            if (isDataValid()) {
                // The third argument is true for deposit and false for refund, and validation
                // guarantees that one of them is checked. Example: picking the same day for start
                // and end sends two equal millis values.
                presenter.addHoliday(mStart.getTimeInMillis(), mEnd.getTimeInMillis(), rdBtnDeposit.isChecked());
            }

        }
        // Save also falls through to here, so the superclass result is returned for every item
        // except home.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Despite its name this watches the clinic label; when setClinicName fills it, the clinic hint
     * fades in.
     */
    @OnTextChanged(value = R.id.txtVwClinic, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCityTextChanged(CharSequence text)
    {
        // Fades in only from exactly 0 and out only from exactly 1, so a change that arrives
        // mid-fade has no effect; for example, clearing the text at alpha 0.5 does nothing.
        if (text.length() > 0)
        {
            if (txtVwHintClinic.getAlpha() == 0)
            {
                txtVwHintClinic.animate().alpha(1);
            }
        }
        else
        {
            if (txtVwHintClinic.getAlpha() == 1)
            {
                txtVwHintClinic.animate().alpha(0);
            }
        }
    }

    /**
     * Same fade rule for the start-date hint, driven by the start listener's setText.
     */
    @OnTextChanged(value = R.id.txtVwStartTime, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onStartTextChanged(CharSequence text)
    {
        if (text.length() > 0)
        {
            if (txtVwHintStartTime.getAlpha() == 0)
            {
                txtVwHintStartTime.animate().alpha(1);
            }
        }
        else
        {
            if (txtVwHintStartTime.getAlpha() == 1)
            {
                txtVwHintStartTime.animate().alpha(0);
            }
        }
    }

    /**
     * Same rule for the end-date hint; picking a start date also fills the end text and so fades
     * this hint in.
     */
    @OnTextChanged(value = R.id.txtVwEndTime, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onEndTextChanged(CharSequence text)
    {
        if (text.length() > 0)
        {
            if (txtVwHintEndime.getAlpha() == 0)
            {
                txtVwHintEndime.animate().alpha(1);
            }
        }
        else
        {
            if (txtVwHintEndime.getAlpha() == 1)
            {
                txtVwHintEndime.animate().alpha(0);
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one toast at a
     * time: choice, then start date, end date and clinic.
     */
    private boolean isDataValid() {
        if (!rdBtnDeposit.isChecked() && !rdBtnRefund.isChecked()) {
            showToastMessage("Please select the holiday for");
            return false;
        }
        // Label text is the only sign that a date was picked, because mStart and mEnd always hold
        // a value.
        if (txtVwStartTime.getText().length() == 0) {
            showToastMessage("Please select the start date");
            return false;
        }
        if (txtVwEndTime.getText().length() == 0) {
            showToastMessage("Please select the end date");
            return false;
        }
        if (txtVwClinic.getText().length() == 0) {
            showToastMessage("Please select the clinic");
            return false;
        }

        return true;
    }

    @OnClick(R.id.txtVwClinic)
    public void onTxtVwClinicClicked()
    {
        presenter.selectClinicClicked();
    }

    @OnClick(R.id.txtVwStartTime)
    public void onTxtVwStartTimeClicked()
    {
        chooseStartDate();
    }

    @OnClick(R.id.txtVwEndTime)
    public void onTxtVwEndTimeClicked()
    {
        chooseEndDate();
    }

    public void chooseStartDate() {
        Calendar cal = Calendar.getInstance();
        // getMinimum gives 0 for each of these fields, moving the current moment to midnight
        // today. For example, 15:42 becomes 00:00:00.000, so today stays selectable and earlier
        // days do not.
        cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));
        // Opens at the held start date, which is today until the user picks one.
        DatePickerDialog datePickerDialog = new DatePickerDialog(NewAddHolidayActivity.this, startDate, mStart.get(Calendar.YEAR),
                mStart.get(Calendar.MONTH), mStart.get(Calendar.DATE));
        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePickerDialog.show();
    }

    public void chooseEndDate() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));
        // Also opens at the start date rather than at the held end date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(NewAddHolidayActivity.this, endDate, mStart.get(Calendar.YEAR),
                mStart.get(Calendar.MONTH), mStart.get(Calendar.DATE));
        // The lower bound is the held start moment, so the end can never be set before the start.
        datePickerDialog.getDatePicker().setMinDate(mStart.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Moves the end to the same day as the start and rewrites both labels, so a new start never
     * leaves an older end behind; the end picker can then widen the range.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // DatePicker months are 0-based like Calendar.MONTH, so the values pass through
            // unchanged.
            mStart.set(Calendar.YEAR, year);
            mStart.set(Calendar.MONTH, monthOfYear);
            mStart.set(Calendar.DATE, dayOfMonth);

            mEnd.set(Calendar.YEAR, year);
            mEnd.set(Calendar.MONTH, monthOfYear);
            mEnd.set(Calendar.DATE, dayOfMonth);

            txtVwStartTime.setText(dateFormat.format(mStart.getTime()));
            txtVwEndTime.setText(dateFormat.format(mEnd.getTime()));

        }

    };

    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Only the end changes; the start and its label stay as they are.
            mEnd.set(Calendar.YEAR, year);
            mEnd.set(Calendar.MONTH, monthOfYear);
            mEnd.set(Calendar.DATE, dayOfMonth);

            txtVwEndTime.setText(dateFormat.format(mEnd.getTime()));

        }

    };

    @Override
    public void showClinicChooser(String[] clinicArray, boolean[] selectedClinics)
    {
        // clinicArray and selectedClinics are parallel: the boolean at each index decides whether
        // that clinic starts checked.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Clinic");

        builder.setMultiChoiceItems(clinicArray, selectedClinics, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // which is an index into clinicArray; each toggle is reported at once rather than
                // collected until DONE.
                if (isChecked) {
                    // If the user checked the item, add it to the selected items
                    presenter.clinicSelected(which);
                } else {
                    // Else, remove it from the selected items
                    presenter.clinicRemoved(which);
                }
            }
        })
                // Set the action buttons
                .setPositiveButton("DONE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Signals that the selection is finished; the dialog closes after this
                        // button is pressed.
                        presenter.clinicSelectionDone();
                    }
                });

        builder.create().show();
    }

    @Override
    public void holidayAddedSuccessfully()
    {
        showToastMessage("Holiday added successfully!!");
        // Shows the toast, then finish closes the screen.
        finish();
    }

    @Override
    public void setClinicName(String clinicNames)
    {
        // Setting the text also fires onCityTextChanged through its text binding, which fades the
        // clinic hint in or out.
        txtVwClinic.setText(clinicNames);
    }
}
