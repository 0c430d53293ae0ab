/*
 * Shows a patient picker step: loadData fills a clinic spinner, a patient search box with
 * suggestions and an optional list of recent patients from an AddPatientModel. All three controls
 * write into the model's shared selectedPatient, and every selection path except the spinner then
 * calls the listener's onPatientSelected. lastSelectedPosition is shared between the search box
 * and the recent list: picking from the list checks that row's radio button, and picking from the
 * search suggestions resets it to -1 so no row is checked. The add-patient link only forwards to
 * onAddPatientClick.
 */
package com.valderix.view_holder;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valderix.adapter.PatientSROAdapter;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.data.response.AddPatientModel;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.im4a.R;
import com.valderix.im4a.object.ClinicLocation;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.object.AgeSRO;

import java.util.ArrayList;
import java.util.List;

public class AddPatientHolder extends NewBasePrescriptionHolder {

    /**
     * Adapter position of the checked recent-patient row; -1 matches no row, so every radio button
     * is drawn unchecked.
     */
    private int lastSelectedPosition = -1;

    @BindView(R.id.txtHeading)
    CustomFontTextView txtHeading;
    @BindView(R.id.spSelectClinic)
    Spinner spSelectClinic;
    @BindView(R.id.edtxtSearchPatient)
    AutoCompleteTextView edtxtSearchPatient;
    @BindView(R.id.tilSearchPatient)
    TextInputLayout tilSearchPatient;
    @BindView(R.id.txtAddPatient)
    CustomFontTextView txtAddPatient;
    @BindView(R.id.txtOr)
    CustomFontTextView txtOr;
    @BindView(R.id.txtSubHeading)
    CustomFontTextView txtSubHeading;
    @BindView(R.id.recyclerVwRecentPatient)
    RecyclerView recyclerVwRecentPatient;

    ArrayAdapter<String> clinicAdapter;
    List<String> clinicList = new ArrayList<>();
    List<String> patinetList = new ArrayList<>();
    List<PatientSRO> patinetSROList = new ArrayList<>();
    List<ApptSRO> recentPatientList = new ArrayList<>();
    List<ClinicLocation> clinicSROList = new ArrayList<>();
    PatientSROAdapter patientAdapter;
    RecentPatientAdapter recentPatientAdapter;
    AddPatientModel patientModel;

    Context context;
    AddPatientClickListener addPatientClickListener;

    public AddPatientHolder(View itemView, AddPatientClickListener addPatientClickListener) {
        super(itemView);
        context = itemView.getContext();

        AddPatientHolder.this.addPatientClickListener = addPatientClickListener;
    }

    @Override
    public void loadData(NewBasePrescriptionModel newBasePrescriptionModel) {
        // The cast throws ClassCastException unless the caller passes an AddPatientModel.
        patientModel = (AddPatientModel) newBasePrescriptionModel;

        // These lists are assignments, not copies, so they point at the model's own lists.
        patinetSROList = patientModel.patientList;
        clinicSROList = patientModel.clinicList;

        // The name lists are cleared before refilling, so calling loadData again does not
        // duplicate entries.
        patinetList.clear();
        for (PatientSRO patientSRO : patientModel.patientList) {
            patinetList.add(patientSRO.getName());
        }

        clinicList.clear();
        for (ClinicLocation clinicLocation : patientModel.clinicList) {
            clinicList.add(clinicLocation.name);
        }

        patientAdapter = new PatientSROAdapter(context, patinetSROList);
        clinicAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, clinicList);
        spSelectClinic.setAdapter(clinicAdapter);
        // indexOf relies on ClinicLocation equality against a location built from the patient's
        // clinic id. This line and the next call methods on selectedPatient, so it must be
        // non-null when loadData runs.
        spSelectClinic.setSelection(clinicSROList.indexOf(new ClinicLocation(patientModel.selectedPatient.getClinicLocationId())));
        edtxtSearchPatient.setAdapter(patientAdapter);
        edtxtSearchPatient.setText(patientModel.selectedPatient.getName());

        recentPatientList.clear();
        recentPatientList.addAll(patientModel.recentPatientsList);

        // The recent-patients heading and list are hidden together when the model has no recent
        // patients, and shown together otherwise.
        if (recentPatientList.size() > 0) {
            txtSubHeading.setVisibility(View.VISIBLE);
            recyclerVwRecentPatient.setVisibility(View.VISIBLE);

        } else {
            txtSubHeading.setVisibility(View.GONE);
            recyclerVwRecentPatient.setVisibility(View.GONE);

        }

        // A fresh adapter is built on each load; it copies recentPatientList into its own list.
        recentPatientAdapter = new RecentPatientAdapter(recentPatientList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerVwRecentPatient.setLayoutManager(linearLayoutManager);
        recyclerVwRecentPatient.setAdapter(recentPatientAdapter);

        // Writes the chosen clinic's id into the selected patient, so a clinic picked after the
        // patient travels with that patient; it does nothing while no patient is selected.
        spSelectClinic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (patientModel.selectedPatient != null) {
                    patientModel.selectedPatient.setClinicLocationId(clinicSROList.get(position).id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        edtxtSearchPatient.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Walks the whole list comparing each patient's id with the field's current text.
                // A later match overwrites an earlier one, and if nothing matches, selectedPatient
                // keeps its previous value. Each match also takes the clinic id currently chosen
                // in the spinner.
                int index = 0;
                for (PatientSRO patientSRO : patinetSROList) {
                    if (patientSRO.getId().equals(edtxtSearchPatient.getText().toString())) {
                        patientModel.selectedPatient = patinetSROList.get(index);
                        patientModel.selectedPatient.setClinicLocationId(clinicSROList.get(spSelectClinic.getSelectedItemPosition()).id);
                    }
                    index++;
                }
                // Replaces the text in the field with the chosen patient's name.
                edtxtSearchPatient.setText(patientModel.selectedPatient.getName());
                // Choosing from the search replaces any recent-list choice: the position is reset
                // to -1 and the list is redrawn with every radio button unchecked.
                lastSelectedPosition = -1;
                recentPatientAdapter.notifyDataSetChanged();
                addPatientClickListener.onPatientSelected();
                // Hides the soft keyboard once a suggestion is picked.
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(edtxtSearchPatient.getWindowToken(), 0);
            }
        });
    }

    /**
     * Non-static inner class, so its rows can read and write lastSelectedPosition, patientModel
     * and the search field of the enclosing holder.
     */
    class RecentPatientAdapter extends RecyclerView.Adapter {

        List<ApptSRO> modelList = new ArrayList<>();

        /**
         * Copies the given list, so later changes to the caller's list do not affect this adapter
         * until a new one is built.
         */
        public RecentPatientAdapter(List<ApptSRO> modelList) {
            this.modelList.clear();
            this.modelList.addAll(modelList);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_recent_patient, viewGroup, false);
            return new AddPatientHolder.RecentPatientAdapter.ViewHolder(itemView, modelList);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ((AddPatientHolder.RecentPatientAdapter.ViewHolder) viewHolder).txtPatientName.setText(modelList.get(i).patientName);

            // The age string is joined to the gender with ", " when present; for example age "5y"
            // and gender "F" show "5y, F", and an empty age shows just "F".
            if (!TextUtils.isEmpty(modelList.get(i).getAgeDispStr())){
                ((AddPatientHolder.RecentPatientAdapter.ViewHolder) viewHolder).txtGenderAge.setText(modelList.get(i).getAgeDispStr() + ", " + modelList.get(i).getGender());
            }else{
                ((AddPatientHolder.RecentPatientAdapter.ViewHolder) viewHolder).txtGenderAge.setText(modelList.get(i).getGender());
            }

            ((AddPatientHolder.RecentPatientAdapter.ViewHolder) viewHolder).rdBtn.setChecked(lastSelectedPosition == i);

        }

        @Override
        public int getItemCount() {
            // Shows one row per copied entry.
            return modelList != null ? modelList.size() : 0;
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.rdBtn)
            RadioButton rdBtn;
            @BindView(R.id.txtPatientName)
            CustomFontTextView txtPatientName;
            @BindView(R.id.txtGenderAge)
            CustomFontTextView txtGenderAge;

            /**
             * A single PatientSRO per row holder is reused: each click overwrites its fields and
             * makes it selectedPatient, so a later click on a row served by the same holder
             * changes the object the model already holds.
             */
            PatientSRO patientSRO = new PatientSRO();
            ApptSRO apptSRO = new ApptSRO();

            /**
             * modelList is the adapter's own copy, captured for the click handler.
             */
            public ViewHolder(View itemView, final List<ApptSRO> modelList) {
                super(itemView);
                // Fills the three row fields through the matching row binding.
                ButterKnife.bind(this, itemView);
                rdBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Records the clicked row so the redraw below checks it and unchecks the
                        // others.
                        lastSelectedPosition = getAdapterPosition();

                        if (modelList.size() > 0) {
                            // Copies the appointment's patient details into patientSRO, building
                            // its AgeSRO from the appointment's age in years and months.
                            apptSRO = modelList.get(getAdapterPosition());

                            if (apptSRO != null) {
                                patientSRO.setClinicLocationId(apptSRO.getClId());
                                patientSRO.setGender(apptSRO.getGender());
                                patientSRO.setMobile(apptSRO.mobile);
                                patientSRO.setId(apptSRO.getPatientId());
                                patientSRO.setAgeSRO(new AgeSRO(apptSRO.getAgeYears(), apptSRO.getAgeMonths()));
                                patientSRO.setFirstName(apptSRO.getFirstName());
                                patientSRO.setLastName(apptSRO.getLastName());
                                patientSRO.setName(apptSRO.getPatientName());
                            }
                        }

                        // Redraws all rows so the radio buttons reflect the new
                        // lastSelectedPosition before the selection is published.
                        notifyDataSetChanged();
                        // Makes this row's patient the shared selection, shows its name in the
                        // search field and notifies the listener.
                        patientModel.selectedPatient = patientSRO;
                        edtxtSearchPatient.setText(patientModel.selectedPatient.getName());
                        addPatientClickListener.onPatientSelected();
                    }
                });
            }
        }
    }

    @OnClick(R.id.txtAddPatient)
    public void onViewClicked() {
        addPatientClickListener.onAddPatientClick();
    }

    /**
     * Callbacks from this holder: one when the add-patient link is tapped, one after a patient is
     * chosen from the search or the recent list.
     */
    public interface AddPatientClickListener {
        void onAddPatientClick();

        void onPatientSelected();
    }
}
