/*
 * Drives the medicine section of a prescription list, which has a search box with an autocomplete
 * dropdown, a flow layout of suggestion chips, and a list of medicines chosen so far. loadData
 * does one of three things: it asks the listener for an initial search with a null query when the
 * model has no result, it fills the chips when isForFlowLayout is set, or it otherwise rebuilds
 * the dropdown through updateView. Personal-medicine chips, group chips and matching dropdown
 * picks append to suggestMedicinesModel.selectedMedicines and add rows through
 * addSelectedMedicineIntoLinearLayout. Catalogue medicines, edits and "add new" go to the
 * listener's onMedicineClick instead.
 */
package com.valderix.view_holder;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.adapter.MedicineSearchAdapter;
import com.valderix.bo.MedicineGroupDTO;
import com.valderix.bo.MedicineSearchObject;
import com.valderix.bo.PrescriptionSROs;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.data.response.SuggestMedicinesModel;
import com.valderix.im4a.R;
import com.valderix.im4a.View.FlowLayout;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SuggestMedicinesHolder extends NewBasePrescriptionHolder {

    @BindView(R.id.medicine_detail_group)
    LinearLayout lnrLytMedicineGroups;

    @BindView(R.id.suggestedMedicinesFl)
    FlowLayout flwlytMedicines;

    @BindView(R.id.selectedMedicinesFl)
    FlowLayout flwLytSelectedMedicines;

    @BindView(R.id.txtHeading)
    CustomFontTextView txtHeading;

    @BindView(R.id.seperatorMedicines)
    View seperatorMedicines;

    @BindView(R.id.txtAddNewMedicine)
    CustomFontTextView txtAddNewMedicine;

    @BindView(R.id.medicine_desc_tv)
    CustomFontTextView txtMedicineDetails;

    @BindView(R.id.tilMedicinesSearch)
    TextInputLayout tilMedicines;

    @BindView(R.id.edtxtMedicines)
    AutoCompleteTextView edtxtMedicines;

    /**
     * Replaced on every setAdapterOnSearchView call and on every updateView that finds at least
     * one entry.
     */
    MedicineSearchAdapter medicineAdapter;

    /**
     * The text as it was just before the latest edit. onTextChanged compares against it so that
     * edits leaving the text unchanged send no search.
     */
    String oldText;
    /**
     * Kept so the next setAdapterOnSearchView can remove it before adding a new one. Without that
     * step, each loadData would stack another watcher and send several searches per keystroke.
     */
    TextWatcher medicineTextWatcher;
    SearchMedicineTextChangeListener searchMedicineTextChangeListener;

    /**
     * Backs the dropdown and is indexed by position in the item click handler, so its order must
     * match the adapter's rows. updateView clears and refills this same instance.
     */
    List<MedicineSearchObject> medicineSearchObjectList = new ArrayList<>();

    Context context;
    ViewGroup viewGroup;
    SuggestMedicinesModel suggestMedicinesModel;

    /**
     * The context is taken from the parent ViewGroup and is used for every later inflation and
     * resource lookup. ButterKnife.bind runs last, once the fields it may touch are set.
     */
    public SuggestMedicinesHolder(View itemView, ViewGroup viewGroup, SearchMedicineTextChangeListener searchMedicineTextChangeListener) {
        super(itemView);
        this.context = viewGroup.getContext();
        this.viewGroup = viewGroup;
        this.searchMedicineTextChangeListener = searchMedicineTextChangeListener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * A plain catalogue chip that reuses the symptom keyword layout. Tapping it hands the medicine
     * to the listener and does not add it to selectedMedicines. The type label and its separator
     * are shown only when type is non-empty.
     */
    private void addIntoMedicineFlowLayout(FlowLayout flowLayout, final SearchMedicineResponse.Medicine medicine) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_keywords, null, false);
        AddSymptomsHolder.ViewHolder viewHolder = new AddSymptomsHolder.ViewHolder(view);
        viewHolder.txtSymptom.setText(medicine.name);
        String type = medicine.type;
        if (type != null && !type.isEmpty()) {
            viewHolder.txtSymptomType.setText(medicine.type);
            viewHolder.seperator.setVisibility(View.VISIBLE);
            viewHolder.txtSymptomType.setVisibility(View.VISIBLE);
        } else {
            viewHolder.seperator.setVisibility(View.GONE);
            viewHolder.txtSymptomType.setVisibility(View.GONE);
        }
        flowLayout.addView(view);
        view.setOnClickListener(v -> searchMedicineTextChangeListener.onMedicineClick(medicine));
    }

    /**
     * Same chip as above, but with the selected background at alpha 60 of 255 and black text. A
     * tap appends the medicine to the model and to the rows at once, so tapping twice adds it
     * twice.
     */
    void addIntoPersonalMedicineFlowLayout(FlowLayout flowLayout, final SearchMedicineResponse.Medicine medicine) {
        flowLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_keywords, null, false);
        AddSymptomsHolder.ViewHolder viewHolder = new AddSymptomsHolder.ViewHolder(view);
        viewHolder.txtSymptom.setText(medicine.name);
        String type = medicine.type;
        if (type != null && !type.isEmpty()) {
            viewHolder.txtSymptomType.setText(medicine.type);
            viewHolder.seperator.setVisibility(View.VISIBLE);
            viewHolder.txtSymptomType.setVisibility(View.VISIBLE);
        } else {
            viewHolder.seperator.setVisibility(View.GONE);
            viewHolder.txtSymptomType.setVisibility(View.GONE);
        }
        viewHolder.clKeyword.setBackground(context.getResources().getDrawable(R.drawable.background_circle_selected));
        viewHolder.clKeyword.getBackground().setAlpha(60);
        viewHolder.txtSymptom.setTextColor(context.getResources().getColor(R.color.black));
        flowLayout.addView(view);
        view.setOnClickListener(v -> {
            suggestMedicinesModel.selectedMedicines.add(medicine);
            addSelectedMedicineIntoLinearLayout(medicine);
            searchMedicineTextChangeListener.scrollToBottom();
        });
    }

    /**
     * A group chip with the group icon shown. A tap expands every prescription in the group into
     * selected rows.
     */
    void addIntoMedicineGroupFlowLayout(FlowLayout flowLayout, final MedicineGroupDTO medicineGroupDTO) {
        flowLayout.setVisibility(View.VISIBLE);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_selected_data_keyword, null, false);
        SelectedDataKeywordsHolder.ViewHolder viewHolder = new SelectedDataKeywordsHolder.ViewHolder(view);
        viewHolder.txtSymptom.setText(medicineGroupDTO.getName());
        viewHolder.clMain.setBackground(context.getResources().getDrawable(R.drawable.background_circle_selected_concern));
        viewHolder.clMain.getBackground().setAlpha(60);
        viewHolder.txtSymptom.setTextColor(context.getResources().getColor(R.color.black));
        viewHolder.imgGroupIc.setVisibility(View.VISIBLE);

        flowLayout.addView(view);
        view.setOnClickListener(v -> {
            showSelectedMedicineGroup(medicineGroupDTO);
            searchMedicineTextChangeListener.scrollToBottom();
        });
    }

    /**
     * Chips are added in a fixed order: groups, then personal medicines, then catalogue medicines.
     * Null or empty lists are skipped. removeAllViews runs first so that reloading does not
     * duplicate chips.
     */
    private void addDataInFlowLayouts(SearchMedicineResponse result) {
        flwlytMedicines.removeAllViews();

        List<MedicineGroupDTO> medicineGroupList = result.medicineGroups;
        if (medicineGroupList != null && medicineGroupList.size() > 0) {
            for (MedicineGroupDTO medicineGroupDTO : result.medicineGroups) {
                addIntoMedicineGroupFlowLayout(flwlytMedicines, medicineGroupDTO);
            }
        }

        List<PrescriptionSROs> personalMedicineList = result.personalMedicineList;
        if (personalMedicineList != null && personalMedicineList.size() > 0) {
            for (PrescriptionSROs prescriptionSROs : result.personalMedicineList) {
                // Personal entries arrive as PrescriptionSROs and are converted to Medicine so
                // they share the chip and row code.
                SearchMedicineResponse.Medicine medicine = Utils.convertPrescriptionSROsIntoMedicine(prescriptionSROs);
                addIntoPersonalMedicineFlowLayout(flwlytMedicines, medicine);
            }
        }

        List<SearchMedicineResponse.Medicine> medicineList = result.medicineList;
        if (medicineList != null && medicineList.size() > 0) {
            for (SearchMedicineResponse.Medicine medicine : result.medicineList) {
                addIntoMedicineFlowLayout(flwlytMedicines, medicine);
            }
        }
    }

    /**
     * Runs on every loadData and rebinds the adapter, item click handler, text watcher and focus
     * listener.
     */
    private void setAdapterOnSearchView() {
        medicineAdapter = new MedicineSearchAdapter(context, medicineSearchObjectList);
        edtxtMedicines.setAdapter(medicineAdapter);

        edtxtMedicines.setOnItemClickListener((parent, view, position, id) -> {
            // Any type other than the three cases does nothing except clear the box below.
            switch (medicineSearchObjectList.get(position).getType()) {
                case "type_medicine":
                    searchMedicineTextChangeListener.onMedicineClick(medicineSearchObjectList.get(position).getMedicine());
                    break;
                case "type_personal_medicine":
                    SearchMedicineResponse.Medicine medicine = Utils.convertPrescriptionSROsIntoMedicine(medicineSearchObjectList.get(position).getPrescriptionSRO());
                    suggestMedicinesModel.selectedMedicines.add(medicine);
                    addSelectedMedicineIntoLinearLayout(medicine);
                    searchMedicineTextChangeListener.scrollToBottom();
                    break;
                case "type_medicine_group":
                    showSelectedMedicineGroup(medicineSearchObjectList.get(position).getMedicineGroupDTO());
                    searchMedicineTextChangeListener.scrollToBottom();
                    break;
            }
            // Clearing the box after a pick goes through the watcher. For example, oldText "para"
            // against new text "" differs, so the listener receives "".
            edtxtMedicines.setText("");
            edtxtMedicines.clearFocus();
        });
        // The watcher from the previous bind is removed before a new one is created.
        edtxtMedicines.removeTextChangedListener(medicineTextWatcher);
        medicineTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Records the text before the edit. For example, setting "abc" over "abc" sends
                // nothing, while typing to "abcd" sends "abcd".
                oldText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!oldText.equals(s.toString())) {
                    searchMedicineTextChangeListener.onSearchMedicineTextChange(s.toString());
                    oldText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        edtxtMedicines.addTextChangedListener(medicineTextWatcher);

        // The parameter b is ignored, so the text is cleared on both gaining and losing focus, and
        // the watcher reports that change.
        edtxtMedicines.setOnFocusChangeListener((view, b) -> edtxtMedicines.setText(""));
    }

    @Override
    public void loadData(NewBasePrescriptionModel data) {
        // This runs before suggestMedicinesModel is reassigned. That is harmless because the
        // listeners read the field only when clicked, so they see the new model.
        setAdapterOnSearchView();
        suggestMedicinesModel = (SuggestMedicinesModel) data;
        SearchMedicineResponse result = suggestMedicinesModel.searchResult;
        if (result != null) {
            // The flag is cleared after filling the chips, so later results from typing go to the
            // dropdown instead of replacing the chips.
            if (suggestMedicinesModel.isForFlowLayout) {
                addDataInFlowLayouts(result);
                suggestMedicinesModel.isForFlowLayout = false;
            } else {
                updateView(result);
            }
        } else {
            // The flag is set here so that the next bind carrying a result fills the chips rather
            // than the dropdown.
            suggestMedicinesModel.isForFlowLayout = true;
            searchMedicineTextChangeListener.onSearchMedicineTextChange(null);
        }

        List<SearchMedicineResponse.Medicine> selectedMedicines = suggestMedicinesModel.selectedMedicines;
        // addSelectedMedicineIntoLinearLayout only adds views, so iterating the model list here
        // does not grow it. When the list is empty, the layout is not cleared and keeps any rows
        // it already has.
        if (selectedMedicines != null && selectedMedicines.size() > 0) {
            lnrLytMedicineGroups.removeAllViews();
            for (SearchMedicineResponse.Medicine medicine : suggestMedicinesModel.selectedMedicines) {
                addSelectedMedicineIntoLinearLayout(medicine);
            }
        }
    }

    @OnClick(R.id.txtAddNewMedicine)
    public void onViewClicked() {
        // An empty Medicine tells the listener to start a new entry.
        searchMedicineTextChangeListener.onMedicineClick(new SearchMedicineResponse.Medicine());
    }


    /**
     * Builds a flat list with a header before each non-empty section. For example, 1 group, 0
     * personal and 2 catalogue medicines give 5 entries: "My Groups", the group, "Medicines", then
     * both medicines. When every section is empty, the list is cleared but no adapter is set or
     * notified.
     */
    public void updateView(SearchMedicineResponse result) {
        medicineSearchObjectList.clear();
        List<MedicineGroupDTO> medicineGroupList = result.medicineGroups;
        if (medicineGroupList != null && medicineGroupList.size() > 0) {
            medicineSearchObjectList.add(new MedicineSearchObject("My Groups"));
            for (MedicineGroupDTO medicineGroupDTO : result.medicineGroups) {
                medicineSearchObjectList.add(new MedicineSearchObject(medicineGroupDTO));
            }
        }

        List<PrescriptionSROs> personalMedicineList = result.personalMedicineList;
        if (personalMedicineList != null && personalMedicineList.size() > 0) {
            medicineSearchObjectList.add(new MedicineSearchObject("My Medicines"));
            for (PrescriptionSROs prescriptionSROs : result.personalMedicineList) {
                medicineSearchObjectList.add(new MedicineSearchObject(prescriptionSROs));
            }
        }

        List<SearchMedicineResponse.Medicine> medicineList = result.medicineList;
        if (medicineList != null && medicineList.size() > 0) {
            medicineSearchObjectList.add(new MedicineSearchObject("Medicines"));
            for (SearchMedicineResponse.Medicine medicine : result.medicineList) {
                medicineSearchObjectList.add(new MedicineSearchObject(medicine));
            }
        }
        if (medicineSearchObjectList.size() > 0) {
            medicineAdapter = new MedicineSearchAdapter(context, medicineSearchObjectList);
            edtxtMedicines.setAdapter(medicineAdapter);
            medicineAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Converts each prescription in the group and appends it, in order, to both the model and the
     * rows. getPrescriptionSROsList must not return null.
     */
    public void showSelectedMedicineGroup(MedicineGroupDTO medicineGroupDTO) {
        for (PrescriptionSROs prescriptionSROs : medicineGroupDTO.getPrescriptionSROsList()) {
            SearchMedicineResponse.Medicine medicine = Utils.convertPrescriptionSROsIntoMedicine(prescriptionSROs);
            suggestMedicinesModel.selectedMedicines.add(medicine);
            addSelectedMedicineIntoLinearLayout(medicine);
        }
    }

    /**
     * Changes only the views; callers must add the medicine to selectedMedicines themselves, and
     * loadData relies on this.
     */
    public void addSelectedMedicineIntoLinearLayout(SearchMedicineResponse.Medicine medicine) {
        lnrLytMedicineGroups.setVisibility(View.VISIBLE);
        txtMedicineDetails.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_added_medicines, null, false);
        ViewHolder viewHolder = new ViewHolder(view);

        viewHolder.txtMedName.setText(medicine.name);
        // Frequency examples: number "1" with unit "day" shows "- 1 x day", and number "1" with no
        // unit shows "- 1". With no number the row shows "- NA" even if a unit is set.
        if (!TextUtils.isEmpty(medicine.selectedTimingNumber)) {
            viewHolder.txtMedFrequency.setText("- " + medicine.selectedTimingNumber);
            if (!TextUtils.isEmpty(medicine.selectedTimingUnit))
                viewHolder.txtMedFrequency.append(" x " + medicine.selectedTimingUnit);
        } else
            viewHolder.txtMedFrequency.setText("- NA");
        if (!TextUtils.isEmpty(medicine.selectedMedicineTakeTime)) {
            viewHolder.txtMedTakeTime.setText("- " + medicine.selectedMedicineTakeTime);
        } else viewHolder.txtMedTakeTime.setText("- NA");
        // A duration number takes precedence over a condition. For example, "5" with "days" shows
        // "- 5 days"; otherwise the condition is shown, or "- NA".
        if (!TextUtils.isEmpty(medicine.selectedDurationNumber)) {
            viewHolder.txtMedDuration.setText("- " + medicine.selectedDurationNumber + " " + medicine.selectedDurationUnit);
        } else if (!TextUtils.isEmpty(medicine.selectedDurationCondition)) {
            viewHolder.txtMedDuration.setText("- " + medicine.selectedDurationCondition);
        } else viewHolder.txtMedDuration.setText("- NA");
        lnrLytMedicineGroups.addView(view);

        viewHolder.txtDelete.setOnClickListener(v -> {
            // The count is checked before removal, so 1 means this is the last row, and the list
            // and its caption are hidden.
            if (lnrLytMedicineGroups.getChildCount() == 1) {
                lnrLytMedicineGroups.setVisibility(View.GONE);
                txtMedicineDetails.setVisibility(View.GONE);
            }
            lnrLytMedicineGroups.removeView(view);
            // List.remove(Object) drops only the first element equal to this medicine, so the view
            // and the model stay one-to-one.
            suggestMedicinesModel.selectedMedicines.remove(medicine);
        });
        // Edit passes the same Medicine object to the listener.
        viewHolder.txtEdit.setOnClickListener(v -> searchMedicineTextChangeListener.onMedicineClick(medicine));
    }

    /**
     * Holds the views of one selected-medicine row. ButterKnife.bind fills them through
     * SuggestMedicinesHolder$ViewHolder_ViewBinding.
     */
    static class ViewHolder {
        @BindView(R.id.txtMedName)
        CustomFontTextView txtMedName;

        @BindView(R.id.txtMedFrequency)
        CustomFontTextView txtMedFrequency;

        @BindView(R.id.txtMedTakeTime)
        CustomFontTextView txtMedTakeTime;

        @BindView(R.id.txtMedDuration)
        CustomFontTextView txtMedDuration;

        @BindView(R.id.txtEdit)
        CustomFontTextView txtEdit;

        @BindView(R.id.txtDelete)
        CustomFontTextView txtDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onSearchMedicineTextChange receives null for the initial load and the box's text afterwards.
     * onMedicineClick receives catalogue medicines, edited rows, or an empty Medicine for "add
     * new". scrollToBottom follows appends.
     */
    public interface SearchMedicineTextChangeListener {
        void onSearchMedicineTextChange(String text);

        void onMedicineClick(SearchMedicineResponse.Medicine medicine);

        void scrollToBottom();
    }

}
