/*
 * Builds a prescription as one scrolling list of collapsible sections: patient,
 * symptoms/findings/diagnosis, medicines and, unless opened from a visit record, instructions with
 * follow-up. Each section starts as a heading row, and tapping it inserts an editor row right
 * below it. Opening another section first closes the open editor through closeOtherTab. Closing an
 * editor copies its selection into the activity's fields (patient, keywords, medicines,
 * instructionsFollowUpSRO) and hands that selection to the presenter, and the show…AddedView
 * callbacks put a summary row in place of the heading. Searches, new-patient saves and the final
 * save or preview go through the injected presenter, whose callbacks update rows by index; save
 * and view both need a patient with an id and at least one keyword.
 */
package com.valderix.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.valderix.R;
import com.valderix.adapter.NewPrescriptionAdapter;
import com.valderix.bo.AddPatientResponse;
import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.PrescriptionGroupSRO;
import com.valderix.data.response.AddNewInstructionModel;
import com.valderix.data.response.AddPatientModel;
import com.valderix.data.response.AddSymptomsFindingsModel;
import com.valderix.data.response.FillPatientDetailsModel;
import com.valderix.data.response.InstructionsFollowUpSRO;
import com.valderix.data.response.NewBasePrescriptionModel;
import com.valderix.data.response.PrescriptionHeadingModel;
import com.valderix.data.response.SearchKeywordResponse;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.data.response.SelectedDataInstructionModel;
import com.valderix.data.response.SelectedDataKeywordsModel;
import com.valderix.data.response.SelectedDataMedicinesModel;
import com.valderix.data.response.SelectedDataPatientModel;
import com.valderix.data.response.SuggestMedicinesModel;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.presenter.NewAddPrescriptionPresenter;
import com.valderix.presenter.NewAddPrescriptionView;
import com.valderix.utils.Utils;
import com.valderix.view_holder.AddPatientHolder;
import com.valderix.view_holder.AddPatientLayoutHolder;
import com.valderix.view_holder.AddSymptomsHolder;
import com.valderix.view_holder.PrescriptionHeadingHolder;
import com.valderix.view_holder.SelectedDataInstructionHolder;
import com.valderix.view_holder.SelectedDataKeywordsHolder;
import com.valderix.view_holder.SelectedDataMedicinesHolder;
import com.valderix.view_holder.SelectedDataPatientHolder;
import com.valderix.view_holder.SuggestMedicinesHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * Acts as the presenter's view and as the single listener for every row holder, so all row events
 * come back here and are handled by adapter index. Section index n is always the list index of
 * that section's heading or summary, and an open editor sits at n + 1.
 */
@SuppressWarnings({"unchecked", "ConstantConditions"})
public class AddPrescriptionActivity extends BaseViewPresenterActivity<NewAddPrescriptionPresenter> implements
        NewAddPrescriptionView, PrescriptionHeadingHolder.PrescriptionHeadingClickListener, AddSymptomsHolder.SearchKeywordChangeListener, SuggestMedicinesHolder.SearchMedicineTextChangeListener, AddPatientHolder.AddPatientClickListener, AddPatientLayoutHolder.AddNewPatientClickListener, SelectedDataPatientHolder.SelectedPatientListener, SelectedDataMedicinesHolder.SelectedMedicineListener, SelectedDataInstructionHolder.SelectedInstructionListener, SelectedDataKeywordsHolder.SelectedKeywordsListener {

    @Inject
    NewPrescriptionAdapter newPrescriptionAdapter;

    @Inject
    LinearLayoutManager linearLayoutManager;

    @Inject
    NewAddPrescriptionPresenter newAddPrescriptionPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.cl_prescription)
    ConstraintLayout clPrescription;

    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerVw;

    @BindView(R.id.txt_view_prescription)
    CustomFontTextView txtViewPrescription;

    @BindView(R.id.txt_save_prescription)
    CustomFontTextView txtSavePrescription;

    @BindView(R.id.pBar)
    ProgressBar progBar;

    // Hold the last item returned by AddNewSympFindDiagActivity and AddNewMedicineActivity
    // respectively.
    SearchKeywordResponse.Addition addition;
    SearchMedicineResponse.Medicine medicine;

    // Start empty so the size checks in getSelectedView and the save buttons work before anything
    // is chosen; in record-visit mode they may be replaced by lists from the intent.
    List<SearchKeywordResponse.Addition> keywords = new ArrayList<>();
    List<SearchMedicineResponse.Medicine> medicines = new ArrayList<>();
    List<ApptSRO> recentPatientsList = new ArrayList<>();

    // Starts as a non-null instance, so getSelectedView(3) always forwards it to the presenter.
    InstructionsFollowUpSRO instructionsFollowUpSRO = new InstructionsFollowUpSRO();
    // Null until a patient comes from the intent, the picker or a successful add-patient response.
    PatientSRO patient;

    // Number of rows when no editor is open: 4 headings, or 3 in record-visit mode. Any larger
    // adapter count means an editor row is inserted somewhere.
    private int minimumHolderCount;

    // When true, the instructions section is not added, the patient cannot be reopened, and save
    // returns data to the caller instead of calling the server.
    private boolean isFromRecordVisit;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_new_add_prescription;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(newAddPrescriptionPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // May be null; the patient summary is only shown when this carries a non-empty id.
        patient = (PatientSRO) getIntent().getParcelableExtra("patientSRO");
        isFromRecordVisit = getIntent().getBooleanExtra("is_from_record_visit", false);
        // Replaces the injected layout manager with one bound to this activity; scrollToBottom
        // uses this same instance.
        linearLayoutManager = new LinearLayoutManager(this);

        recyclerVw.setLayoutManager(linearLayoutManager);

        newAddPrescriptionPresenter.getClinicList();

        ((SimpleItemAnimator) recyclerVw.getItemAnimator()).setSupportsChangeAnimations(false);

        // Headings are inserted at indexes that match the section numbers used by the switch in
        // onPrescriptionHeadingClicked and by getSelectedView.
        newPrescriptionAdapter.addItemAtPosition(new PrescriptionHeadingModel("Add Patient Details", false), 0);
        newPrescriptionAdapter.addItemAtPosition(new PrescriptionHeadingModel("Add Symptoms, Findings, Diagnosis", false), 1);
        newPrescriptionAdapter.addItemAtPosition(new PrescriptionHeadingModel("Suggest Medicine", false), 2);

        if (!isFromRecordVisit)
            newPrescriptionAdapter.addItemAtPosition(new PrescriptionHeadingModel("Instructions and Follow up Appointment", false), 3);

        newPrescriptionAdapter.setPrescriptionHeadingClickListener(this);
        newPrescriptionAdapter.setSearchKeywordChangeListener(this);
        newPrescriptionAdapter.setSearchMedicineTextChangeListener(this);
        newPrescriptionAdapter.setAddPatientClickListener(this);
        newPrescriptionAdapter.setAddNewPatientClickListener(this);
        newPrescriptionAdapter.setSelectedInstructionListener(this);
        newPrescriptionAdapter.setSelectedKeywordsListener(this);
        newPrescriptionAdapter.setSelectedMedicineListener(this);
        newPrescriptionAdapter.setSelectedPatientListener(this);

        // Captured after the headings are added and before any editor can be opened, so it is the
        // collapsed row count.
        minimumHolderCount = newPrescriptionAdapter.getItemCount();

        recyclerVw.setAdapter(newPrescriptionAdapter);

        // Bottom padding equal to the save button's height keeps the last rows from sitting
        // underneath that button.
        txtSavePrescription.getViewTreeObserver().addOnGlobalLayoutListener(() -> recyclerVw.setPadding(0, 0, 0, txtSavePrescription.getMeasuredHeight()));

        // The patient passed in, and the lists passed in by the caller in place of the empty
        // defaults, each get their section's summary right away.
        getSelectedView(0);
        // In record-visit mode the save button reads "ADD", and keywords or medicines passed by
        // the caller are shown as summaries straight away.
        if (isFromRecordVisit) {
            txtSavePrescription.setText("ADD");
            if (getIntent().getParcelableArrayListExtra("keywords") != null) {
                keywords = getIntent().getParcelableArrayListExtra("keywords");
                getSelectedView(1);
            }
            if (getIntent().getParcelableArrayListExtra("medicines") != null) {
                medicines = getIntent().getParcelableArrayListExtra("medicines");
                getSelectedView(2);
            }
        }
    }

    // Either collapses a section (isExpanded true) or opens its editor. Collapsing reads the
    // editor at position + 1 back into the fields, removes it and asks for a summary at position.
    // Opening first closes any other open editor.
    @Override
    public void onPrescriptionHeadingClicked(int position, boolean isExpanded) {

        if (position >= 0) {
            if (isExpanded) {
                getSelectedData(position + 1);
                newPrescriptionAdapter.removeItem(position + 1);
                getSelectedView(position);
            } else {
                // A count above the minimum means another editor is open. If that editor lies
                // above the tapped heading, removing it shifts the heading up one row. Example:
                // with the patient editor open at 1, the medicine heading is at 3; closeOtherTab
                // returns 1, and since 1 < 3 the position becomes 2, so the medicine editor is
                // inserted at 3.
                if (newPrescriptionAdapter.getItemCount() > minimumHolderCount) {
                    int positionOfExpandedView = closeOtherTab();
                    if(positionOfExpandedView < position) {
                        position--;
                    }
                }

                // After the adjustment, position equals the section number, so the switch can
                // choose the editor type by section. Positions above 3 open nothing.
                switch (position) {
                    case 0:
                        // The patient editor gets the current patient, the presenter's patient and
                        // clinic lists, and the recent-patient list; that list is refreshed later
                        // by setRecentPatientsData.
                        newPrescriptionAdapter.addItemAtPosition(new AddPatientModel(patient,
                                newAddPrescriptionPresenter.getPatientList(),
                                newAddPrescriptionPresenter.getClinicList(), recentPatientsList), position + 1);
                        break;
                    case 1:
                        newPrescriptionAdapter.addItemAtPosition(new AddSymptomsFindingsModel(this.keywords), position + 1);
                        break;
                    case 2:
                        newPrescriptionAdapter.addItemAtPosition(new SuggestMedicinesModel(this.medicines), position + 1);
                        break;
                    case 3:
                        newPrescriptionAdapter.addItemAtPosition(new AddNewInstructionModel(instructionsFollowUpSRO,isFromRecordVisit), position + 1);
                        break;
                }
            }
        }
    }

    // Finds the single open editor, saves its data, collapses the heading above it, removes the
    // editor and requests that section's summary. Returns the editor's old index. The caller must
    // first check that the item count is above minimumHolderCount.
    private int closeOtherTab() {
        // the expanded section sits right after the leading run of heading/selected-data rows
        int positionOfExpandedView = 0;
        // Counts the leading rows whose type is in the listed set of five; the first row with any
        // other type is taken as the open editor.
        for (NewBasePrescriptionModel item : newPrescriptionAdapter.getModelList()) {
            if (item.getType() == 694 || item.getType() == 454 || item.getType() == 209 || item.getType() == 460 || item.getType() == 876) {
                positionOfExpandedView++;
            } else {
                break;
            }
        }
        getSelectedData(positionOfExpandedView);

        // The row just above the editor is cast to a heading; it is marked collapsed and redrawn
        // before the editor is removed.
        PrescriptionHeadingModel headingModel = (PrescriptionHeadingModel) newPrescriptionAdapter.getModelAtPosition(positionOfExpandedView - 1);
        headingModel.setExpanded(false);
        newPrescriptionAdapter.notifyItemChanged(positionOfExpandedView - 1);

        newPrescriptionAdapter.removeItem(positionOfExpandedView);

        getSelectedView(positionOfExpandedView - 1);

        return positionOfExpandedView;
    }

    // Copies an editor's current selection into the activity fields, based on the row type at that
    // index; rows of any other type are ignored.
    private void getSelectedData(int position) {
        if (newPrescriptionAdapter.getModelAtPosition(position).getType() == 252) {
            AddSymptomsFindingsModel model = (AddSymptomsFindingsModel) newPrescriptionAdapter.getModelAtPosition(position);
            // The list is cleared before refilling, so closing the same editor twice does not
            // double the entries. The combined order is symptoms, then findings, then diagnosis.
            keywords.clear();
            keywords.addAll(model.selectedSymptoms);
            keywords.addAll(model.selectedFindings);
            keywords.addAll(model.selectedDiagnosis);
        } else if (newPrescriptionAdapter.getModelAtPosition(position).getType() == 396) {
            SuggestMedicinesModel model = (SuggestMedicinesModel) newPrescriptionAdapter.getModelAtPosition(position);
            medicines.clear();
            medicines.addAll(model.selectedMedicines);
        } else if (newPrescriptionAdapter.getModelAtPosition(position).getType() == 345) {
            AddPatientModel model = (AddPatientModel) newPrescriptionAdapter.getModelAtPosition(position);
            patient = model.selectedPatient;
        } else if (newPrescriptionAdapter.getModelAtPosition(position).getType() == 736) {
            AddNewInstructionModel model = (AddNewInstructionModel) newPrescriptionAdapter.getModelAtPosition(position);
            instructionsFollowUpSRO = model.selectedInstructions;
        }
    }

    // Forwards a section's data to the presenter only if there is something to show: a patient
    // with a non-empty id, or a non-empty keyword or medicine list. Empty sections keep their
    // plain heading.
    private void getSelectedView(int position) {

        if (position == 0) {
            if (patient != null && !TextUtils.isEmpty(patient.getId())) {
                newAddPrescriptionPresenter.patientAddedForPrescription(patient);
            }
        } else if (position == 1) {
            if (keywords != null && keywords.size() > 0) {
                newAddPrescriptionPresenter.keywordsAddedForPrescription(keywords);
            }
        } else if (position == 2) {
            if (medicines != null && medicines.size() > 0)
                newAddPrescriptionPresenter.medicinesAddedForPrescription(medicines);
        } else if (position == 3) {
            if (instructionsFollowUpSRO != null) {
                newAddPrescriptionPresenter.instructionsAddedForPrescription(instructionsFollowUpSRO);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    // Puts search results into the editor at the given index. Responses are dropped if that index
    // is now past the end or holds a row of another type, for example after the editor was closed.
    @Override
    public void updateSearchList(BaseResponseModel response, int position) {
        if (position < newPrescriptionAdapter.getItemCount()) {
            if (newPrescriptionAdapter.getModelAtPosition(position).getType() == 252) {
                AddSymptomsFindingsModel model = (AddSymptomsFindingsModel) newPrescriptionAdapter.getModelAtPosition(position);
                model.searchResult = (SearchKeywordResponse) response;
                newPrescriptionAdapter.notifyItemChanged(position);
            } else if (newPrescriptionAdapter.getModelAtPosition(position).getType() == 396) {
                SuggestMedicinesModel model = (SuggestMedicinesModel) newPrescriptionAdapter.getModelAtPosition(position);
                model.searchResult = (SearchMedicineResponse) response;
                newPrescriptionAdapter.notifyItemChanged(position);
            }
        }
    }

    // On success the patient section collapses with the new patient, and that patient is stored
    // through the presenter. On failure the server's status message is shown and row 1 is redrawn.
    @Override
    public void onAddPatientResponse(BaseResponseModel response) {
        AddPatientResponse addPatientResponse = (AddPatientResponse) response;
        if (addPatientResponse.patientSRO != null) {
            PrescriptionHeadingModel model = (PrescriptionHeadingModel) newPrescriptionAdapter.getModelAtPosition(0);
            model.setExpanded(false);
            newPrescriptionAdapter.notifyItemChanged(0);
            // The patient is assigned before the collapse call, so getSelectedView(0) within it
            // sees the new patient.
            patient = addPatientResponse.patientSRO;
            onPrescriptionHeadingClicked(0, true);
            newAddPrescriptionPresenter.addPatientInDB(patient);
        } else {
            Utils.showToast(this, addPatientResponse.status.getMessage());
            newPrescriptionAdapter.notifyItemChanged(1);
        }
    }

    @Override
    public void onSearchKeywordChange(String keyword, String additionType) {
        newAddPrescriptionPresenter.getSuggestionsFromAPI(keyword, additionType);
    }

    // Opens the detail screen for the tapped keyword; the edited item returns through
    // onActivityResult with request code 787.
    @Override
    public void onAdditionClick(SearchKeywordResponse.Addition addition) {
        Intent i = new Intent(this, AddNewSympFindDiagActivity.class);
        i.putExtra("addition", addition);
        startActivityForResult(i, 787);
    }

    @Override
    public void onSearchMedicineTextChange(String keyword) {
        newAddPrescriptionPresenter.getMedicinesFromAPI(keyword);
    }

    // Opens the detail screen for the tapped medicine; the edited item returns through
    // onActivityResult with request code 85.
    @Override
    public void onMedicineClick(SearchMedicineResponse.Medicine medicine) {
        Intent i = new Intent(this, AddNewMedicineActivity.class);
        i.putExtra("medicine", medicine);
        startActivityForResult(i, 85);
    }

    @Override
    public void scrollToBottom() {
        // Targets the item count, so the list scrolls to its end.
        linearLayoutManager.smoothScrollToPosition(recyclerVw, null, newPrescriptionAdapter.getItemCount());
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned item is applied only if the matching editor is open at its fixed index: the
        // medicine editor at 3 (under heading 2) and the keyword editor at 2 (under heading 1).
        // This holds because opening the detail screen requires that editor to be open, and only
        // one editor is open at a time.
        if (requestCode == 85) {
            if (resultCode == RESULT_OK) {
                medicine = data.getParcelableExtra("medicine");
                if (newPrescriptionAdapter.getModelAtPosition(3).getType() == 396) {
                    SuggestMedicinesModel model = (SuggestMedicinesModel) newPrescriptionAdapter.getModelAtPosition(3);
                    // Any entry the list treats as equal is removed before the add. An edited item
                    // therefore replaces its old copy and moves to the end, and the list gets no
                    // duplicate.
                    if (model.selectedMedicines.contains(medicine))
                        model.selectedMedicines.remove(medicine);

                    model.selectedMedicines.add(medicine);
                    newPrescriptionAdapter.notifyItemChanged(3);
                }
            }
        } else if (requestCode == 787) {
            if (resultCode == RESULT_OK) {
                addition = data.getParcelableExtra("addition");

                if (newPrescriptionAdapter.getModelAtPosition(2).getType() == 252) {
                    AddSymptomsFindingsModel model = (AddSymptomsFindingsModel) newPrescriptionAdapter.getModelAtPosition(2);
                    // The returned item is sorted into a list by its type string, which must be
                    // exactly "Symptom", "Finding" or "Diagnosis"; any other value adds nothing.
                    if (addition.type.equals("Symptom")) {
                        if (model.selectedSymptoms.contains(addition))
                            model.selectedSymptoms.remove(addition);
                        model.selectedSymptoms.add(addition);
                        newPrescriptionAdapter.notifyItemChanged(2);
                    } else if (addition.type.equals("Finding")) {
                        if (model.selectedFindings.contains(addition))
                            model.selectedFindings.remove(addition);
                        model.selectedFindings.add(addition);
                        newPrescriptionAdapter.notifyItemChanged(2);
                    } else if (addition.type.equals("Diagnosis")) {
                        if (model.selectedDiagnosis.contains(addition))
                            model.selectedDiagnosis.remove(addition);
                        model.selectedDiagnosis.add(addition);
                        newPrescriptionAdapter.notifyItemChanged(2);
                    }
                }
            }
        }
    }

    // Replaces the patient picker under heading 0 with a blank new-patient form. The row count
    // stays the same, so the minimum-count checks still see one open editor.
    @Override
    public void onAddPatientClick() {
        newPrescriptionAdapter.removeItem(1);
        FillPatientDetailsModel fillPatientDetailsModel = new FillPatientDetailsModel();
        fillPatientDetailsModel.clinicList = newAddPrescriptionPresenter.getClinicList();
        newPrescriptionAdapter.addItemAtPosition(fillPatientDetailsModel, 1);
    }

    @Override
    public void onPatientSelected() {
        onPrescriptionHeadingClicked(0, true);
    }

    @Override
    public void onSavePatientClick(PatientSRO patient) {
        // The outcome comes back through onAddPatientResponse.
        newAddPrescriptionPresenter.hitAddPatientRequest(patient);
    }

    @Override
    public void onCancelClicked() {
        newPrescriptionAdapter.removeItem(1);
        // Restores the picker with the current selection.
        newPrescriptionAdapter.addItemAtPosition(new AddPatientModel(patient,
                newAddPrescriptionPresenter.getPatientList(),
                newAddPrescriptionPresenter.getClinicList(), recentPatientsList), 1);
    }

    // These four callbacks replace the row at the section's index with a summary row. Each one
    // does nothing when given null or an empty list, so the heading stays.
    @Override
    public void showPatientAddedView(PatientSRO patientSRO) {
        if (patientSRO != null) {
            newPrescriptionAdapter.removeItem(0);
            newPrescriptionAdapter.addItemAtPosition(new SelectedDataPatientModel(patientSRO), 0);
        }
    }

    @Override
    public void showKeywordsAddedView(List<SearchKeywordResponse.Addition> keywords) {
        if (keywords != null && keywords.size() > 0) {
            newPrescriptionAdapter.removeItem(1);
            newPrescriptionAdapter.addItemAtPosition(new SelectedDataKeywordsModel(keywords), 1);
        }
    }

    @Override
    public void showMedicinesAddedView(List<SearchMedicineResponse.Medicine> medicines) {
        if (medicines != null && medicines.size() > 0) {
            newPrescriptionAdapter.removeItem(2);
            newPrescriptionAdapter.addItemAtPosition(new SelectedDataMedicinesModel(medicines), 2);
        }
    }

    @Override
    public void showInstructionsAddedView(InstructionsFollowUpSRO instructionsFollowUpSRO) {
        if (instructionsFollowUpSRO != null) {
            newPrescriptionAdapter.removeItem(3);
            newPrescriptionAdapter.addItemAtPosition(new SelectedDataInstructionModel(instructionsFollowUpSRO), 3);
        }
    }

    // Hides the spinner and shows both action buttons again after a save or preview request.
    @Override
    public void hideProgressBar() {
        progBar.setVisibility(View.GONE);
        txtSavePrescription.setVisibility(View.VISIBLE);
        txtViewPrescription.setVisibility(View.VISIBLE);
    }

    // Keeps the list for later pickers and also updates the picker if it is open now (row 1 with
    // the patient editor type).
    @Override
    public void setRecentPatientsData(List<ApptSRO> apptSROs) {
        this.recentPatientsList = apptSROs;
        if (newPrescriptionAdapter.getModelAtPosition(1).getType() == 345) {
            AddPatientModel addPatientModel = (AddPatientModel) newPrescriptionAdapter.getModelAtPosition(1);
            addPatientModel.recentPatientsList = recentPatientsList;
            newPrescriptionAdapter.notifyItemChanged(1);
        }

    }

    @Override
    public void showPrescription(String urlString) {
        startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(urlString)), "Choose Viewer"));

        progBar.setVisibility(View.GONE);

        txtSavePrescription.setVisibility(View.VISIBLE);
        txtViewPrescription.setVisibility(View.VISIBLE);


    }

    // Returns the saved prescription group to the calling screen as RESULT_OK and closes this
    // screen.
    @Override
    public void setPrescriptionGroupSRO(PrescriptionGroupSRO prescriptionGroupSRO) {
        Intent result = new Intent(this,PatientDetailActivity.class);
        result.putExtra("prescriptionGroupSRO", prescriptionGroupSRO);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    // Tapping a summary reopens its editor: any open editor is closed, the section is opened as if
    // its heading was tapped, and then the summary row is replaced by an expanded heading. The
    // order matters, because the editor must be inserted while the summary still holds that index.
    @Override
    public void onSelectedInstructionClicked() {
        if (newPrescriptionAdapter.getItemCount() > minimumHolderCount) {
            closeOtherTab();
        }
        onPrescriptionHeadingClicked(3, false);
        newPrescriptionAdapter.removeItem(3);
        newPrescriptionAdapter.addItemAtPosition(new PrescriptionHeadingModel("Instructions and Follow up Appointment", true), 3);

    }

    @Override
    public void onSelectedKeywordsClicked() {
        if (newPrescriptionAdapter.getItemCount() > minimumHolderCount) {
            closeOtherTab();
        }
        onPrescriptionHeadingClicked(1, false);
        newPrescriptionAdapter.removeItem(1);
        newPrescriptionAdapter.addItemAtPosition(new PrescriptionHeadingModel("Add Symptoms, Findings, Diagnosis", true), 1);
    }

    @Override
    public void onSelectedMedicineClicked() {
        if (newPrescriptionAdapter.getItemCount() > minimumHolderCount) {
            closeOtherTab();
        }
        onPrescriptionHeadingClicked(2, false);
        newPrescriptionAdapter.removeItem(2);
        newPrescriptionAdapter.addItemAtPosition(new PrescriptionHeadingModel("Suggest Medicine", true), 2);
    }

    @Override
    public void onSelectedPatientClicked() {
        // In record-visit mode the patient summary ignores taps, so the patient cannot be changed.
        if(!isFromRecordVisit) {
            if (newPrescriptionAdapter.getItemCount() > minimumHolderCount) {
                closeOtherTab();
            }
            onPrescriptionHeadingClicked(0, false);
            newPrescriptionAdapter.removeItem(0);
            newPrescriptionAdapter.addItemAtPosition(new PrescriptionHeadingModel("Add Patient Details", true), 0);
        }
    }

    // Closes any open editor first so its unsaved selection reaches the fields before they are
    // checked. Needs a patient with an id and at least one keyword; medicines and instructions are
    // optional.
    public void onTxtSavePrescriptionClicked() {
        if (newPrescriptionAdapter.getItemCount() > minimumHolderCount) {
            closeOtherTab();
        }
        if (patient != null && !TextUtils.isEmpty(patient.getId())) {
            if (keywords != null && keywords.size() > 0) {

                if(isFromRecordVisit) {
                    // Record-visit mode returns the presenter's result intent to the caller and
                    // makes no server call.
                    setResult(Activity.RESULT_OK, newAddPrescriptionPresenter.getRecordVisitIntentForResult());
                    finish();
                } else {
                    // The buttons change to the spinner only when the presenter reports that a
                    // request was sent; they come back through hideProgressBar or
                    // showPrescription.
                    boolean isHit = newAddPrescriptionPresenter.addPrescriptionForPatient();
                    if (isHit) {
                        newAddPrescriptionPresenter.attemptCreateAppointment();
                        txtViewPrescription.setVisibility(View.INVISIBLE);
                        txtSavePrescription.setVisibility(View.INVISIBLE);
                        progBar.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                Utils.showToast(this, "Please fill any of the symptom, finding or diagnosis");
            }
        } else {
            Utils.showToast(this, "Please Select a Patient");
        }
    }

    // Uses the same close-then-check steps as save, but asks the presenter for a preview, which
    // arrives through showPrescription.
    public void onTxtViewPrescriptionClicked() {
        if (newPrescriptionAdapter.getItemCount() > minimumHolderCount) {
            closeOtherTab();
        }
        if (patient != null && !TextUtils.isEmpty(patient.getId())) {
            if (keywords != null && keywords.size() > 0) {
                boolean isHit = newAddPrescriptionPresenter.viewPrescriptionForPatient();
                if (isHit) {
                    txtViewPrescription.setVisibility(View.INVISIBLE);
                    txtSavePrescription.setVisibility(View.INVISIBLE);
                    progBar.setVisibility(View.VISIBLE);
                }
            } else {
                Utils.showToast(this, "Please fill any of the symptom, finding or diagnosis");
            }
        } else {
            Utils.showToast(this, "Please select a patient");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Handles the toolbar's up arrow, enabled in onCreate, as a back press.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
