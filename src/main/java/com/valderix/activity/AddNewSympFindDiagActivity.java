/*
 * Screen for creating or editing one entry (a symptom, finding or diagnosis) that arrives as a
 * parcelable in the launching intent. In create mode (id -1) the user enters a name and type, and
 * Done sends an add-keyword request through the presenter. The presenter then calls back either to
 * return a Diagnosis at once or to switch the screen into detail mode. In detail mode the user
 * picks severity, a duration number (chip or free text) and a unit, and toggles tag chips supplied
 * by the presenter. Done then returns the updated entry with RESULT_OK. Each selection setter
 * writes both an activity field and the shared addition object, and that object is what gets
 * returned.
 */
package com.valderix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.data.response.AddKeywordResponse;
import com.valderix.data.response.GetTagsByKeywordIdResponse;
import com.valderix.data.response.SearchKeywordResponse;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.R;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.presenter.AddNewAdditionPresenter;
import com.valderix.presenter.AddNewAdditionView;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter-backed screen. The presenter answers through the AddNewAdditionView callbacks below:
 * addTagsData, setNewAdditionAddedData and onError.
 */
public class AddNewSympFindDiagActivity extends BaseViewPresenterActivity<AddNewAdditionPresenter> implements AddNewAdditionView {

    /**
     * Working copies of the user's choices. Each setter below also writes the same value into
     * addition, so the parcel returned on Done carries them.
     */
    public String additionName;
    public String selectedDurationNumber;
    public String selectedDurationUnit;
    public String selectedSeverity;
    public String additionType;
    ArrayAdapter<String> durationUnitAdapter;
    /**
     * Unit names shown by the spinner. setDurationUnit maps Hours, Days, Weeks, Months and Years
     * to indices 0 to 4, and the spinner listener reads a name back by position, so this array
     * must keep that order.
     */
    @BindArray(R.array.duration_unit)
    String[] durationUnitArray;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtDone)
    CustomFontTextView txtDone;
    @BindView(R.id.progBar)
    ProgressBar progBar;
    @BindView(R.id.txtTapAddition)
    CustomFontTextView txtTapAddition;
    @BindView(R.id.txtTapSymptom)
    CustomFontTextView txtTapSymptom;
    @BindView(R.id.txtTapFinding)
    CustomFontTextView txtTapFinding;
    @BindView(R.id.txtTapDiagnosis)
    CustomFontTextView txtTapDiagnosis;
    @BindView(R.id.edtxtSymptomName)
    EditText edtxtSymptomName;
    @BindView(R.id.clAddAddition)
    ConstraintLayout clAddAddition;
    @BindView(R.id.txtSeverity)
    CustomFontTextView txtSeverity;
    @BindView(R.id.txtTapMild)
    CustomFontTextView txtTapMild;
    @BindView(R.id.txtTapModerate)
    CustomFontTextView txtTapModerate;
    @BindView(R.id.txtTapSevere)
    CustomFontTextView txtTapSevere;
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
    @BindView(R.id.edtxtDurOther)
    EditText edtxtDurOther;
    @BindView(R.id.spDuration)
    Spinner spDuration;
    @BindView(R.id.txtOtherInfo)
    CustomFontTextView txtOtherInfo;
    @BindView(R.id.txtAddOtherInfo)
    CustomFontTextView txtAddOtherInfo;
    @BindView(R.id.edtxtOtherInfo)
    EditText edtxtOtherInfo;
    @BindView(R.id.flwlytOtherInfo)
    FlowLayout flwlytOtherInfo;
    @BindView(R.id.clDetailSymptomFinding)
    ConstraintLayout clDetailSymptomFinding;

    /**
     * Filled by Dagger member injection. setUpData and the click handlers call it, so injection
     * must have run before onCreate reaches setUpData.
     */
    @Inject
    AddNewAdditionPresenter addNewAdditionPresenter;

    /**
     * Tags whose chips are currently selected. Chip taps toggle membership and addTagsData adds
     * tags that start selected, so the list follows the chips' selected state. In detail mode it
     * is copied onto addition on Done.
     */
    public List<GetTagsByKeywordIdResponse.PrescriptionTag> instructionsSelectedList = new ArrayList<>();
    /**
     * The entry being edited, read from the intent's "addition" extra. It supplies the choices to
     * restore and is also the object returned as the result.
     */
    SearchKeywordResponse.Addition addition;
    /**
     * True while the entry has no server id (id -1). In that case Done creates the keyword instead
     * of returning the result.
     */
    boolean isFromAddNew;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_add_new_symp_find_diag;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        // Requests field injection, which sets addNewAdditionPresenter.
        applicationComponent.inject(this);
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter and this view to the base class.
        super.initializePresenter(addNewAdditionPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setUpData, which reads the bound views and durationUnitArray.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Shows the up arrow that onOptionsItemSelected turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setUpData();
    }

    /**
     * Holds the single text view of one tag chip. Its binding and unbinding come from the
     * generated ViewHolder_ViewBinding class.
     */
    static class ViewHolder {
        @BindView(R.id.txtQuery)
        CustomFontTextView txtQuery;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Inflates one tag chip into flowLayout, labels it with the tag name and starts it in the
     * given selected state. Each tap flips the chip's selection and adds or removes the tag in
     * instructionsSelectedList. Callers must therefore pass an isSelected that matches whether the
     * tag is already in that list.
     */
    void addIntoFlowLayout(FlowLayout flowLayout, final GetTagsByKeywordIdResponse.PrescriptionTag tag, boolean isSelected) {

        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflatedLayout = inflater.inflate(R.layout.list_item_simple_text, null, false);

        ViewHolder holder = new ViewHolder(inflatedLayout);

        holder.txtQuery.setText(tag.name);
        flowLayout.addView(inflatedLayout);

        inflatedLayout.setSelected(isSelected);
        inflatedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isSelected()) {
                    v.setSelected(false);
                    // List.remove(Object) drops only the first element equal to tag.
                    instructionsSelectedList.remove(tag);
                } else {
                    v.setSelected(true);
                    instructionsSelectedList.add(tag);
                }
            }
        });
    }

    /**
     * Fills the unit spinner, loads the entry and picks the mode. An id other than -1 marks an
     * existing keyword: its tags are requested, the detail panel is shown and any saved choices
     * are restored. An id of -1 keeps the create panel. The intent must carry a parcelable under
     * "addition".
     */
    private void setUpData() {
        durationUnitAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, durationUnitArray);
        spDuration.setAdapter(durationUnitAdapter);

        addition = getIntent().getParcelableExtra("addition");
        additionType = addition.type;
        // Highlights the saved type segment before the mode split, so either panel starts with it.
        setAdditionType(additionType);

        if (addition.id != -1) {
            // The tags arrive later, one at a time, through addTagsData.
            addNewAdditionPresenter.makeGetTagsRequest(addition.id, this);

            clAddAddition.setVisibility(View.GONE);
            clDetailSymptomFinding.setVisibility(View.VISIBLE);

            additionName = addition.name;
            txtDone.setText("DONE");

            edtxtSymptomName.setText(addition.name);

            selectedDurationNumber = addition.selectedDurationNumber;
            // Saved severity and unit are restored only when a duration number was saved.
            // setDuration also re-marks its chip or fills the free-text field.
            if (selectedDurationNumber != null) {
                selectedSeverity = addition.selectedSeverity;
                selectedDurationUnit = addition.selectedDurationUnit;
                setDuration(selectedDurationNumber);
                setDurationUnit(selectedDurationUnit);
                setSeverity(selectedSeverity);
            }
            toolbar.setTitle(addition.name);

            isFromAddNew = false;
        } else {
            isFromAddNew = true;
        }

        // Focusing the free-text duration deselects all ten chips, so a typed value never sits
        // beside a highlighted chip. The typed text itself is read only in validateMedicineData.
        edtxtDurOther.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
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
                }
            }
        });

        // Copies the unit name at the selected position into both the field and addition.
        spDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedDurationUnit=durationUnitArray[position];
                addition.selectedDurationUnit=selectedDurationUnit;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Routes segment and chip clicks. Each case maps a view id to one setter call with a fixed
     * type, severity or duration string. The add-info case sends the typed text to the presenter.
     */
    @OnClick({R.id.txtSuggestions, R.id.txtAddOtherInfo, R.id.txtTapSymptom, R.id.txtTapFinding, R.id.txtTapDiagnosis, R.id.txtTapMild, R.id.txtTapModerate, R.id.txtTapSevere, R.id.txtDur1, R.id.txtDur2, R.id.txtDur3, R.id.txtDur4, R.id.txtDur5, R.id.txtDur6, R.id.txtDur7, R.id.txtDur8, R.id.txtDur9, R.id.txtDur10})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_Tap_symptom: {
                setAdditionType("Symptom");
                break;
            }
            case R.id.txt_Tap_finding: {
                setAdditionType("Finding");
                break;
            }
            case R.id.txt_Tap_diagnosis: {
                setAdditionType("Diagnosis");
                break;
            }
            case R.id.txt_Tap_mild: {
                setSeverity("Mild");
                break;
            }
            case R.id.txt_Tap_moderate: {
                setSeverity("Moderate");
                break;
            }
            case R.id.txt_Tap_severe: {
                setSeverity("Severe");
                break;
            }
            case R.id.txt_dur_1: {
                setDuration("1");
                break;
            }
            case R.id.txt_dur_2: {
                setDuration("2");
                break;
            }
            case R.id.txt_dur_3: {
                setDuration("3");
                break;
            }
            case R.id.txt_dur_4: {
                setDuration("4");
                break;
            }
            case R.id.txt_dur_5: {
                setDuration("5");
                break;
            }
            case R.id.txt_dur_6: {
                setDuration("6");
                break;
            }
            case R.id.txt_dur_7: {
                setDuration("7");
                break;
            }
            case R.id.txt_dur_8: {
                setDuration("8");
                break;
            }
            case R.id.txt_dur_9: {
                setDuration("9");
                break;
            }
            case R.id.txt_dur_10: {
                setDuration("10");
                break;
            }

            case R.id.txt_add_other_info: {

                // Blank input only shows a toast. Otherwise the presenter adds the text as a tag
                // for this entry's id, and its addTagsData callback shows the chip and clears the
                // field.
                if (!TextUtils.isEmpty(edtxtOtherInfo.getText().toString())) {
                    addNewAdditionPresenter.makeAddQueryRequest(edtxtOtherInfo.getText().toString(),
                            addition.id, this);
                } else {
                    Utils.showToast(this, "Enter information first");
                }
                break;
            }

        }
    }

    /**
     * Records the duration number on both the field and addition, then updates the UI. Values 1 to
     * 10 mark the matching chip through setDurationViewSelected; any other integer, such as "14",
     * goes into the free-text field instead. id must parse as an integer, or Integer.valueOf
     * throws NumberFormatException.
     */
    public void setDuration(String id) {
        addition.selectedDurationNumber=id;
        selectedDurationNumber=id;
        switch (Integer.valueOf(id)) {
            case 1: {
                // Each case passes the chosen chip first and the other nine after it; the order of
                // those nine does not matter, since all are deselected.
                setDurationViewSelected(txtDur1, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur7, txtDur8, txtDur9, txtDur10);
                break;
            }
            case 2: {
                setDurationViewSelected(txtDur2, txtDur1, txtDur3, txtDur4, txtDur5, txtDur6, txtDur7, txtDur8, txtDur9, txtDur10);
                break;
            }
            case 3: {
                setDurationViewSelected(txtDur3, txtDur2, txtDur1, txtDur4, txtDur5, txtDur6, txtDur7, txtDur8, txtDur9, txtDur10);
                break;
            }
            case 4: {
                setDurationViewSelected(txtDur4, txtDur2, txtDur3, txtDur1, txtDur5, txtDur6, txtDur7, txtDur8, txtDur9, txtDur10);
                break;
            }
            case 5: {
                setDurationViewSelected(txtDur5, txtDur2, txtDur3, txtDur4, txtDur1, txtDur6, txtDur7, txtDur8, txtDur9, txtDur10);
                break;
            }
            case 6: {
                setDurationViewSelected(txtDur6, txtDur2, txtDur3, txtDur4, txtDur5, txtDur1, txtDur7, txtDur8, txtDur9, txtDur10);
                break;
            }
            case 7: {
                setDurationViewSelected(txtDur7, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur1, txtDur8, txtDur9, txtDur10);
                break;
            }
            case 8: {
                setDurationViewSelected(txtDur8, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur7, txtDur1, txtDur9, txtDur10);
                break;
            }
            case 9: {
                setDurationViewSelected(txtDur9, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur7, txtDur8, txtDur1, txtDur10);
                break;
            }
            case 10: {
                setDurationViewSelected(txtDur10, txtDur2, txtDur3, txtDur4, txtDur5, txtDur6, txtDur7, txtDur8, txtDur9, txtDur1);
                break;
            }
            // Values outside 1 to 10, such as "0" or a restored "14", appear in the free-text
            // field with no chip marked.
            default: {
                edtxtDurOther.setText(id, TextView.BufferType.EDITABLE);
                break;
            }
        }
    }

    /**
     * Selects the first view and deselects the other nine. It then empties the free-text duration,
     * so validateMedicineData cannot override the chip with stale text.
     */
    public void setDurationViewSelected(CustomFontTextView tapInterval, CustomFontTextView txt2, CustomFontTextView txt3, CustomFontTextView txt4, CustomFontTextView txt5, CustomFontTextView txt6, CustomFontTextView txt7, CustomFontTextView txt8, CustomFontTextView txt9, CustomFontTextView txt10) {
        tapInterval.setSelected(true);
        txt2.setSelected(false);
        txt3.setSelected(false);
        txt4.setSelected(false);
        txt5.setSelected(false);
        txt6.setSelected(false);
        txt7.setSelected(false);
        txt8.setSelected(false);
        txt9.setSelected(false);
        txt10.setSelected(false);

        // Dropping focus means the next tap into the field gains focus again, which fires the
        // listener that clears the chips.
        edtxtDurOther.clearFocus();
        edtxtDurOther.setText("");
    }

    /**
     * Highlights the chosen segment with the primary text colour and a filled background, and
     * greys the other two. It stores the type in both the field and addition. Any string other
     * than the three names changes nothing.
     */
    public void setAdditionType(String type) {
        switch (type) {
            case "Symptom": {
                txtTapSymptom.setTextColor(getResources().getColor(R.color.colorPrimary));
                txtTapFinding.setTextColor(getResources().getColor(R.color.gray));
                txtTapDiagnosis.setTextColor(getResources().getColor(R.color.gray));

                txtTapSymptom.setBackground(getResources().getDrawable(R.drawable.tap_left_pink));
                txtTapFinding.setBackground(getResources().getDrawable(R.drawable.tap_middle_white));
                txtTapDiagnosis.setBackground(getResources().getDrawable(R.drawable.tap_right_white));

                additionType = "Symptom";
                addition.type=additionType;
                break;
            }
            case "Finding": {
                txtTapSymptom.setTextColor(getResources().getColor(R.color.gray));
                txtTapFinding.setTextColor(getResources().getColor(R.color.colorPrimary));
                txtTapDiagnosis.setTextColor(getResources().getColor(R.color.gray));

                txtTapSymptom.setBackground(getResources().getDrawable(R.drawable.tap_left_white));
                // a color resource, drawn as a plain colour background
                txtTapFinding.setBackground(getResources().getDrawable(R.color.valderix_red));
                txtTapDiagnosis.setBackground(getResources().getDrawable(R.drawable.tap_right_white));

                additionType = "Finding";
                addition.type=additionType;
                break;
            }
            case "Diagnosis": {
                txtTapSymptom.setTextColor(getResources().getColor(R.color.gray));
                txtTapFinding.setTextColor(getResources().getColor(R.color.gray));
                txtTapDiagnosis.setTextColor(getResources().getColor(R.color.colorPrimary));

                txtTapSymptom.setBackground(getResources().getDrawable(R.drawable.tap_left_white));
                txtTapFinding.setBackground(getResources().getDrawable(R.drawable.tap_middle_white));
                txtTapDiagnosis.setBackground(getResources().getDrawable(R.drawable.tap_right_pink));
                additionType = "Diagnosis";
                addition.type=additionType;
                break;
            }
        }
    }

    /**
     * Same three-segment pattern as setAdditionType, for Mild, Moderate and Severe. An unknown
     * string leaves the views and selectedSeverity unchanged.
     */
    public void setSeverity(String type) {
        switch (type) {
            case "Mild": {
                txtTapMild.setTextColor(getResources().getColor(R.color.colorPrimary));
                txtTapModerate.setTextColor(getResources().getColor(R.color.gray));
                txtTapSevere.setTextColor(getResources().getColor(R.color.gray));

                txtTapMild.setBackground(getResources().getDrawable(R.drawable.tap_left_pink));
                txtTapModerate.setBackground(getResources().getDrawable(R.drawable.tap_middle_white));
                txtTapSevere.setBackground(getResources().getDrawable(R.drawable.tap_right_white));

                selectedSeverity = "Mild";
                addition.selectedSeverity=selectedSeverity;
                break;
            }
            case "Moderate": {
                txtTapMild.setTextColor(getResources().getColor(R.color.gray));
                txtTapModerate.setTextColor(getResources().getColor(R.color.colorPrimary));
                txtTapSevere.setTextColor(getResources().getColor(R.color.gray));

                txtTapMild.setBackground(getResources().getDrawable(R.drawable.tap_left_white));
                // a color resource, drawn as a plain colour background
                txtTapModerate.setBackground(getResources().getDrawable(R.color.valderix_red));
                txtTapSevere.setBackground(getResources().getDrawable(R.drawable.tap_right_white));

                selectedSeverity = "Moderate";
                addition.selectedSeverity=selectedSeverity;
                break;
            }
            case "Severe": {
                txtTapMild.setTextColor(getResources().getColor(R.color.gray));
                txtTapModerate.setTextColor(getResources().getColor(R.color.gray));
                txtTapSevere.setTextColor(getResources().getColor(R.color.colorPrimary));

                txtTapMild.setBackground(getResources().getDrawable(R.drawable.tap_left_white));
                txtTapModerate.setBackground(getResources().getDrawable(R.drawable.tap_middle_white));
                txtTapSevere.setBackground(getResources().getDrawable(R.drawable.tap_right_pink));

                selectedSeverity = "Severe";
                addition.selectedSeverity=selectedSeverity;
                break;
            }
        }
    }

    /**
     * Moves the spinner to the index for a unit name. The spinner listener reads names back from
     * durationUnitArray by index, so both must agree. An unknown name leaves the selection as it
     * was.
     */
    private void setDurationUnit(String selectedDurationUnit) {
        switch (selectedDurationUnit) {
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

    /**
     * Done button, with two paths. In create mode it validates, sends the new keyword to the
     * presenter and swaps Done for the progress bar until setNewAdditionAddedData or onError swaps
     * them back. In detail mode it validates, attaches the selected tags and returns addition to
     * the caller with RESULT_OK.
     */
    @OnClick(R.id.txtDone)
    public void onViewClicked() {
        if (isFromAddNew) {
            if (validateMedicineData(addition)) {
                addNewAdditionPresenter.makeAddKeywordRequest(addition,this);
                txtDone.setVisibility(View.GONE);
                progBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (validateMedicineData(addition)) {

                addition.instructionsList=instructionsSelectedList;

                // This intent only carries the result back; setResult does not start
                // AddPrescriptionActivity.
                Intent i = new Intent(this, AddPrescriptionActivity.class);
                i.putExtra("addition", addition);
                setResult(RESULT_OK, i);
                finish();
            }
        }
    }

    /**
     * Checks the fields the current mode needs, showing a toast and returning false at the first
     * gap. Create mode needs a name, which is copied into addition as a side effect, and a type.
     * Detail mode needs a server id, a duration and a severity.
     */
    private boolean validateMedicineData(SearchKeywordResponse.Addition addition) {

        if (isFromAddNew) {
            if (TextUtils.isEmpty(edtxtSymptomName.getText().toString())) {
                Utils.showToast(this, "Enter Addition Name");
                return false;
            } else {
                additionName = edtxtSymptomName.getText().toString();
                addition.name=additionName;
            }
            if (TextUtils.isEmpty(additionType)) {
                Utils.showToast(this, "Select Addition Type");
                return false;
            }
        } else {
            if (addition.id == -1) {
                Utils.showToast(this, "Invalid Response");
                return false;
            }
            // A typed duration wins over a chip. Picking chip 3 and then typing 14 gives "14",
            // because focusing the field cleared the chips. Picking a chip empties the field, so a
            // chip value survives this step.
            if (!TextUtils.isEmpty(edtxtDurOther.getText().toString())) {
                addition.selectedDurationNumber=edtxtDurOther.getText().toString();
                selectedDurationNumber=addition.selectedDurationNumber;
            }

            // TextUtils.isEmpty treats null as empty, so a duration that was never chosen fails
            // here.
            if (TextUtils.isEmpty(selectedDurationNumber)) {
                Utils.showToast(this, "Select Duration");
                return false;
            }

            if (TextUtils.isEmpty(selectedSeverity)) {
                Utils.showToast(this, "Select Severity");
                return false;
            }
        }

        return true;
    }

    /**
     * Presenter callback for one tag: adds its chip. When isUnSelectTag is true, the chip starts
     * selected, the tag joins instructionsSelectedList and the input is cleared, which keeps the
     * list and the chip state in agreement.
     */
    @Override
    public void addTagsData(GetTagsByKeywordIdResponse.PrescriptionTag prescriptionTag,boolean isUnSelectTag) {
        addIntoFlowLayout(flwlytOtherInfo, prescriptionTag,isUnSelectTag);
        if(isUnSelectTag){
            instructionsSelectedList.add(prescriptionTag);
            edtxtOtherInfo.setText("");
        }
    }

    /**
     * Presenter callback after the keyword is created. It stores the new server id, then returns a
     * Diagnosis at once. Any other type switches this screen into detail mode, so severity and
     * duration can be set before the next Done.
     */
    @Override
    public void setNewAdditionAddedData(AddKeywordResponse.Keyword keyword) {
        addition.id=keyword.id;
        if(keyword.type.equals("Diagnosis")){
            Intent intent = new Intent(getApplicationContext(),AddPrescriptionActivity.class);
            intent.putExtra("addition", addition);
            setResult(RESULT_OK, intent);
            finish();
        } else{
            // Clearing the flag sends the next Done down the return path.
            isFromAddNew=false;
            clAddAddition.setVisibility(View.GONE);
            clDetailSymptomFinding.setVisibility(View.VISIBLE);
            // Undoes the Done/progress swap made in onViewClicked.
            txtDone.setVisibility(View.VISIBLE);
            txtDone.setText("DONE");
            progBar.setVisibility(View.GONE);
            toolbar.setTitle(addition.name);
        }
    }

    /**
     * Hides the progress bar and shows Done again after a failed request.
     */
    @Override
    public void onError() {
        progBar.setVisibility(View.GONE);
        txtDone.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate acts as Back; returning true consumes the event.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
