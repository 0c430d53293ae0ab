/*
 * Shows and edits one prescribed medicine: its name, dosage amount and form, how often and when it
 * is taken, how long it is taken, and free-text instructions. The medicine arrives as the intent
 * extra "medicine". setUpData fills the form from it when its id is not -1 and treats it as new
 * otherwise. Chip clicks, radio checks and spinner picks all go through the setDosage, setTiming
 * and setDuration helpers. Each helper writes both the activity's selected* fields and the
 * matching fields of the shared medicine object, then updates which views look selected. On Done,
 * validateMedicineData copies the typed fields into medicine. A new medicine goes to the
 * presenter, which answers through addNewMedicineFromResponse or onError. An existing one is
 * handed back to the caller at once as the activity result.
 */
package com.valderix.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.R;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.presenter.AddNewMedicinePresenter;
import com.valderix.presenter.AddNewMedicineView;
import com.valderix.utils.Utils;

/**
 * Binds the presenter type into the base activity and takes the presenter's two callbacks, one for
 * a saved medicine id and one for a failed request.
 */
public class AddNewMedicineActivity extends BaseViewPresenterActivity<AddNewMedicinePresenter> implements AddNewMedicineView {

    /**
     * Filled by applicationComponent.inject(this) in injectComponent. initializePresenter passes
     * this instance to the base class, so injection has to run first or a null presenter is handed
     * over.
     */
    @Inject
    AddNewMedicinePresenter addNewMedicinePresenter;
    /**
     * Form container; it is swapped with progBar while an add request is running and swapped back
     * by onError.
     */
    @BindView(R.id.clAddMedicine)
    ConstraintLayout clAddMedicine;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tilMedicine)
    TextInputLayout tilMedicine;
    @BindView(R.id.edtxtMedicineName)
    EditText edtxtMedicineName;
    @BindView(R.id.spMdType)
    Spinner spMdType;
    @BindView(R.id.spMdTypeDosage)
    Spinner spMdTypeDosage;
    /**
     * Shown in place of spMdTypeDosage when a stored dosage matches no preset. Its visibility also
     * acts as a flag that the dosage-type listener and setDosage read.
     */
    @BindView(R.id.txtOldDosage)
    CustomFontTextView txtOldDosage;
    @BindView(R.id.edtxtDosage)
    EditText edtxtDosage;
    @BindView(R.id.txtDosage)
    CustomFontTextView txtDosage;
    @BindView(R.id.txtDoseHalf)
    CustomFontTextView txtDoseHalf;
    @BindView(R.id.txtDoseOne)
    CustomFontTextView txtDoseOne;
    @BindView(R.id.txtDoseTwo)
    CustomFontTextView txtDoseTwo;
    @BindView(R.id.txtDoseThree)
    CustomFontTextView txtDoseThree;
    @BindView(R.id.txtDoseFour)
    CustomFontTextView txtDoseFour;
    @BindView(R.id.txtDuration)
    CustomFontTextView txtDuration;
    @BindView(R.id.txtDur1)
    CustomFontTextView txtDur1;
    @BindView(R.id.txtDur2)
    CustomFontTextView txtDur2;
    @BindView(R.id.txtDur3)
    CustomFontTextView txtDur3;
    @BindView(R.id.txtDur4)
    CustomFontTextView txtDur4;
    @BindView(R.id.txtDur5)
    CustomFontTextView txtDur5;
    @BindView(R.id.txtDur6)
    CustomFontTextView txtDur6;
    @BindView(R.id.txtDur7)
    CustomFontTextView txtDur7;
    @BindView(R.id.txtDur8)
    CustomFontTextView txtDur8;
    @BindView(R.id.txtDur9)
    CustomFontTextView txtDur9;
    @BindView(R.id.txtDur10)
    CustomFontTextView txtDur10;
    @BindView(R.id.rbtnSos)
    RadioButton rbtnSos;
    @BindView(R.id.rbtnTillRequired)
    RadioButton rbtnTillRequired;
    @BindView(R.id.rbtnToContinue)
    RadioButton rbtnToContinue;
    @BindView(R.id.rbtnStat)
    RadioButton rbtnStat;
    /**
     * Free-text duration. When it is non-empty, validateMedicineData prefers it over any chip or
     * condition.
     */
    @BindView(R.id.edtxtDurOther)
    EditText edtxtDurOther;
    @BindView(R.id.spDuration)
    Spinner spDuration;
    @BindView(R.id.tilIns)
    TextInputLayout tilIns;
    @BindView(R.id.edtxtInstructions)
    EditText edtxtInstructions;
    @BindView(R.id.txtDone)
    CustomFontTextView txtDone;
    @BindView(R.id.progBar)
    ProgressBar progBar;
    /**
     * Shown in place of spTiming when stored timing matches no preset. setTimingNumber and the
     * spTiming listener both read its visibility as a mode flag.
     */
    @BindView(R.id.txtOldTiming)
    CustomFontTextView txtOldTiming;
    @BindView(R.id.txtTiming)
    CustomFontTextView txtTiming;
    @BindView(R.id.spTiming)
    Spinner spTiming;
    @BindView(R.id.txtTime4h)
    CustomFontTextView txtTime4h;
    @BindView(R.id.txtTime6h)
    CustomFontTextView txtTime6h;
    @BindView(R.id.txtTime8h)
    CustomFontTextView txtTime8h;
    @BindView(R.id.txtTime12h)
    CustomFontTextView txtTime12h;
    @BindView(R.id.txtTime24h)
    CustomFontTextView txtTime24h;
    @BindView(R.id.txtTime48h)
    CustomFontTextView txtTime48h;
    @BindView(R.id.flwlytTimings)
    FlowLayout flwlytTimings;
    @BindView(R.id.rbtnBeforeFood)
    RadioButton rbtnBeforeFood;
    @BindView(R.id.rbtnAfterFood)
    RadioButton rbtnAfterFood;
    @BindView(R.id.rbtnEmptyStomach)
    RadioButton rbtnEmptyStomach;
    @BindView(R.id.rbtnBedtime)
    RadioButton rbtnBedtime;
    @BindView(R.id.txtTime4times)
    CustomFontTextView txtTime4times;
    @BindView(R.id.txtTimeThrice)
    CustomFontTextView txtTimeThrice;
    @BindView(R.id.txtTimeTwice)
    CustomFontTextView txtTimeTwice;
    @BindView(R.id.txtTimeOnce)
    CustomFontTextView txtTimeOnce;

    /**
     * Shared state that every setter writes into, so it must be non-null before any setter runs.
     * setUpData assigns it from the intent, which is why onCreate calls setUpData only after
     * binding the views.
     */
    public SearchMedicineResponse.Medicine medicine;
    /**
     * Mirrors of the medicine's fields. The fallback display texts and validateMedicineData read
     * these mirrors rather than the medicine object.
     */
    String selectedDosageType, selectedDosage, selectedDurationNumber, selectedDurationUnit, selectedDurationCondition, selectedTimingUnit, selectedTimingNumber, selectedTimingCondition, instructions;
    /**
     * The string-to-position switches assume these arrays' order. For example, setDosageType
     * selects position 0 for "Tablet", and the listeners turn a position back into a string by
     * indexing the same array.
     */
    String[] medicineTypeArray, durationUnitArray, timingUnitArray;
    /**
     * medicineTypeAdapter backs both type spinners, so a position means the same entry in each and
     * either listener can copy its position onto the other.
     */
    ArrayAdapter<String> medicineTypeAdapter, durationUnitAdapter, timingUnitAdapter;
    /**
     * True only when the incoming medicine has id -1. It decides whether Done sends a request or
     * returns the medicine directly.
     */
    boolean isFromAddNew;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_add_new_medicine;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter and this view to the base class, which wires them together.
        super.initializePresenter(addNewMedicinePresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before the toolbar and the visibility calls below touch them.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so an action bar exists here. The up
        // arrow is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Starts with the form visible and the spinner hidden; Done and onError flip these two
        // later.
        progBar.setVisibility(View.GONE);
        clAddMedicine.setVisibility(View.VISIBLE);

        // Runs last because it reads bound views and the intent extra.
        setUpData();
    }


    /**
     * Maps a stored unit name to its spDuration position, for example "Weeks" to 2. Empty or
     * unknown names leave the current selection as it is.
     */
    private void setDurationUnit(String durationNumberUnit) {
        if (!TextUtils.isEmpty(durationNumberUnit)) {
            switch (durationNumberUnit) {
                case "Hours":
                    spDuration.setSelection(0);
                    break;
                case "Days":
                    spDuration.setSelection(1);
                    break;
                case "Weeks":
                    spDuration.setSelection(2);
                    break;
                case "Months":
                    spDuration.setSelection(3);
                    break;
                case "Years":
                    spDuration.setSelection(4);
                    break;
            }
        }
    }

    /**
     * Maps a stored timing unit to its spTiming position, for example "A Week" to 1. An unknown
     * unit switches to the fallback display instead.
     */
    private void setTimingUnit(String timingUnit) {
        if (!TextUtils.isEmpty(timingUnit)) {
            switch (timingUnit) {
                case "A Day":
                    spTiming.setSelection(0);
                    break;
                case "A Week":
                    spTiming.setSelection(1);
                    break;
                case "A Month":
                    spTiming.setSelection(2);
                    break;
                default:
                    // Hides the spinner so its listener stops overwriting the stored unit. The
                    // text shows only the timing number, without the unit.
                    txtOldTiming.setVisibility(View.VISIBLE);
                    spTiming.setVisibility(View.GONE);
                    clearSelectedTiming();
                    txtOldTiming.setText("Current Timing: " + selectedTimingNumber);
            }
        }
    }

    /**
     * Keeps spMdType and spMdTypeDosage on the same position so the hidden and visible type
     * pickers agree.
     */
    private void setDosageType(String dosageType) {
        if (!TextUtils.isEmpty(dosageType)) {
            switch (dosageType) {
                case "Tablet":
                    spMdType.setSelection(0);
                    spMdTypeDosage.setSelection(0);
                    break;
                case "Solution":
                    spMdType.setSelection(1);
                    spMdTypeDosage.setSelection(1);
                    break;
                case "Suspension":
                    spMdType.setSelection(2);
                    spMdTypeDosage.setSelection(2);
                    break;
                case "Syrup":
                    spMdType.setSelection(3);
                    spMdTypeDosage.setSelection(3);
                    break;
                case "Ointment":
                    spMdType.setSelection(4);
                    spMdTypeDosage.setSelection(4);
                    break;
                case "Spray":
                    spMdType.setSelection(5);
                    spMdTypeDosage.setSelection(5);
                    break;
                case "Drops":
                    spMdType.setSelection(6);
                    spMdTypeDosage.setSelection(6);
                    break;
                case "Lotion":
                    spMdType.setSelection(7);
                    spMdTypeDosage.setSelection(7);
                    break;
                default:
                    // Only when some dosage is known does an unknown form switch to the fallback
                    // display; otherwise nothing changes.
                    if (!TextUtils.isEmpty(selectedDosage)) {
                        edtxtDosage.setText("");
                        txtOldDosage.setVisibility(View.VISIBLE);
                        spMdTypeDosage.setVisibility(View.GONE);
                        clearSelectedDosage();
                        // The two values are joined with no separator, so dosage "2" and form
                        // "Capsule" display as "Current Dosage: 2Capsule".
                        txtOldDosage.setText("Current Dosage: " + selectedDosage + selectedDosageType);
                    }
            }
        }
    }

    /**
     * One handler for every preset chip, radio button and the Done button. Each branch passes a
     * fixed string, and those strings must match the cases inside setDosage, setDuration,
     * setDurationCondition, setTimingNumber and setTimingCondition.
     */
    @OnClick({R.id.txtDoseHalf, R.id.txtDoseOne, R.id.txtDoseTwo, R.id.txtDoseThree, R.id.txtDoseFour, R.id.txtDur1, R.id.txtDur2, R.id.txtDur3, R.id.txtDur4, R.id.txtDur5, R.id.txtDur6, R.id.txtDur7, R.id.txtDur8, R.id.txtDur9, R.id.txtDur10, R.id.rbtnSos, R.id.rbtnTillRequired, R.id.rbtnToContinue, R.id.rbtnStat, R.id.txtDone, R.id.txtTime4h, R.id.txtTime6h, R.id.txtTime8h, R.id.txtTime12h, R.id.txtTime24h, R.id.txtTime48h, R.id.txtTimeOnce, R.id.txtTimeThrice, R.id.txtTimeTwice, R.id.txtTime4times, R.id.rbtnBeforeFood, R.id.rbtnAfterFood, R.id.rbtnEmptyStomach, R.id.rbtnBedtime})
    public void onViewClicked(View view) {
        // Used only in the Done branch.
        boolean isMedicineDataValid;
        switch (view.getId()) {
            case R.id.txt_dose_half:
                setDosage("1/2");
                break;
            case R.id.txt_dose_one:
                setDosage("1");
                break;
            case R.id.txt_dose_two:
                setDosage("2");
                break;
            case R.id.txt_dose_three:
                setDosage("3");
                break;
            case R.id.txt_dose_four:
                setDosage("4");
                break;
            case R.id.txt_dur_1:
                setDuration("1");
                break;
            case R.id.txt_dur_2:
                setDuration("2");
                break;
            case R.id.txt_dur_3:
                setDuration("3");
                break;
            case R.id.txt_dur_4:
                setDuration("4");
                break;
            case R.id.txt_dur_5:
                setDuration("5");
                break;
            case R.id.txt_dur_6:
                setDuration("6");
                break;
            case R.id.txt_dur_7:
                setDuration("7");
                break;
            case R.id.txt_dur_8:
                setDuration("8");
                break;
            case R.id.txt_dur_9:
                setDuration("9");
                break;
            case R.id.txt_dur_10:
                setDuration("10");
                break;
            case R.id.rbtn_sos:
                setDurationCondition("Sos");
                break;
            case R.id.rbtn_till_required:
                setDurationCondition("Till Required");
                break;
            case R.id.rbtn_to_continue:
                setDurationCondition("To Continue");
                break;
            case R.id.rbtn_stat:
                setDurationCondition("Stat");
                break;
            case R.id.txt_done:
                // Validation also copies the name, typed dosage, typed duration and instructions
                // into medicine, so it must run before either branch reads medicine.
                isMedicineDataValid = validateMedicineData(medicine);
                // New medicine: the request goes to the presenter and the form is hidden behind
                // the progress bar until addNewMedicineFromResponse or onError runs.
                if (isFromAddNew && isMedicineDataValid) {
                    addNewMedicinePresenter.makeAddEditMedicineRequest(medicine, this);
                    progBar.setVisibility(View.VISIBLE);
                    clAddMedicine.setVisibility(View.INVISIBLE);
                } else if (isMedicineDataValid) {
                    Intent intent = new Intent(this, AddPrescriptionActivity.class);
                    intent.putExtra("medicine", medicine);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.txt_time_4h:
                // These short codes are matched with contains() in setTimingNumber, not with
                // equality.
                setTimingNumber("4h");
                break;
            case R.id.txt_time_6h:
                setTimingNumber("6h");
                break;
            case R.id.txt_time_8h:
                setTimingNumber("8h");
                break;
            case R.id.txt_time_12h:
                setTimingNumber("12h");
                break;
            case R.id.txt_time_24h:
                setTimingNumber("24h");
                break;
            case R.id.txt_time_48h:
                setTimingNumber("48h");
                break;
            case R.id.txt_time_once:
                setTimingNumber("Once");
                break;
            case R.id.txt_time_thrice:
                setTimingNumber("Thrice");
                break;
            case R.id.txt_time_twice:
                setTimingNumber("Twice");
                break;
            case R.id.txt_time_4times:
                setTimingNumber("4Times");
                break;
            case R.id.rbtn_before_food:
                setTimingCondition("Before Food");
                break;
            case R.id.rbtn_after_food:
                setTimingCondition("After Food");
                break;
            case R.id.rbtn_empty_stomach:
                setTimingCondition("Empty Stomach");
                break;
            case R.id.rbtn_bedtime:
                setTimingCondition("Bedtime");
                break;
        }
    }

    /**
     * Checks run in a fixed order: name, dosage, timing number, take time, duration. The first
     * failure shows one toast and returns false. Fields copied before that point stay on medicine;
     * for example, the name is already written when the dosage check fails. The timing unit and
     * dosage form are not checked here.
     */
    private boolean validateMedicineData(SearchMedicineResponse.Medicine medicine) {

        // The name field is hidden in edit mode but still holds the stored name, so this check
        // passes for existing medicines.
        if (!TextUtils.isEmpty(edtxtMedicineName.getText().toString()))
            medicine.name = edtxtMedicineName.getText().toString();
        else {
            Utils.showToast(this, "Enter Medicine Name");
            return false;
        }
        // Typed dosage wins over any chip. Without typed text, a dosage chosen earlier through
        // setDosage is enough.
        if (!TextUtils.isEmpty(edtxtDosage.getText().toString())) {
            medicine.selectedDosage = edtxtDosage.getText().toString();
            selectedDosage = medicine.selectedDosage;
        } else if (TextUtils.isEmpty(selectedDosage)) {
            Utils.showToast(this, "Select Dosage");
            return false;
        }
        // The timing number has no text field, so it can only come from a chip or from stored
        // data.
        if (TextUtils.isEmpty(selectedTimingNumber)) {
            Utils.showToast(this, "Select Timing");
            return false;
        }
        if (TextUtils.isEmpty(selectedTimingCondition)) {
            Utils.showToast(this, "Select Take Time");
            return false;
        }
        // Typed duration wins and clears any condition on both the field and the medicine, because
        // number and condition are kept mutually exclusive.
        if (!TextUtils.isEmpty(edtxtDurOther.getText().toString())) {
            medicine.selectedDurationNumber = edtxtDurOther.getText().toString();
            selectedDurationNumber = medicine.selectedDurationNumber;
            medicine.selectedDurationCondition = null;
            selectedDurationCondition = null;
        } else if (TextUtils.isEmpty(selectedDurationNumber) && TextUtils.isEmpty(selectedDurationCondition)) {
            Utils.showToast(this, "Select Duration");
            return false;
        }

        // Empty instructions leave medicine.instructions unchanged rather than clearing a stored
        // value.
        if (!TextUtils.isEmpty(edtxtInstructions.getText().toString()))
            medicine.instructions = edtxtInstructions.getText().toString();

        return true;
    }

    /**
     * Builds the spinner adapters, reads the medicine, fills the form in edit mode, registers the
     * listeners and hides the keyboard, in that order.
     */
    public void setUpData() {

        medicineTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, medicineTypeArray);
        durationUnitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, durationUnitArray);
        timingUnitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, timingUnitArray);

        spMdType.setAdapter(medicineTypeAdapter);
        spDuration.setAdapter(durationUnitAdapter);
        spTiming.setAdapter(timingUnitAdapter);
        spMdTypeDosage.setAdapter(medicineTypeAdapter);

        // The extra must be present: medicine.id is read on the next line, and every setter
        // dereferences medicine.
        medicine = getIntent().getParcelableExtra("medicine");

        // An id of -1 marks a medicine that has not been saved yet.
        if (medicine.id != -1) {

            edtxtMedicineName.setText(medicine.name);
            // The name cannot be edited for an existing medicine; it is shown as the toolbar title
            // instead.
            tilMedicine.setVisibility(View.GONE);

            // The dosage-form choice stays on spMdTypeDosage, whose listener keeps this hidden
            // spinner in step.
            spMdType.setVisibility(View.GONE);

            toolbar.setTitle(medicine.name);
            if (medicine.type != null) spMdType.setSelection(1);

            // The mirrors are filled before the setters run because their fallback texts read
            // them. setDosageType's fallback reads selectedDosage, and setTimingNumber's reads
            // selectedTimingUnit.
            selectedDosage = medicine.selectedDosage;
            selectedDosageType = medicine.selectedDosageType;
            selectedDurationCondition = medicine.selectedDurationCondition;
            selectedDurationNumber = medicine.selectedDurationNumber;
            selectedDurationUnit = medicine.selectedDurationUnit;
            selectedTimingCondition = medicine.selectedMedicineTakeTime;
            selectedTimingNumber = medicine.selectedTimingNumber;
            selectedTimingUnit = medicine.selectedTimingUnit;
            instructions = medicine.instructions;

            // Dosage is applied before its form, and the timing number before its unit. That way a
            // legacy display switched on by the first call is still in place when the second call
            // reads txtOldDosage or txtOldTiming.
            setDosage(selectedDosage);
            setDosageType(selectedDosageType);
            setTimingNumber(selectedTimingNumber);
            setTimingUnit(selectedTimingUnit);
            setTimingCondition(selectedTimingCondition);
            // Stored data carries either a duration number or a condition. A non-null number takes
            // precedence.
            if (null != selectedDurationNumber) {
                setDuration(selectedDurationNumber);
            } else {
                setDurationCondition(selectedDurationCondition);
            }
            setDurationUnit(selectedDurationUnit);
            edtxtInstructions.setText(instructions);
            isFromAddNew = false;
        } else {
            isFromAddNew = true;
        }

        // The listeners are registered after the stored values have been applied.
        spDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes durationUnitArray directly because the adapter was built
                // from that same array.
                selectedDurationUnit = durationUnitArray[position];
                medicine.selectedDurationUnit = selectedDurationUnit;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spTiming.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // While the legacy timing text is shown the spinner is hidden, so selections are
                // ignored to keep the stored unit.
                if (txtOldTiming.getVisibility() == View.GONE) {
                    selectedTimingUnit = timingUnitArray[position];
                    medicine.selectedTimingUnit = selectedTimingUnit;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spMdTypeDosage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The same guard as for timing: the stored dosage form is kept while the legacy
                // dosage text is shown.
                if (txtOldDosage.getVisibility() == View.GONE) {
                    selectedDosageType = medicineTypeArray[position];
                    // type and selectedDosageType are always written together, so both stay equal.
                    medicine.selectedDosageType = medicine.type = selectedDosageType;
                    // The two type listeners each set the other spinner to the same position, so
                    // both spinners end on the chosen entry.
                    spMdType.setSelection(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spMdType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Unlike the visible spinner's listener, this one has no legacy guard and writes
                // the form whenever its selection changes.
                selectedDosageType = medicineTypeArray[position];
                medicine.selectedDosageType = medicine.type = selectedDosageType;
                spMdTypeDosage.setSelection(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Gaining focus deselects the dose chips but keeps selectedDosage. validateMedicineData
        // still prefers the typed text whenever it is non-empty.
        edtxtDosage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    txtDoseHalf.setSelected(false);
                    txtDoseOne.setSelected(false);
                    txtDoseTwo.setSelected(false);
                    txtDoseThree.setSelected(false);
                    txtDoseFour.setSelected(false);
                }
            }
        });
        // Gaining focus deselects both the duration chips and the condition radios, so typed text
        // becomes the only visible duration choice.
        edtxtDurOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    txtDur1.setSelected(false);
                    txtDur2.setSelected(false);
                    txtDur3.setSelected(false);
                    txtDur4.setSelected(false);
                    txtDur5.setSelected(false);
                    txtDur6.setSelected(false);
                    txtDur7.setSelected(false);
                    txtDur8.setSelected(false);
                    txtDur9.setSelected(false);
                    txtDur10.setSelected(false);
                    rbtnSos.setChecked(false);
                    rbtnStat.setChecked(false);
                    rbtnTillRequired.setChecked(false);
                    rbtnToContinue.setChecked(false);
                }
            }
        });


        // Keeps the keyboard closed when the screen opens, even if a field receives focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edtxtDosage.getWindowToken(), 0);

    }

    /**
     * The first view becomes selected and the other four are cleared. The typed dosage is also
     * emptied so validateMedicineData falls back to selectedDosage.
     */
    public void setDoseViewSelected(CustomFontTextView v1, CustomFontTextView v2, CustomFontTextView v3, CustomFontTextView v4, CustomFontTextView v5) {
        v1.setSelected(true);
        v2.setSelected(false);
        v3.setSelected(false);
        v4.setSelected(false);
        v5.setSelected(false);

        edtxtDosage.clearFocus();
        edtxtDosage.setText("");
    }

    /**
     * Clears every dose chip and the typed dosage. It is used when switching to the legacy dosage
     * display.
     */
    public void clearSelectedDosage() {
        txtDoseHalf.setSelected(false);
        txtDoseOne.setSelected(false);
        txtDoseTwo.setSelected(false);
        txtDoseThree.setSelected(false);
        txtDoseFour.setSelected(false);
        edtxtDosage.clearFocus();
        edtxtDosage.setText("");
    }

    /**
     * The first view becomes selected and the other nine are cleared. There is no typed timing to
     * reset.
     */
    public void setTimingViewSelected(CustomFontTextView v1, CustomFontTextView v2, CustomFontTextView v3, CustomFontTextView v4, CustomFontTextView v5, CustomFontTextView v6, CustomFontTextView v7, CustomFontTextView v8, CustomFontTextView v9, CustomFontTextView v10) {
        v1.setSelected(true);
        v2.setSelected(false);
        v3.setSelected(false);
        v4.setSelected(false);
        v5.setSelected(false);
        v6.setSelected(false);
        v7.setSelected(false);
        v8.setSelected(false);
        v9.setSelected(false);
        v10.setSelected(false);
    }

    /**
     * Clears all ten timing chips for the legacy timing display.
     */
    public void clearSelectedTiming() {
        txtTime4h.setSelected(false);
        txtTime6h.setSelected(false);
        txtTime8h.setSelected(false);
        txtTime12h.setSelected(false);
        txtTime24h.setSelected(false);
        txtTime48h.setSelected(false);
        txtTimeOnce.setSelected(false);
        txtTimeTwice.setSelected(false);
        txtTimeThrice.setSelected(false);
        txtTime4times.setSelected(false);
    }

    /**
     * Selects one duration chip, clears the other chips and the condition radios, and empties the
     * typed duration so validation uses selectedDurationNumber.
     */
    public void setDurationViewSelected(CustomFontTextView v1, CustomFontTextView v2, CustomFontTextView v3, CustomFontTextView v4, CustomFontTextView v5, CustomFontTextView v6, CustomFontTextView v7, CustomFontTextView v8, CustomFontTextView v9, CustomFontTextView v10) {
        v1.setSelected(true);
        v2.setSelected(false);
        v3.setSelected(false);
        v4.setSelected(false);
        v5.setSelected(false);
        v6.setSelected(false);
        v7.setSelected(false);
        v8.setSelected(false);
        v9.setSelected(false);
        v10.setSelected(false);
        rbtnSos.setChecked(false);
        rbtnStat.setChecked(false);
        rbtnTillRequired.setChecked(false);
        rbtnToContinue.setChecked(false);
        edtxtDurOther.clearFocus();
        edtxtDurOther.setText("");
    }

    /**
     * Checks the first take-time radio and unchecks the other three.
     */
    public void setTimingViewCondition(RadioButton v1, RadioButton v2, RadioButton v3, RadioButton v4) {
        v1.setChecked(true);
        v2.setChecked(false);
        v3.setChecked(false);
        v4.setChecked(false);
    }

    /**
     * Checks one condition radio and clears the rest of the duration choices: the other radios,
     * every number chip and the typed duration.
     */
    public void setDurationViewCondition(RadioButton v1, RadioButton v2, RadioButton v3, RadioButton v4) {
        v1.setChecked(true);
        v2.setChecked(false);
        v3.setChecked(false);
        v4.setChecked(false);
        txtDur1.setSelected(false);
        txtDur2.setSelected(false);
        txtDur3.setSelected(false);
        txtDur4.setSelected(false);
        txtDur5.setSelected(false);
        txtDur6.setSelected(false);
        txtDur7.setSelected(false);
        txtDur8.setSelected(false);
        txtDur9.setSelected(false);
        txtDur10.setSelected(false);
        edtxtDurOther.clearFocus();
        edtxtDurOther.setText("");
    }

    /**
     * Empty input is ignored. Otherwise the number is stored and the condition is nulled on both
     * the medicine and the mirror fields. Values 1 to 10 select a chip; any other integer goes
     * into the text field.
     */
    public void setDuration(String durationNumber) {
        if (!TextUtils.isEmpty(durationNumber)) {
            medicine.selectedDurationNumber = durationNumber;
            medicine.selectedDurationCondition = null;
            selectedDurationNumber = durationNumber;
            selectedDurationCondition = null;
            switch (Integer.valueOf(durationNumber)) {
                //the selected view is passed first, all other views after it
                case 1:
                    setDurationViewSelected(txtDur1, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur7, txtDur8, txtDur9, txtDur10);
                    break;
                case 2:
                    setDurationViewSelected(txtDur2, txtDur1, txtDur3, txtDur4, txtDur5, txtDur6, txtDur7, txtDur8, txtDur9, txtDur10);
                    break;
                case 3:
                    setDurationViewSelected(txtDur3, txtDur2, txtDur1, txtDur4, txtDur5, txtDur6, txtDur7, txtDur8, txtDur9, txtDur10);
                    break;
                case 4:
                    setDurationViewSelected(txtDur4, txtDur2, txtDur3, txtDur1, txtDur5, txtDur6, txtDur7, txtDur8, txtDur9, txtDur10);
                    break;
                case 5:
                    setDurationViewSelected(txtDur5, txtDur2, txtDur3, txtDur4, txtDur1, txtDur6, txtDur7, txtDur8, txtDur9, txtDur10);
                    break;
                case 6:
                    setDurationViewSelected(txtDur6, txtDur2, txtDur3, txtDur4, txtDur5, txtDur1, txtDur7, txtDur8, txtDur9, txtDur10);
                    break;
                case 7:
                    setDurationViewSelected(txtDur7, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur1, txtDur8, txtDur9, txtDur10);
                    break;
                case 8:
                    setDurationViewSelected(txtDur8, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur7, txtDur1, txtDur9, txtDur10);
                    break;
                case 9:
                    setDurationViewSelected(txtDur9, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur7, txtDur8, txtDur1, txtDur10);
                    break;
                case 10:
                    setDurationViewSelected(txtDur10, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur7, txtDur8, txtDur9, txtDur1);
                    break;
                default:
                    // For example, a stored "14" matches no chip and appears in the free-text
                    // duration field.
                    edtxtDurOther.setText(durationNumber, TextView.BufferType.EDITABLE);
            }
        }
    }

    /**
     * Checks run with contains() in a fixed order. "48h" is tested before "8h" and "24h" before
     * "4h" because "48h" contains "8h" and "24h" contains "4h". Reordering the checks would select
     * the wrong chip.
     */
    public void setTimingNumber(String timingNumber) {
        if (!TextUtils.isEmpty(timingNumber)) {
            medicine.selectedTimingNumber = timingNumber;
            selectedTimingNumber = timingNumber;
            // Picking a preset while the legacy text is shown brings the spinner back and resets
            // the unit to its first entry.
            if (txtOldTiming.getVisibility() == View.VISIBLE) {
                txtOldTiming.setVisibility(View.GONE);
                spTiming.setVisibility(View.VISIBLE);
                selectedTimingUnit = timingUnitArray[0];
                medicine.selectedTimingUnit = selectedTimingUnit;
            }
            if (timingNumber.contains("48h"))
                setTimingViewSelected(txtTime48h, txtTime6h, txtTime8h, txtTime12h, txtTime24h, txtTime4h, txtTimeOnce, txtTimeTwice, txtTimeThrice, txtTime4times);
            else if (timingNumber.contains("24h"))
                setTimingViewSelected(txtTime24h, txtTime6h, txtTime8h, txtTime12h, txtTime4h, txtTime48h, txtTimeOnce, txtTimeTwice, txtTimeThrice, txtTime4times);
            else if (timingNumber.contains("12h"))
                setTimingViewSelected(txtTime12h, txtTime6h, txtTime8h, txtTime4h, txtTime24h, txtTime48h, txtTimeOnce, txtTimeTwice, txtTimeThrice, txtTime4times);
            else if (timingNumber.contains("8h"))
                setTimingViewSelected(txtTime8h, txtTime6h, txtTime4h, txtTime12h, txtTime24h, txtTime48h, txtTimeOnce, txtTimeTwice, txtTimeThrice, txtTime4times);
            else if (timingNumber.contains("6h"))
                setTimingViewSelected(txtTime6h, txtTime4h, txtTime8h, txtTime12h, txtTime24h, txtTime48h, txtTimeOnce, txtTimeTwice, txtTimeThrice, txtTime4times);
            else if (timingNumber.contains("4h"))
                setTimingViewSelected(txtTime4h, txtTime6h, txtTime8h, txtTime12h, txtTime24h, txtTime48h, txtTimeOnce, txtTimeTwice, txtTimeThrice, txtTime4times);
            else if (timingNumber.contains("Once"))
                setTimingViewSelected(txtTimeOnce, txtTime6h, txtTime8h, txtTime12h, txtTime24h, txtTime48h, txtTime4h, txtTimeTwice, txtTimeThrice, txtTime4times);
            else if (timingNumber.contains("Twice"))
                setTimingViewSelected(txtTimeTwice, txtTime6h, txtTime8h, txtTime12h, txtTime24h, txtTime48h, txtTimeOnce, txtTime4h, txtTimeThrice, txtTime4times);
            else if (timingNumber.contains("Thrice"))
                setTimingViewSelected(txtTimeThrice, txtTime6h, txtTime8h, txtTime12h, txtTime24h, txtTime48h, txtTimeOnce, txtTimeTwice, txtTime4h, txtTime4times);
            else if (timingNumber.contains("4Times"))
                setTimingViewSelected(txtTime4times, txtTime6h, txtTime8h, txtTime12h, txtTime24h, txtTime48h, txtTimeOnce, txtTimeTwice, txtTimeThrice, txtTime4h);
            else {
                // A value that matches no preset switches to the legacy display. For example,
                // number "3" with unit "A Day" shows "Current Timing: 3 x A Day".
                txtOldTiming.setVisibility(View.VISIBLE);
                spTiming.setVisibility(View.GONE);
                clearSelectedTiming();
                if (TextUtils.isEmpty(selectedTimingUnit))
                    txtOldTiming.setText("Current Timing: " + selectedTimingNumber);
                else
                    txtOldTiming.setText("Current Timing: " + selectedTimingNumber + " x " + selectedTimingUnit);
            }
        }
    }

    /**
     * The value is stored even when it matches no case; in that case no radio is checked.
     */
    public void setTimingCondition(String timingCondition) {
        if (!TextUtils.isEmpty(timingCondition)) {
            medicine.selectedMedicineTakeTime = timingCondition;
            selectedTimingCondition = timingCondition;
            switch (timingCondition) {
                case "Before Food":
                    setTimingViewCondition(rbtnBeforeFood, rbtnAfterFood, rbtnEmptyStomach, rbtnBedtime);
                    break;
                case "After Food":
                    setTimingViewCondition(rbtnAfterFood, rbtnBeforeFood, rbtnEmptyStomach, rbtnBedtime);
                    break;
                case "Empty Stomach":
                    setTimingViewCondition(rbtnEmptyStomach, rbtnAfterFood, rbtnBeforeFood, rbtnBedtime);
                    break;
                case "Bedtime":
                    setTimingViewCondition(rbtnBedtime, rbtnAfterFood, rbtnEmptyStomach, rbtnBeforeFood);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Stores the condition and nulls the number, the reverse of setDuration, so the medicine holds
     * only one of the two.
     */
    public void setDurationCondition(String durationCondition) {
        if (!TextUtils.isEmpty(durationCondition)) {
            medicine.selectedDurationCondition = durationCondition;
            medicine.selectedDurationNumber = null;
            selectedDurationCondition = durationCondition;
            selectedDurationNumber = null;
            switch (durationCondition) {
                case "Sos":
                    setDurationViewCondition(rbtnSos, rbtnTillRequired, rbtnToContinue, rbtnStat);
                    break;
                case "Stat":
                    setDurationViewCondition(rbtnStat, rbtnTillRequired, rbtnToContinue, rbtnSos);
                    break;
                case "Till Required":
                    setDurationViewCondition(rbtnTillRequired, rbtnSos, rbtnToContinue, rbtnStat);
                    break;
                case "To Continue":
                    setDurationViewCondition(rbtnToContinue, rbtnTillRequired, rbtnSos, rbtnStat);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Presets "1/2" and "1" to "4" select a chip. Other digit-only values, for example "10", go
     * into the text field. Anything else, for example "2.5", which fails isDigitsOnly, switches to
     * the legacy display.
     */
    public void setDosage(String dosage) {
        if (!TextUtils.isEmpty(dosage)) {
            medicine.selectedDosage = dosage;
            selectedDosage = dosage;
            // Choosing a dosage while the legacy text is shown restores the spinner and resets the
            // form to the first entry of medicineTypeArray.
            if (txtOldDosage.getVisibility() == View.VISIBLE) {
                txtOldDosage.setVisibility(View.GONE);
                spMdTypeDosage.setVisibility(View.VISIBLE);
                selectedDosageType = medicineTypeArray[0];
                medicine.type = medicine.selectedDosageType = selectedDosageType;
            }
            if (dosage.equals("1/2"))
                setDoseViewSelected(txtDoseHalf, txtDoseOne, txtDoseTwo, txtDoseThree, txtDoseFour);
            else if (dosage.equals("1"))
                setDoseViewSelected(txtDoseOne, txtDoseHalf, txtDoseTwo, txtDoseThree, txtDoseFour);
            else if (dosage.equals("2"))
                setDoseViewSelected(txtDoseTwo, txtDoseHalf, txtDoseOne, txtDoseThree, txtDoseFour);
            else if (dosage.equals("3"))
                setDoseViewSelected(txtDoseThree, txtDoseHalf, txtDoseOne, txtDoseTwo, txtDoseFour);
            else if (dosage.equals("4"))
                setDoseViewSelected(txtDoseFour, txtDoseHalf, txtDoseOne, txtDoseTwo, txtDoseThree);
            else if (TextUtils.isDigitsOnly(dosage))
                edtxtDosage.setText(dosage, TextView.BufferType.EDITABLE);
            else {
                // The typed dosage is emptied so validateMedicineData falls back to the stored
                // selectedDosage.
                edtxtDosage.setText("");
                txtOldDosage.setVisibility(View.VISIBLE);
                spMdTypeDosage.setVisibility(View.GONE);
                clearSelectedDosage();
                txtOldDosage.setText("Current Dosage: " + selectedDosage + selectedDosageType);
            }
        }
    }

    /**
     * Called after a successful add. The id from the response replaces -1, so the caller receives
     * a medicine that is no longer marked new.
     */
    @Override
    public void addNewMedicineFromResponse(int medicineId) {
        medicine.id = medicineId;
        Intent intent = new Intent(this, AddPrescriptionActivity.class);
        intent.putExtra("medicine", medicine);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Restores the form. medicine keeps the values validation wrote, so pressing Done again
     * resends them.
     */
    @Override
    public void onError() {
        progBar.setVisibility(View.GONE);
        clAddMedicine.setVisibility(View.VISIBLE);
    }

    /**
     * The toolbar's up arrow behaves like back, which finishes without calling setResult.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
