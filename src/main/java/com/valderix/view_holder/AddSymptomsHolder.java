/*
 * Drives a prescription row where symptoms, findings and diagnoses are searched for and picked.
 * Typing in any of the three autocomplete fields reports the text and its type to a
 * SearchKeywordChangeListener. loadData then takes the search result from the model and fills
 * either the suggestion chip rows (the first time) or the dropdown adapters. Picking a diagnosis
 * adds it straight to the model's selected list and its chip row, while symptom and finding picks
 * are handed to the listener. A selected chip's cross removes it from both its row and the model.
 */
package com.valderix.view_holder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.data.response.AddSymptomsFindingsModel;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.data.response.SearchKeywordResponse;
import com.valderix.im4a.R;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * ButterKnife binds the fields below in the constructor. Chips and dropdown picks read
 * addSymptomsFindingsModel, which only loadData assigns, so loadData must run before any click.
 */
public class AddSymptomsHolder extends NewBasePrescriptionHolder {

    Context context;

    @BindView(R.id.edtxtSymptoms)
    AutoCompleteTextView edtxtSymptoms;

    @BindView(R.id.edtxtDiagnosis)
    AutoCompleteTextView edtxtDiagnosis;

    @BindView(R.id.edtxtFindings)
    AutoCompleteTextView edtxtFindings;

    @BindView(R.id.flwlytSymptoms)
    FlowLayout flwlytSymptoms;

    @BindView(R.id.flwlytDiagnosis)
    FlowLayout flwlytDiagnosis;

    @BindView(R.id.flwlytFindings)
    FlowLayout flwlytFindings;


    @BindView(R.id.flwLytSelectedSymptoms)
    FlowLayout flwLytSelectedSymptoms;

    @BindView(R.id.flwLytSelectedDiagnosis)
    FlowLayout flwLytSelectedDiagnosis;

    @BindView(R.id.flwLytSelectedFindings)
    FlowLayout flwLytSelectedFindings;


    @BindView(R.id.seperatorSymptoms)
    View seperatorSymptoms;

    @BindView(R.id.seperatorFindings)
    View seperatorFindings;

    @BindView(R.id.seperatorDiagnosis)
    View seperatorDiagnosis;

    @BindView(R.id.txtAddNewSymptom)
    CustomFontTextView txtAddNewSymptom;

    @BindView(R.id.txtAddNewFinding)
    CustomFontTextView txtAddNewFinding;

    @BindView(R.id.txtAddNewDiagnosis)
    CustomFontTextView txtAddNewDiagnosis;


    /**
     * Latest dropdown results per type, set by updateView. Item clicks map the picked name back to
     * an Addition through these lists.
     */
    List<SearchKeywordResponse.Addition> symptomsList = new ArrayList<>();
    List<SearchKeywordResponse.Addition> diagnosisList = new ArrayList<>();
    List<SearchKeywordResponse.Addition> findingsList = new ArrayList<>();

    /**
     * Suggestion-chip contents per type, set by addDataInFlowLayouts.
     */
    List<SearchKeywordResponse.Addition> symptomsFlowList = new ArrayList<>();
    List<SearchKeywordResponse.Addition> diagnosisFlowList = new ArrayList<>();
    List<SearchKeywordResponse.Addition> findingsFlowList = new ArrayList<>();

    /**
     * The adapters hold names only, so the Addition behind a pick has to be found again by name.
     */
    ArrayAdapter<String> symptomsAdapter;
    ArrayAdapter<String> diagnosisAdapter;
    ArrayAdapter<String> findingsAdapter;
    AddSymptomsFindingsModel addSymptomsFindingsModel;
    /**
     * Kept so that setAdapterOnSearchView can remove the previous watcher before adding a new one.
     * Without that, each loadData would stack another watcher and report every keystroke again.
     */
    TextWatcher symptomsWatcher, findingsWatcher, diagnosisWatcher;

    ViewGroup viewGroup;

    SearchKeywordChangeListener searchKeywordChangeListener;

    /**
     * The context comes from the parent view group and is what chip inflation and the input-method
     * lookup use. Binding runs after the fields are set.
     */
    public AddSymptomsHolder(View inflate, ViewGroup parent, SearchKeywordChangeListener searchKeywordChangeListener) {
        super(inflate);
        context = parent.getContext();
        viewGroup = parent;
        this.searchKeywordChangeListener = searchKeywordChangeListener;
        ButterKnife.bind(this, inflate);
    }

    //add data into flowlayouts
    void addIntoFlowLayout(final FlowLayout flowLayout, final SearchKeywordResponse.Addition addition) {
        // Each suggestion becomes a chip inflated without a parent and appended to flowLayout. The
        // ViewHolder binding needs all four of its ids in suggest_symptom_chip.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.suggest_symptom_chip, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.txtSymptom.setText(addition.name);

        flowLayout.addView(view);

        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View viewRoot) {
                        // A diagnosis chip selects itself at once, and is skipped if the model's
                        // selected list already contains it by equals. Any other type goes to the
                        // listener, which decides what happens to symptoms and findings.
                        if (addition.type.equals("Diagnosis")) {
                            if (!addSymptomsFindingsModel.selectedDiagnosis.contains(addition)) {
                                addSymptomsFindingsModel.selectedDiagnosis.add(addition);
                                addIntoSelectedFlowLayout(flwLytSelectedDiagnosis, addition);
                                seperatorDiagnosis.setVisibility(View.VISIBLE);
                            }
                        } else {
                            searchKeywordChangeListener.onAdditionClick(addition);
                        }
                    }
                }
        );
    }

    /**
     * Adds one chip to a selected-items row and shows that row and its type's separator. Symptoms
     * and findings show name, count and unit: name Fever, 3 and Days give "Fever x 3 Days".
     * Diagnoses show only the name, on their own background. An Addition whose type is none of the
     * three gets a chip with no text or background set.
     */
    void addIntoSelectedFlowLayout(final FlowLayout flowLayout, final SearchKeywordResponse.Addition addition) {
        flowLayout.setVisibility(View.VISIBLE);

        if (addition.type.equals("Symptom")) {
            seperatorSymptoms.setVisibility(View.VISIBLE);
        } else if (addition.type.equals("Finding")) {
            seperatorFindings.setVisibility(View.VISIBLE);
        } else if (addition.type.equals("Diagnosis")) {
            seperatorDiagnosis.setVisibility(View.VISIBLE);
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.selected_keyword_chip, null, false);
        ViewHolder2 viewHolder = new ViewHolder2(view);

        if (addition.type.equals("Symptom")) {
            seperatorSymptoms.setVisibility(View.VISIBLE);
            viewHolder.txtSymptom.setText(addition.name + " x " + addition.selectedDurationNumber + " " + addition.selectedDurationUnit);
            viewHolder.clKeyword.setBackground(context.getResources().getDrawable(R.drawable.selected_symptom_bg));
        } else if (addition.type.equals("Finding")) {
            seperatorFindings.setVisibility(View.VISIBLE);
            viewHolder.txtSymptom.setText(addition.name + " x " + addition.selectedDurationNumber + " " + addition.selectedDurationUnit);
            viewHolder.clKeyword.setBackground(context.getResources().getDrawable(R.drawable.selected_symptom_bg));
        } else if (addition.type.equals("Diagnosis")) {
            seperatorDiagnosis.setVisibility(View.VISIBLE);
            viewHolder.txtSymptom.setText(addition.name);
            viewHolder.clKeyword.setBackground(context.getResources().getDrawable(R.drawable.selected_diagnosis_bg));
        }

        viewHolder.imgCross.setVisibility(View.VISIBLE);


        flowLayout.addView(view);

        view.findViewById(R.id.imgCross).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View viewNested) {
                        // The count is read before removeView, so 1 means this chip is the last
                        // one, and the row and its separator are hidden. The model list to update
                        // is chosen by which row holds the chip, not by the Addition's type.
                        if (flowLayout.getChildCount() == 1) {
                            flowLayout.setVisibility(View.GONE);
                            if (flowLayout == flwLytSelectedSymptoms) {
                                seperatorSymptoms.setVisibility(View.GONE);
                            } else if (flowLayout == flwLytSelectedFindings) {
                                seperatorFindings.setVisibility(View.GONE);
                            } else if (flowLayout == flwLytSelectedDiagnosis) {
                                seperatorDiagnosis.setVisibility(View.GONE);
                            }
                        }
                        flowLayout.removeView(view);

                        if (flowLayout == flwLytSelectedSymptoms) {
                            addSymptomsFindingsModel.selectedSymptoms.remove(addition);
                        } else if (flowLayout == flwLytSelectedFindings) {
                            addSymptomsFindingsModel.selectedFindings.remove(addition);
                        } else if (flowLayout == flwLytSelectedDiagnosis) {
                            addSymptomsFindingsModel.selectedDiagnosis.remove(addition);
                        }
                    }
                });

        // Tapping the text of a symptom or finding chip hands the item back to the listener;
        // diagnosis chips ignore the tap.
        view.findViewById(R.id.txtSymptom).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!addition.type.equals("Diagnosis"))
                            searchKeywordChangeListener.onAdditionClick(addition);
                    }
                });
    }

    /**
     * Replaces all three suggestion rows with the given result. removeAllViews runs first so that
     * repeated loads don't append duplicate chips.
     */
    void addDataInFlowLayouts(SearchKeywordResponse searchResult) {

        symptomsFlowList = searchResult.symptomsList;
        findingsFlowList = searchResult.findingsList;
        diagnosisFlowList = searchResult.diagnosisList;

        flwlytSymptoms.removeAllViews();
        flwlytFindings.removeAllViews();
        flwlytDiagnosis.removeAllViews();

        for (SearchKeywordResponse.Addition addition : symptomsFlowList) {

            addIntoFlowLayout(flwlytSymptoms, addition);
        }

        for (SearchKeywordResponse.Addition addition : findingsFlowList) {
            addIntoFlowLayout(flwlytFindings, addition);
        }

        for (SearchKeywordResponse.Addition addition : diagnosisFlowList) {
            addIntoFlowLayout(flwlytDiagnosis, addition);
        }
    }


    //setting adapter to searchView and its listener too
    void setAdapterOnSearchView() {
        // New adapters are created on every call, so a dropdown only holds what updateView adds
        // after this point.
        symptomsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        findingsAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);
        diagnosisAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item);

        edtxtSymptoms.setAdapter(symptomsAdapter);
        edtxtFindings.setAdapter(findingsAdapter);
        edtxtDiagnosis.setAdapter(diagnosisAdapter);

        edtxtSymptoms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked name is looked up in symptomsList, since the dropdown may show a
                // filtered subset. Symptoms and findings are only handed to the listener,
                // never added to the model here.
                SearchKeywordResponse.Addition picked = findByName(symptomsList, parent.getItemAtPosition(position));
                // A name not found in symptomsList returns early, which leaves the typed text in
                // place.
                if (picked == null) return;
                searchKeywordChangeListener.onAdditionClick(picked);

                edtxtSymptoms.setText("");
                edtxtSymptoms.clearFocus();
            }
        });

        edtxtFindings.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same as the symptoms pick, matched against findingsList.
                SearchKeywordResponse.Addition picked = findByName(findingsList, parent.getItemAtPosition(position));
                if (picked == null) return;
                searchKeywordChangeListener.onAdditionClick(picked);

                edtxtFindings.setText("");
                edtxtFindings.clearFocus();
            }
        });

        edtxtDiagnosis.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchKeywordResponse.Addition picked = findByName(diagnosisList, parent.getItemAtPosition(position));
                // A diagnosis is selected here directly, unless a selected diagnosis already has
                // the same name. Unlike the other two fields, this one also hides the keyboard.
                if (picked != null && findByName(addSymptomsFindingsModel.selectedDiagnosis, picked.name) == null) {
                    addIntoSelectedFlowLayout(flwLytSelectedDiagnosis, picked);

                    addSymptomsFindingsModel.selectedDiagnosis.add(picked);
                    seperatorDiagnosis.setVisibility(View.VISIBLE);
                }

                edtxtDiagnosis.setText("");
                edtxtDiagnosis.clearFocus();

                InputMethodManager m = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                m.hideSoftInputFromWindow(edtxtDiagnosis.getWindowToken(), 0);
            }
        });

        edtxtSymptoms.removeTextChangedListener(symptomsWatcher);
        // beforeTextChanged stores the current text in oldText and onTextChanged compares it after
        // the edit, so the listener hears only real changes. Typing v after "fe" reports "fev"
        // with type Symptom, while replacing a selected "a" with "a" reports nothing.
        edtxtSymptoms.addTextChangedListener(symptomsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!oldText.equals(s.toString())) {
                    searchKeywordChangeListener.onSearchKeywordChange(s.toString(), "Symptom");
                    oldText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        edtxtFindings.removeTextChangedListener(findingsWatcher);
        edtxtFindings.addTextChangedListener(findingsWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same comparison, reported with type Finding.
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!oldText.equals(s.toString())) {
                    searchKeywordChangeListener.onSearchKeywordChange(s.toString(), "Finding");
                    oldText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtxtDiagnosis.removeTextChangedListener(diagnosisWatcher);
        edtxtDiagnosis.addTextChangedListener(diagnosisWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same comparison, reported with type Diagnosis.
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!oldText.equals(s.toString())) {
                    searchKeywordChangeListener.onSearchKeywordChange(s.toString(), "Diagnosis");
                    oldText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Gaining and losing focus both clear the field, since the flag is ignored. A field that
        // held text then reports an empty keyword for its type through its watcher.
        edtxtFindings.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                edtxtFindings.setText("");
            }
        });

        edtxtSymptoms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                edtxtSymptoms.setText("");
            }
        });

        edtxtDiagnosis.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                edtxtDiagnosis.setText("");
            }
        });
    }

    @Override
    public void loadData(NewBasePrescriptionModel modelT) {

        // Adapters and listeners are rebuilt before the model is read, so each load starts with
        // empty dropdowns.
        setAdapterOnSearchView();

        addSymptomsFindingsModel = (AddSymptomsFindingsModel) modelT;

        // With no result, the flag is set and a search with null text and type is requested. A
        // later load that carries searchResult fills the chip rows once and clears the flag, and
        // further results feed the dropdowns through updateView.
        if (addSymptomsFindingsModel.searchResult != null) {
            if (addSymptomsFindingsModel.isForFlowLayout) {
                addDataInFlowLayouts(addSymptomsFindingsModel.searchResult);
                addSymptomsFindingsModel.isForFlowLayout = false;
            } else {
                updateView(addSymptomsFindingsModel.searchResult);
            }
        } else {
            addSymptomsFindingsModel.isForFlowLayout = true;
            searchKeywordChangeListener.onSearchKeywordChange(null,null);
        }

        // Each non-empty selected list is redrawn from the model after its row is cleared, so
        // reloads don't duplicate chips. An empty or null list leaves its row as it was.
        if (addSymptomsFindingsModel.selectedSymptoms != null && addSymptomsFindingsModel.selectedSymptoms.size() > 0) {
            flwLytSelectedSymptoms.removeAllViews();
            for (SearchKeywordResponse.Addition item : addSymptomsFindingsModel.selectedSymptoms) {
                addIntoSelectedFlowLayout(flwLytSelectedSymptoms, item);
            }
        }

        if (addSymptomsFindingsModel.selectedFindings != null && addSymptomsFindingsModel.selectedFindings.size() > 0) {
            flwLytSelectedFindings.removeAllViews();
            for (SearchKeywordResponse.Addition item : addSymptomsFindingsModel.selectedFindings) {
                addIntoSelectedFlowLayout(flwLytSelectedFindings, item);
            }
        }

        if (addSymptomsFindingsModel.selectedDiagnosis != null && addSymptomsFindingsModel.selectedDiagnosis.size() > 0) {
            flwLytSelectedDiagnosis.removeAllViews();
            for (SearchKeywordResponse.Addition item : addSymptomsFindingsModel.selectedDiagnosis) {
                addIntoSelectedFlowLayout(flwLytSelectedDiagnosis, item);
            }
        }
    }

    /**
     * Linear scan that returns the first Addition whose name equals the given object, or null when
     * none match or name is null. The Object parameter takes the adapter item directly.
     */
    private SearchKeywordResponse.Addition findByName(List<SearchKeywordResponse.Addition> list, Object name) {
        for (SearchKeywordResponse.Addition addition : list) {
            if (name != null && name.equals(addition.name)) return addition;
        }
        return null;
    }

    /**
     * Each add-new link hands the listener a fresh Addition that carries only its type.
     */
    @OnClick(R.id.txtAddNewSymptom)
    public void onTxtAddNewSymptomClicked() {

        searchKeywordChangeListener.onAdditionClick(new SearchKeywordResponse.Addition("Symptom"));
    }

    @OnClick(R.id.txtAddNewFinding)
    public void onTxtAddNewFindingClicked() {
        searchKeywordChangeListener.onAdditionClick(new SearchKeywordResponse.Addition("Finding"));
    }

    @OnClick(R.id.txtAddNewDiagnosis)
    public void onTxtAddNewDiagnosisClicked() {
        searchKeywordChangeListener.onAdditionClick(new SearchKeywordResponse.Addition("Diagnosis"));
    }

    /**
     * Stores all three result lists for pick lookups, but refills an adapter only when its list is
     * the sole non-empty one. Sizes 4, 0, 0 put four names in the symptoms dropdown, while sizes
     * 2, 3, 0 or 0, 0, 0 change no adapter.
     */
    public void updateView(SearchKeywordResponse modelT) {

        symptomsList = modelT.symptomsList;
        findingsList = modelT.findingsList;
        diagnosisList = modelT.diagnosisList;

        if (symptomsList.size() > 0 && findingsList.size() == 0 && diagnosisList.size() == 0) {
            symptomsAdapter.clear();
            for (SearchKeywordResponse.Addition addition : symptomsList) {
                symptomsAdapter.add(addition.name);
            }
            symptomsAdapter.notifyDataSetChanged();
        } else if (symptomsList.size() == 0 && findingsList.size() > 0 && diagnosisList.size() == 0) {
            findingsAdapter.clear();
            for (SearchKeywordResponse.Addition addition : findingsList) {
                findingsAdapter.add(addition.name);
            }
            findingsAdapter.notifyDataSetChanged();
        } else if (symptomsList.size() == 0 && findingsList.size() == 0 && diagnosisList.size() > 0) {
            diagnosisAdapter.clear();
            for (SearchKeywordResponse.Addition addition : diagnosisList) {
                diagnosisAdapter.add(addition.name);
            }
            diagnosisAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Holder for a suggestion chip. Binding goes through the generated ViewHolder binding, which
     * needs all four ids.
     */
    static class ViewHolder {
        @BindView(R.id.txtSymptomType)
        CustomFontTextView txtSymptomType;
        @BindView(R.id.seperator)
        View seperator;
        @BindView(R.id.txtSymptom)
        CustomFontTextView txtSymptom;
        @BindView(R.id.clKeyword)
        ConstraintLayout clKeyword;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a selected chip, including the cross that removes it.
     */
    static class ViewHolder2 {
        @BindView(R.id.txtSymptom)
        CustomFontTextView txtSymptom;
        @BindView(R.id.imgCross)
        ImageView imgCross;
        @BindView(R.id.clKeyword)
        ConstraintLayout clKeyword;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onSearchKeywordChange gets the field text with "Symptom", "Finding" or "Diagnosis", or null
     * for both when loadData has no result yet. onAdditionClick gets symptom and finding picks,
     * non-diagnosis chip taps and add-new requests.
     */
    public interface SearchKeywordChangeListener {
        void onSearchKeywordChange(String newText, String type);

        void onAdditionClick(SearchKeywordResponse.Addition addition);
    }

    /**
     * Shared by all three watchers. Each beforeTextChanged overwrites it before the matching
     * onTextChanged reads it.
     */
    String oldText;
}
