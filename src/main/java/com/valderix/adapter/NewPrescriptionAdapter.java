/*
 * Feeds a RecyclerView with a mixed list of prescription rows, where each
 * NewBasePrescriptionModel's getType value picks which holder and layout is built for its row.
 * Callers set the listener fields, directly or through the setters, before rows are created,
 * because onCreateViewHolder hands each new holder the listener current at that moment; a listener
 * set later does not reach holders already built. Rows are added and removed by position through
 * addItemAtPosition and removeItem, which change the backing list and send the matching notify
 * call so only that row is redrawn. Binding passes each model to its holder's loadData.
 */
package com.valderix.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.R;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.view_holder.AddNewInstructionHolder;
import com.valderix.view_holder.AddPatientHolder;
import com.valderix.view_holder.AddPatientLayoutHolder;
import com.valderix.view_holder.AddSymptomsHolder;
import com.valderix.view_holder.NewBasePrescriptionHolder;
import com.valderix.view_holder.PrescriptionHeadingHolder;
import com.valderix.view_holder.SelectedDataInstructionHolder;
import com.valderix.view_holder.SelectedDataKeywordsHolder;
import com.valderix.view_holder.SelectedDataMedicinesHolder;
import com.valderix.view_holder.SelectedDataPatientHolder;
import com.valderix.view_holder.SuggestMedicinesHolder;

import java.util.ArrayList;
import java.util.List;

public class NewPrescriptionAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for every row, read by getItemViewType, onBindViewHolder and getItemCount;
     * getModelList returns this same list, so changes made through it bypass the notify calls.
     */
    private List<NewBasePrescriptionModel> modelList;
    /**
     * The listener fields are public and also have setters; each is read only when a holder is
     * created.
     */
    public PrescriptionHeadingHolder.PrescriptionHeadingClickListener prescriptionHeadingClickListener;
    public AddSymptomsHolder.SearchKeywordChangeListener searchKeywordChangeListener;
    public SuggestMedicinesHolder.SearchMedicineTextChangeListener searchMedicineTextChangeListener;
    public AddPatientHolder.AddPatientClickListener addPatientClickListener;
    public AddPatientLayoutHolder.AddNewPatientClickListener addNewPatientClickListener;
    public SelectedDataInstructionHolder.SelectedInstructionListener selectedInstructionListener;
    public SelectedDataMedicinesHolder.SelectedMedicineListener selectedMedicineListener;
    public SelectedDataKeywordsHolder.SelectedKeywordsListener selectedKeywordsListener;
    public SelectedDataPatientHolder.SelectedPatientListener selectedPatientListener;


    public NewPrescriptionAdapter() {
        modelList = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (viewType) {
            case 694:
                View prescriptionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.prescription_heading, viewGroup, false);
                return new PrescriptionHeadingHolder(prescriptionView, prescriptionHeadingClickListener);
            case 252:
                View addSymptomsView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_symptoms, viewGroup, false);
                return new AddSymptomsHolder(addSymptomsView, viewGroup, searchKeywordChangeListener);
            case 396:
                View addNewMedicineView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.suggest_medicines, viewGroup, false);
                return new SuggestMedicinesHolder(addNewMedicineView, viewGroup, searchMedicineTextChangeListener);
            case 345:
                View addPatientView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_patient, viewGroup, false);
                return new AddPatientHolder(addPatientView, addPatientClickListener);
            case 532:
                View addNewPatientView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.form_add_new_patient, viewGroup, false);
                return new AddPatientLayoutHolder(addNewPatientView, addNewPatientClickListener);
            case 736:
                View addNewInstructionView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.add_new_instruction, viewGroup, false);
                return new AddNewInstructionHolder(addNewInstructionView);
            case 209:
                View selectedDataInstructionsView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_data_instructions,viewGroup, false);
                return new SelectedDataInstructionHolder(selectedDataInstructionsView,selectedInstructionListener);

            case 460:
                View selectedDataMedicinesView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_data_medicines,viewGroup,false);
                return new SelectedDataMedicinesHolder(selectedDataMedicinesView,selectedMedicineListener);
            case 454:
                View selectedDataKeywordsView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_data_keywords,viewGroup,false);
                return new SelectedDataKeywordsHolder(selectedDataKeywordsView,selectedKeywordsListener);
            case 876:
                View selectedDataPatientView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_data_patient,viewGroup,false);
                return new SelectedDataPatientHolder(selectedDataPatientView,selectedPatientListener);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast requires every holder built in onCreateViewHolder to extend
        // NewBasePrescriptionHolder, which supplies the shared loadData entry point.
        NewBasePrescriptionHolder basePrescriptionHolder = (NewBasePrescriptionHolder) viewHolder;
        basePrescriptionHolder.loadData(modelList.get(i));
    }

    /**
     * Inserts at position, shifting later rows down, then notifies only that slot. position must
     * be in 0..size; with 3 rows, position 3 appends and position 4 throws
     * IndexOutOfBoundsException from ArrayList.add.
     */
    public void addItemAtPosition(NewBasePrescriptionModel item, int position) {
        modelList.add(position, item);
        notifyItemInserted(position);
    }
    /**
     * Removes by index through the int overload of List.remove, then notifies that slot; position
     * must be in 0..size-1.
     */
    public void removeItem(int position){
        modelList.remove(position);
        notifyItemRemoved(position);

    }

    @Override
    public int getItemViewType(int position) {
        return modelList.get(position).getType();
    }

    public List<NewBasePrescriptionModel> getModelList() {
        return modelList;
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException from ArrayList.get.
     */
    public NewBasePrescriptionModel getModelAtPosition(int position) {
        return modelList.get(position);
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }


    /**
     * Each setter only replaces the stored field, so call it before the list shows rows that need
     * the listener.
     */
    public void setPrescriptionHeadingClickListener(PrescriptionHeadingHolder.PrescriptionHeadingClickListener prescriptionHeadingClickListener) {
        this.prescriptionHeadingClickListener = prescriptionHeadingClickListener;
    }

    public void setSearchKeywordChangeListener(AddSymptomsHolder.SearchKeywordChangeListener searchKeywordChangeListener) {
        this.searchKeywordChangeListener = searchKeywordChangeListener;
    }

    public void setSearchMedicineTextChangeListener(SuggestMedicinesHolder.SearchMedicineTextChangeListener searchMedicineTextChangeListener) {
        this.searchMedicineTextChangeListener = searchMedicineTextChangeListener;
    }

    public void setAddPatientClickListener(AddPatientHolder.AddPatientClickListener addPatientClickListener) {
        this.addPatientClickListener = addPatientClickListener;
    }

    public void setAddNewPatientClickListener(AddPatientLayoutHolder.AddNewPatientClickListener addNewPatientClickListener) {
        this.addNewPatientClickListener = addNewPatientClickListener;
    }

    public void setSelectedInstructionListener(SelectedDataInstructionHolder.SelectedInstructionListener selectedInstructionListener) {
        this.selectedInstructionListener = selectedInstructionListener;
    }

    public void setSelectedMedicineListener(SelectedDataMedicinesHolder.SelectedMedicineListener selectedMedicineListener) {
        this.selectedMedicineListener = selectedMedicineListener;
    }

    public void setSelectedKeywordsListener(SelectedDataKeywordsHolder.SelectedKeywordsListener selectedKeywordsListener) {
        this.selectedKeywordsListener = selectedKeywordsListener;
    }

    public void setSelectedPatientListener(SelectedDataPatientHolder.SelectedPatientListener selectedPatientListener) {
        this.selectedPatientListener = selectedPatientListener;
    }
}
