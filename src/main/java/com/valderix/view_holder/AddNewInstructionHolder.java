/*
 * Binds one instruction and follow-up row by loading an InstructionsFollowUpSRO from
 * AddNewInstructionModel, showing its notes and delivery flags, and writing later edits back into
 * that same object through listeners. A follow-up can be scheduled in two ways. A duration chip
 * runs setDateFromFollowUp, which sets a start rounded to a half hour and an end 30 minutes later.
 * Otherwise a chain runs from the date picker to the start-time picker, with an optional end-time
 * picker after it. Both ways share the mStart and mEnd calendars and set setAppointment, and the
 * send-SMS checkbox only accepts a tick while that flag is set. clearAppointmentData undoes the
 * scheduling, and in record-visit mode the scheduling controls are hidden.
 */
package com.valderix.view_holder;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.valderix.R;
import com.valderix.data.response.AddNewInstructionModel;
import com.valderix.data.response.InstructionsFollowUpSRO;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.utils.CustomTimePickerDialog;
import com.valderix.utils.Utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class AddNewInstructionHolder extends NewBasePrescriptionHolder {
    Context context;
    TextInputLayout tilInstruction,tilDate,tilStart,tilEnd;
    CustomFontTextView txtFollowup,txtClearFollowup, txtDur1,txtDur2,txtDur3,txtDur4,txtDur5,txtDur6,txtDur1w,
            txtDur2w,txtDur3w,txtDate,txtSendVia,txtHeading;
    EditText edtxtInstruction, edtxtDate, txtStartTime, txtEndTime;
    FlowLayout flwlytTimings;
    CheckBox chkSendSms, chkViaEmail, chkViaSms;
    /**
     * Model object for the bound row; every listener below mutates it in place rather than keeping
     * a copy.
     */
    InstructionsFollowUpSRO instructionsFollowUpSRO;
    /**
     * Text captured just before each edit so onTextChanged can tell a real change from a no-op.
     */
    String oldText;

    /**
     * Appointment start; its date comes from the date picker or a preset, and its time of day
     * comes from tStart or the preset rounding.
     */
    private Calendar mStart = Calendar.getInstance();
    /**
     * Appointment end, normally derived from mStart plus 30 minutes and then optionally overridden
     * by tEnd.
     */
    private Calendar mEnd = Calendar.getInstance();
    /**
     * Kept so the watcher from a previous bind can be detached before a new one is added.
     */
    private TextWatcher instructionWatcher;

    public AddNewInstructionHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
    }

    @Override
    public void loadData(NewBasePrescriptionModel data) {
        // The cast requires the row model to be an AddNewInstructionModel; any other subclass
        // throws ClassCastException here.
        AddNewInstructionModel addNewInstructionModel = (AddNewInstructionModel) data;
        instructionsFollowUpSRO = addNewInstructionModel.selectedInstructions;

        // Record-visit rows show only the notes and the email and SMS delivery checkboxes, so
        // every scheduling control is hidden.
        if (addNewInstructionModel.isFromRecordVisit) {
            txtFollowup.setVisibility(View.GONE);
            txtClearFollowup.setVisibility(View.GONE);
            flwlytTimings.setVisibility(View.GONE);
            tilDate.setVisibility(View.GONE);
            tilStart.setVisibility(View.GONE);
            tilEnd.setVisibility(View.GONE);
            txtDate.setVisibility(View.GONE);
            chkSendSms.setVisibility(View.GONE);
        } else {
            txtFollowup.setVisibility(View.VISIBLE);
            txtClearFollowup.setVisibility(View.VISIBLE);
            flwlytTimings.setVisibility(View.VISIBLE);
            tilDate.setVisibility(View.VISIBLE);
            tilStart.setVisibility(View.VISIBLE);
            tilEnd.setVisibility(View.VISIBLE);
            txtDate.setVisibility(View.VISIBLE);
            chkSendSms.setVisibility(View.VISIBLE);
        }

        edtxtInstruction.setText(instructionsFollowUpSRO.notes);
        chkSendSms.setChecked(instructionsFollowUpSRO.aptSendAppointmentCreatedSms);
        chkViaEmail.setChecked(instructionsFollowUpSRO.sendEmail);
        chkViaSms.setChecked(instructionsFollowUpSRO.sendSMS);

        // Text watchers accumulate on an EditText, unlike the single checked-change listener, so
        // without this removal each rebind would add another watcher.
        if (instructionWatcher != null)
            edtxtInstruction.removeTextChangedListener(instructionWatcher);
        instructionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies into the model only when the text really differs; for example, a setText
                // with identical notes leaves the model untouched.
                if(!oldText.equals(s.toString())) {
                    instructionsFollowUpSRO.notes = edtxtInstruction.getText().toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edtxtInstruction.addTextChangedListener(instructionWatcher);

        // setOnCheckedChangeListener replaces any earlier listener, so rebinding needs no explicit
        // removal here.
        chkSendSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The SMS-on-creation choice is recorded only when an appointment exists; without
                // one, a tick is reverted immediately.
                if(instructionsFollowUpSRO.setAppointment)
                    instructionsFollowUpSRO.aptSendAppointmentCreatedSms = isChecked;
                else if(isChecked) {
                    // Unchecking re-enters this listener with isChecked false, which matches
                    // neither branch, so no loop or second toast occurs.
                    chkSendSms.setChecked(false);
                    Utils.showToast(context, "Select a date first");
                }
            }
        });

        chkViaEmail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                instructionsFollowUpSRO.sendEmail = isChecked;
            }
        });

        chkViaSms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                instructionsFollowUpSRO.sendSMS = isChecked;
            }
        });

        edtxtInstruction.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    // Hides the soft keyboard as soon as the notes field loses focus.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(edtxtInstruction.getWindowToken(), 0);
                }
            }
        });
    }

    /**
     * Dispatches clicks by view id, so it only acts on the ids listed here, and any other id falls
     * through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edtxtDate:
                chooseStartDate();
                break;
            case R.id.txtStartTime:
                // The start-time picker needs a date first, because tStart writes hour and minute
                // onto mStart's existing date.
                if(!TextUtils.isEmpty(edtxtDate.getText().toString()))
                    chooseStartTime();
                else
                    Utils.showToast(context, "Select Date first");
                break;
            case R.id.txtEndTime:
                // The end time requires both a date and a start time, since mEnd is seeded from
                // the start.
                if(!TextUtils.isEmpty(edtxtDate.getText().toString())) {
                    if (!TextUtils.isEmpty(txtStartTime.getText().toString()))
                        chooseEndTime();
                    else
                        Utils.showToast(context, "Select Start Time first");
                }
                else
                    Utils.showToast(context, "Select Date first");
                break;
            case R.id.txtClearFollowup:
                clearAppointmentData();
                break;
            case R.id.txtDur1:
                // Each chip toggles: clicking the selected chip cancels the follow-up, and
                // clicking another selects only that chip and schedules now plus its offset.
                if(txtDur1.isSelected()) {
                    txtDur1.setSelected(false);
                    clearAppointmentData();
                }
                else {
                    setDuration("1");
                    setDateFromFollowUp(TimeUnit.DAYS.toMillis(1));
                }
                break;
            case R.id.txtDur2:
                if(txtDur2.isSelected()) {
                    txtDur2.setSelected(false);
                    clearAppointmentData();
                }
                else {
                    setDuration("2");
                    setDateFromFollowUp(TimeUnit.DAYS.toMillis(2));
                }
                break;
            case R.id.txtDur3:
                if(txtDur3.isSelected()) {
                    txtDur3.setSelected(false);
                    clearAppointmentData();
                }
                else {
                    setDuration("3");
                    setDateFromFollowUp(TimeUnit.DAYS.toMillis(3));
                }
                break;
            case R.id.txtDur4:
                if(txtDur4.isSelected()) {
                    txtDur4.setSelected(false);
                    clearAppointmentData();
                }
                else {
                    setDuration("4");
                    setDateFromFollowUp(TimeUnit.DAYS.toMillis(4));
                }
                break;
            case R.id.txtDur5:
                if(txtDur5.isSelected()) {
                    txtDur5.setSelected(false);
                    clearAppointmentData();
                }
                else {
                    setDuration("5");
                    setDateFromFollowUp(TimeUnit.DAYS.toMillis(5));
                }
                break;
            case R.id.txtDur6:
                if(txtDur6.isSelected()) {
                    txtDur6.setSelected(false);
                    clearAppointmentData();
                }
                else {
                    setDuration("6");
                    setDateFromFollowUp(TimeUnit.DAYS.toMillis(6));
                }
                break;
            case R.id.txtDur1w:
                if(txtDur1w.isSelected()) {
                    txtDur1w.setSelected(false);
                    clearAppointmentData();
                }
                else {
                    setDuration("1w");
                    // Week chips map to day counts: 1w is 7 days, 2w is 14 days and 3w is 21 days.
                    setDateFromFollowUp(TimeUnit.DAYS.toMillis(7));
                }
                break;
            case R.id.txtDur2w:
                if(txtDur2w.isSelected()) {
                    txtDur2w.setSelected(false);
                    clearAppointmentData();
                }
                else {
                    setDuration("2w");
                    setDateFromFollowUp(TimeUnit.DAYS.toMillis(14));
                }
                break;
            case R.id.txtDur3w:
                if(txtDur3w.isSelected()) {
                    txtDur3w.setSelected(false);
                    clearAppointmentData();
                }
                else {
                    setDuration("3w");
                    setDateFromFollowUp(TimeUnit.DAYS.toMillis(21));
                }
                break;
        }
    }

    /**
     * Resets the date and time fields, the chips and the SMS tick, and clears setAppointment in
     * the model; aptStartTime and aptEndTime keep their last values.
     */
    private void clearAppointmentData() {
        edtxtDate.setText("");
        txtStartTime.setText("");
        txtEndTime.setText("");
        clearFollowUpButtons();
        // This runs while setAppointment is still true, so the checkbox listener records
        // aptSendAppointmentCreatedSms = false; swapping it with the next line would leave the old
        // value in the model.
        chkSendSms.setChecked(false);
        instructionsFollowUpSRO.setAppointment = false;
    }

    /**
     * Deselects all nine duration chips without touching the date, times or model.
     */
    void clearFollowUpButtons() {
        txtDur1.setSelected(false);
        txtDur2.setSelected(false);
        txtDur3.setSelected(false);
        txtDur4.setSelected(false);
        txtDur5.setSelected(false);
        txtDur6.setSelected(false);
        txtDur1w.setSelected(false);
        txtDur2w.setSelected(false);
        txtDur3w.setSelected(false);
    }

    /**
     * Maps a chip label to its view and passes all nine chips with the chosen one first; an
     * unrecognised label selects nothing and leaves the chips as they are.
     */
    public void setDuration(String text) {
        switch (text) {
            case "1":
                setDurationViewSelected(txtDur1, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur1w, txtDur2w, txtDur3w);
                break;

            case "2":
                setDurationViewSelected(txtDur2, txtDur1, txtDur3, txtDur4, txtDur5, txtDur6, txtDur1w, txtDur2w, txtDur3w);
                break;

            case "3":
                setDurationViewSelected(txtDur3, txtDur2, txtDur1, txtDur4, txtDur5, txtDur6, txtDur1w, txtDur2w, txtDur3w);
                break;

            case "4":
                setDurationViewSelected(txtDur4, txtDur2, txtDur3, txtDur1, txtDur5, txtDur6, txtDur1w, txtDur2w, txtDur3w);
                break;

            case "5":
                setDurationViewSelected(txtDur5, txtDur2, txtDur3, txtDur4, txtDur1, txtDur6, txtDur1w, txtDur2w, txtDur3w);
                break;

            case "6":
                setDurationViewSelected(txtDur6, txtDur2, txtDur3, txtDur4, txtDur5, txtDur1, txtDur1w, txtDur2w, txtDur3w);
                break;

            case "1w":
                setDurationViewSelected(txtDur1w, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur1, txtDur2w, txtDur3w);
                break;

            case "2w":
                setDurationViewSelected(txtDur2w, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur1w, txtDur1, txtDur3w);
                break;

            case "3w":
                setDurationViewSelected(txtDur3w, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur1w, txtDur2w, txtDur1);
                break;
        }

    }

    /**
     * f1 becomes selected and f2 to f9 are deselected; because every caller passes each chip
     * exactly once, exactly one chip ends up selected.
     */
    public void setDurationViewSelected(CustomFontTextView f1, CustomFontTextView f2, CustomFontTextView f3, CustomFontTextView f4,
                                        CustomFontTextView f5, CustomFontTextView f6, CustomFontTextView f7, CustomFontTextView f8,
                                        CustomFontTextView f9) {
        f1.setSelected(true);
        f2.setSelected(false);
        f3.setSelected(false);
        f4.setSelected(false);
        f5.setSelected(false);
        f6.setSelected(false);
        f7.setSelected(false);
        f8.setSelected(false);
        f9.setSelected(false);
    }



    /**
     * Applies the picked day to both calendars, keeping their current time of day, and then opens
     * the start-time picker at once, so choosing a date flows straight into choosing a time.
     */
    DatePickerDialog.OnDateSetListener startDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            mStart.set(Calendar.YEAR, year);
            mStart.set(Calendar.MONTH, monthOfYear);
            mStart.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // mEnd moves to the same day too, although tStart later rebuilds mEnd from mStart
            // anyway.
            mEnd.set(Calendar.YEAR, year);
            mEnd.set(Calendar.MONTH, monthOfYear);
            mEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            DateFormat df = new DateFormat();
            edtxtDate.setText(df.format("dd-MM-yyyy", mStart.getTime()));
            chooseStartTime();
        }
    };


    DatePickerDialog.OnDateSetListener endDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            mEnd.set(Calendar.YEAR, year);
            mEnd.set(Calendar.MONTH, monthOfYear);
            mEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            chooseEndTime();
        }
    };

    /**
     * Sets the start time, stores it, derives a default end and marks the appointment as set,
     * which also unlocks the send-SMS checkbox.
     */
    TimePickerDialog.OnTimeSetListener tStart = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            DateFormat df = new DateFormat();
            mStart.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mStart.set(Calendar.MINUTE, minute);
            txtStartTime.setText(df.format("hh:mm a", mStart.getTime()));
            instructionsFollowUpSRO.aptStartTime = mStart.getTimeInMillis();

            // End time defaults to 30 minutes after the chosen start time
            mEnd.setTimeInMillis(mStart.getTimeInMillis());
            // Calendar.add carries into the date, so a start of 11:45 PM gives an end of 12:15 AM
            // on the following day.
            mEnd.add(Calendar.MINUTE, 30);
            txtEndTime.setText(df.format("hh:mm a", mEnd.getTime()));
            instructionsFollowUpSRO.aptEndTime = mEnd.getTimeInMillis();
            instructionsFollowUpSRO.setAppointment = true;

        }
    };

    /**
     * Changes only the end; setAppointment is already true, because this picker is reachable only
     * after a start time exists.
     */
    TimePickerDialog.OnTimeSetListener tEnd = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            DateFormat df = new DateFormat();
            mEnd.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mEnd.set(Calendar.MINUTE, minute);
            txtEndTime.setText(df.format("hh:mm a", mEnd.getTime()));
            instructionsFollowUpSRO.aptEndTime = mEnd.getTimeInMillis();
        }
    };

    /**
     * cal is today at midnight, so today stays selectable while earlier days are blocked; the
     * picker opens on mStart's current date.
     */
    public void chooseStartDate() {
        final Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
        cal.set(Calendar.MINUTE, cal.getMinimum(Calendar.MINUTE));
        cal.set(Calendar.SECOND, cal.getMinimum(Calendar.SECOND));
        cal.set(Calendar.MILLISECOND, cal.getMinimum(Calendar.MILLISECOND));

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DialogTheme, startDate,
                mStart.get(Calendar.YEAR), mStart.get(Calendar.MONTH), mStart.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(cal.getTimeInMillis());
        datePickerDialog.setTitle("Choose a Date");
        datePickerDialog.show();

        // Runs right after show() and not after a date is picked, because the dialog does not
        // block; any preset chip is cleared even if the picker is later cancelled.
        clearFollowUpButtons();
    }

    /**
     * Opens the 12-hour picker at mEnd's current hour and minute.
     */
    public void chooseEndTime() {
        CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(context, R.style.DialogTheme, tEnd,
                mEnd.get(Calendar.HOUR_OF_DAY), mEnd.get(Calendar.MINUTE), false);
        timePickerDialog.setTitle("Choose End Time");
        timePickerDialog.show();
        // Attaching after show() still works, because cancelling only happens later through user
        // interaction.
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Cancelling with no end time shown wipes the whole appointment; with an end
                // already present, the current times are kept.
                if (TextUtils.isEmpty(txtEndTime.getText().toString()))
                    clearAppointmentData();
            }
        });
    }

    /**
     * Opens the 12-hour picker at mStart's current hour and minute and is reached either from the
     * date listener or from a direct click.
     */
    public void chooseStartTime() {
        CustomTimePickerDialog timePickerDialog = new CustomTimePickerDialog(context, R.style.DialogTheme, tStart,
                mStart.get(Calendar.HOUR_OF_DAY), mStart.get(Calendar.MINUTE), false);
        timePickerDialog.setTitle("Choose Start Time");
        timePickerDialog.show();
        timePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // After a fresh date pick the start field is still empty, so cancelling here also
                // clears that date and resets the appointment.
                if (TextUtils.isEmpty(txtStartTime.getText().toString()))
                    clearAppointmentData();
            }
        });
    }

    /**
     * milliTime is the chip's offset, and the start time is read from the current clock rather
     * than from mStart's previous value.
     */
    void setDateFromFollowUp(long milliTime) {
        // Round the follow-up time up to the next half hour
        mStart.setTimeInMillis(Calendar.getInstance().getTimeInMillis() + milliTime);
        // The minute is bumped to :30 or to the next hour. For example, 14:10 plus 2 days adds 20
        // minutes to give 14:30, 14:40 adds 20 minutes to give 15:00, and 14:00 adds 30 minutes
        // while 14:30 adds 0.
        if(mStart.get(Calendar.MINUTE) <= 30)
            mStart.setTimeInMillis(Calendar.getInstance().getTimeInMillis() + milliTime +
                    TimeUnit.MINUTES.toMillis(30 - mStart.get(Calendar.MINUTE)));
        else
            mStart.setTimeInMillis(Calendar.getInstance().getTimeInMillis() + milliTime +
                    TimeUnit.MINUTES.toMillis(60 - mStart.get(Calendar.MINUTE)));
        // The end is always exactly 30 minutes after the rounded start, for example 14:30 to
        // 15:00.
        mEnd.setTimeInMillis(mStart.getTimeInMillis());
        mEnd.add(Calendar.MINUTE, 30);

        DateFormat df = new DateFormat();
        edtxtDate.setText(df.format("dd-MM-yyyy", mStart.getTime()));
        txtEndTime.setText(df.format("hh:mm a", mEnd.getTime()));
        txtStartTime.setText(df.format("hh:mm a", mStart.getTime()));
        instructionsFollowUpSRO.aptStartTime = mStart.getTimeInMillis();
        instructionsFollowUpSRO.aptEndTime = mEnd.getTimeInMillis();
        // Marks the appointment as scheduled, as tStart does, so the send-SMS checkbox can now be
        // ticked.
        instructionsFollowUpSRO.setAppointment = true;
    }
}
