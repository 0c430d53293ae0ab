/*
 * Declares the screen-side callbacks for building a prescription, on top of BaseView. A presenter
 * pushes a patient, medicines, keywords, instructions and a prescription group back through it,
 * hands over raw responses for the add-patient call and for searches, and hides the progress
 * indicator.
 */
package com.valderix.presenter;

import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;
import com.valderix.bo.PrescriptionGroupSRO;
import com.valderix.data.response.InstructionsFollowUpSRO;
import com.valderix.data.response.SearchKeywordResponse;
import com.valderix.data.response.SearchMedicineResponse;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

public interface NewAddPrescriptionView extends BaseView {
	public void showPrescription(String messageString);	
	public void setRecentPatientsData(List<ApptSRO> apptSROList);
	public void setPrescriptionGroupSRO(PrescriptionGroupSRO prescriptionGroupSRO);
	public void showPatientAddedView(PatientSRO patient);
	public void showMedicinesAddedView(List<SearchMedicineResponse.Medicine> medicinesAdded);
	public void showKeywordsAddedView(List<SearchKeywordResponse.Addition> keywordsAdded);
	public void showInstructionsAddedView(InstructionsFollowUpSRO addedInstructionsAndfollowUps);
	public void onAddPatientResponse(BaseResponseModel baseResponseModel);
	/**
	 * One method serves every search result, so callId is the only argument that separates one
	 * search from another.
	 */
	public void updateSearchList(BaseResponseModel baseSearchResult, int callId);
	public void hideProgressBar();


}
