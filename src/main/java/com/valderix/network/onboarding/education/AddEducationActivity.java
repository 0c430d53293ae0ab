/*
 * Screen for entering one education entry: degree and institute text with search suggestions, and
 * a passing year chosen from a dialog. On create it builds the two suggestion adapters and hands
 * the launch extras to the injected presenter, which may prefill the fields through loadData.
 * Typing two or more characters asks the presenter to search, and results come back through
 * loadDegreeResult or loadInstituteResult. Continue passes the raw field text to the presenter,
 * which on success calls onEducationAdded to return the entry to the caller and close.
 */
package com.valderix.network.onboarding.education;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.BaseActivity;
import com.valderix.network.R;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.data.response.SearchKeyResponse;
import com.valderix.network.di.component.DaggerAddEducationComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.dialogs.YearPickerDialog;

import java.util.List;

import javax.inject.Inject;

public class AddEducationActivity extends BaseActivity implements AddEducation.View, AdapterView.OnItemClickListener {

    @BindView(R.id.txtVw_title)
    BaselineGridTextView txtVwTitle;
    @BindView(R.id.txtVw_description)
    BaselineGridTextView txtVwDescription;
    @BindView(R.id.txtVw_hintDegree)
    CustomFontTextView txtVwHintDegree;
    @BindView(R.id.edtTxt_degree)
    AutoCompleteTextView edtTxtDegree;
    @BindView(R.id.txtVw_hintInstitute)
    CustomFontTextView txtVwHintInstitute;
    @BindView(R.id.edtTxt_institute)
    AutoCompleteTextView edtTxtInstitute;
    @BindView(R.id.txtVw_hintYear)
    CustomFontTextView txtVwHintYear;
    @BindView(R.id.txtVw_year)
    CustomFontTextView txtVwYear;
    @BindView(R.id.button_continue)
    Button buttonContinue;

    @Inject
    AddEducation.Presenter presenter;
    /**
     * Suggestion lists backing the two AutoCompleteTextViews; their contents are replaced on each
     * search result.
     */
    private ArrayAdapter<SearchKeyResponse.SearchResults> degreeAdapter;
    private ArrayAdapter<SearchKeyResponse.SearchResults> instituteAdapter;

    /**
     * The EDUCATION_DETAIL extra is added only for a non-null entry, so a new entry starts blank,
     * while IS_ONBOARDING is always set. The same EDUCATION_DETAIL key carries the result back in
     * onEducationAdded.
     */
    public static Intent getStartIntent(Context context, UpdateProfileRequest.EducationDetails educationDetails, boolean isOnBoarding) {
        Intent intent = new Intent(context, AddEducationActivity.class);
        if (educationDetails != null)
            intent.putExtra("EDUCATION_DETAIL", educationDetails);
        intent.putExtra("IS_ONBOARDING", isOnBoarding);
        return intent;
    }

    @Override
    protected int getMainLayout() {
        return R.layout.activity_add_education;
    }

    @Override
    public void injectComponent(MainComponent component) {
        DaggerAddEducationComponent.builder().mainComponent(component).build().inject(this);
    }

    @Override
    public void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        degreeAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line);
        // A threshold of 2 matches the two-character minimum the text handlers apply before
        // searching.
        edtTxtDegree.setThreshold(2);
        edtTxtDegree.setAdapter(degreeAdapter);
        edtTxtDegree.setOnItemClickListener(this);
        instituteAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line);
        edtTxtInstitute.setThreshold(2);
        edtTxtInstitute.setAdapter(instituteAdapter);
        edtTxtInstitute.setOnItemClickListener(this);
        // Runs after both adapters exist, because a prefill through loadData sets text, fires the
        // text handlers and can start a search whose results land in these adapters.
        presenter.start(getIntent().getExtras());
    }

    @OnTextChanged(value = R.id.edtTxt_institute, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCityTextChanged(CharSequence text) {
        if (text.length() > 0) {
            if (txtVwHintInstitute.getAlpha() == 0)
                txtVwHintInstitute.animate().alpha(1.0f);
            if (edtTxtInstitute.isPerformingCompletion())
                return;
            if (text.length() < 2)
                return;
            presenter.searchInstitute(text);
        } else {
            if (txtVwHintInstitute.getAlpha() == 1)
                txtVwHintInstitute.animate().alpha(0.0f);
        }
    }

    @OnTextChanged(value = R.id.edtTxt_degree, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onStateTextChanged(CharSequence text) {
        if (text.length() > 0) {
            if (txtVwHintDegree.getAlpha() == 0)
                txtVwHintDegree.animate().alpha(1.0f);
            if (edtTxtDegree.isPerformingCompletion())
                return;
            if (text.length() < 2)
                return;
            presenter.searchDegree(text);
        } else {
            if (txtVwHintDegree.getAlpha() == 1)
                txtVwHintDegree.animate().alpha(0.0f);
        }
    }

    @OnEditorAction(R.id.edtTxt_institute)
    boolean onEditorActionInstitute(int actionId) {
        // Only IME_ACTION_NEXT is handled. Any other returns false and is left to the platform.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // The year is picked from a dialog rather than typed, so the keyboard is hidden and a
            // click on the year view opens the picker through its click binding.
            RavenUtils.hideKeyboard(getCurrentFocus(), this);
            txtVwYear.requestFocus();
            txtVwYear.performClick();
            return true;
        }
        return false;
    }

    @OnEditorAction(R.id.edtTxt_degree)
    boolean onEditorActionDegree(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            edtTxtInstitute.requestFocus();
            return true;
        }
        return false;
    }

    @OnClick(R.id.button_continue)
    public void onViewClicked() {
        // Passes the current text of all three fields without checking it here; an empty year
        // arrives as an empty sequence.
        presenter.continueTapped(edtTxtDegree.getText().toString(), edtTxtInstitute.getText(), txtVwYear.getText());
    }

    @OnTextChanged(R.id.txtVw_year)
    void onYearTextChanged(CharSequence text) {
        if (text.length() > 0) {
            if (txtVwHintYear.getAlpha() == 0)
                txtVwHintYear.animate().alpha(1.0f);
        } else {
            if (txtVwHintYear.getAlpha() == 1)
                txtVwHintYear.animate().alpha(0.0f);
        }
    }

    @Override
    public void loadData(String degree, String institute, String passingYear) {
        edtTxtDegree.setText(degree);
        edtTxtInstitute.setText(institute);
        txtVwYear.setText(passingYear);
        // Places the cursor after the prefilled degree; degree must not be null, since its length
        // is read.
        edtTxtDegree.setSelection(degree.length());
    }

    @Override
    public void showErrorMessage(String message) {
        showToastMessage(message);
    }

    @Override
    public void onEducationAdded(UpdateProfileRequest.EducationDetails educationDetails) {
        Intent intent = new Intent();
        intent.putExtra("EDUCATION_DETAIL", educationDetails);
        // A position extra on the launching Intent is copied into the result unchanged;
        // getStartIntent never sets one, so it is present only when another launcher added it.
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().containsKey("position"))
            intent.putExtra("position", getIntent().getExtras().getInt("position"));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void loadDegreeResult(List<SearchKeyResponse.SearchResults> degrees) {
        degreeAdapter.clear();
        degreeAdapter.addAll(degrees);
        // Once a filter has run, ArrayAdapter adds to its pre-filter copy, so filtering with an
        // empty constraint refreshes the shown list to every new result.
        degreeAdapter.getFilter().filter("", null);
    }

    @Override
    public void loadInstituteResult(List<SearchKeyResponse.SearchResults> institutes) {
        instituteAdapter.clear();
        instituteAdapter.addAll(institutes);
        instituteAdapter.getFilter().filter("", null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @OnClick(R.id.txtVw_year)
    public void onViewClicked(android.view.View view) {
        // An empty year passes -1 to the dialog; otherwise the shown text is parsed, so "2015"
        // opens at 2015. The picked value is written back as text, which fires onYearTextChanged
        // and shows the year hint.
        final YearPickerDialog yearPickerDialog = new YearPickerDialog(this, (txtVwYear.getText().length() == 0) ? -1 : Integer.parseInt(txtVwYear.getText().toString()),
                ageYears -> txtVwYear.setText(String.valueOf(ageYears)));
        yearPickerDialog.show();
    }

    @OnClick(R.id.imageView_cross)
    void onCrossClicked() {
        // Leaves through the back path without setting a result here.
        onBackPressed();
    }
}
