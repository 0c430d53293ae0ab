/*
 * Runs an upload screen for verification documents. start reads two user config flags, adjusts the
 * form, then fetches documents already on file and fills the degree, photo ID and mrn slots from
 * them, noting whether any is pending or rejected. Picker results replace a slot, keyed by request
 * code. continueTapped either checks that every slot is filled and uploads them as a chain, or,
 * after a review, uploads only newly picked media; each upload's success callback starts the next,
 * and the last one starts a pending-steps fetch and then an account-state fetch before reporting
 * success. takeView must come before start, because every view call is skipped while view is null.
 */
package com.valderix.network.onboarding.document;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.PendingNuxStepsResponse;
import com.valderix.network.data.response.UploadedDocumentsResponse;
import com.valderix.network.domain.GetAccountStateInformation;
import com.valderix.network.domain.GetPendingDocuments;
import com.valderix.network.domain.GetPendingSteps;
import com.valderix.network.domain.UploadMedia;
import com.valderix.network.domain.UploadVerficationDocument;
import com.valderix.network.imagePicker.ImagePickerActivity;
import com.valderix.network.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class UploadDocumentPresenter implements UploadDocument.Presenter {
	private UploadDocument.View view;
	/**
	 * Holds the degree, or the college ID for students, since both the "degree" and "collegeId"
	 * entries load into this slot.
	 */
	private MediaSRO degreeMediaSRO;
	private MediaSRO photoIdMediaSRO;
	private MediaSRO mrnMediaSRO;
	private Context context;
	private UploadVerficationDocument uploadVerficationDocument;
	private GetPendingDocuments getPendingDocuments;
	private GetPendingSteps getPendingSteps;
	private GetAccountStateInformation getAccountStateInformation;
	/**
	 * This and rejectedByValderix are set only from loaded document statuses and never cleared.
	 * Either one switches continueTapped to the review path, which uploads only newly picked
	 * media.
	 */
	private boolean pendingAtValderix;
	private boolean rejectedByValderix;
	/**
	 * Set by any picker result, whatever its request code.
	 */
	private boolean dataChanged;
	/**
	 * Zero-based index of the upload in progress, shown plus one. It is reset only when an upload
	 * fails.
	 */
	private int uploadCounter;
	private boolean mrRequired;
	private boolean student;
	/**
	 * Total shown in the progress text, set once in start.
	 */
	private int counter;

	public UploadDocumentPresenter(Context context, UploadVerficationDocument uploadVerficationDocument, GetPendingDocuments getPendingDocuments, GetPendingSteps getPendingSteps, GetAccountStateInformation getAccountStateInformation) {
		this.context = context;
		this.uploadVerficationDocument = uploadVerficationDocument;
		this.getPendingDocuments = getPendingDocuments;
		this.getPendingSteps = getPendingSteps;
		this.getAccountStateInformation = getAccountStateInformation;
	}

	@Override
	public void takeView(UploadDocument.View view) {
		this.view = view;
	}

	@Override
	public void dropView() {
		view = null;
	}

	@Override
	public void start(Bundle extras) {
		// A missing key leaves its flag at the default false. So with no "mrRequired" key, counter
		// becomes 2, but hideMrn is not called.
		Map<String, Boolean> userConfig = ImRegister.getAppInstance().getUserConfig();
		if(userConfig.containsKey("mrRequired")){
			mrRequired = userConfig.get("mrRequired");
			if(!mrRequired){
				if(view != null){
					view.hideMrn();
				}
			}
		}

		if(userConfig.containsKey("student")){
			student = userConfig.get("student");
			if(student){
				if(view != null){
					view.changeDegreeToCollegeId();
					view.hideMrn();
				}
			}
		}

		// Example: with mrRequired true, the dialog steps through 1/3, 2/3 and 3/3. Otherwise it
		// shows 1/2 and 2/2.
		counter = mrRequired ? 3 : 2;
		loadPendingDocuments();
	}

	private void loadPendingDocuments(){
		if (view != null)
			view.showProgressDialog("Please wait...");
		getPendingDocuments.getPendingDocuments(new BaseServiceRequest(), new GetPendingDocuments.GetPendingDocumentsCallback() {
			@Override
			public void onDataFetched(List<UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs> userVerificationDocs) {
				// With nothing on file, the blank form is shown and both review flags stay false,
				// so continueTapped takes the first-submission path.
				if(userVerificationDocs == null || userVerificationDocs.isEmpty()){
					if (view != null){
						view.hideProgressDialog();
						view.showMainView();
					}
				}else {
					loadDocumentsData(userVerificationDocs);
				}
			}

			@Override
			public void onError(String message) {
				// On error the form is still shown, so the user can attach documents by hand.
				if (view != null){
					view.hideProgressDialog();
					view.showMainView();
					view.showErrorMessage(message);
				}
			}
		});
	}

	private void loadDocumentsData(List<UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs> documentsResponse) {
		// A later entry of the same type replaces the earlier slot. A status sets its review flag
		// whatever the entry's type.
		for(UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs userVerificationDocs: documentsResponse){
			if("PAL".equalsIgnoreCase(userVerificationDocs.status)){
				pendingAtValderix = true;
			}else if("RTD".equalsIgnoreCase(userVerificationDocs.status)){
				rejectedByValderix = true;
			}
			if("degree".equalsIgnoreCase(userVerificationDocs.type)){
				degreeMediaSRO = new MediaSRO();
				degreeMediaSRO.setMediaPath(userVerificationDocs.path);
				degreeMediaSRO.setMediaType(userVerificationDocs.contentType);
				degreeMediaSRO.setMimeType(userVerificationDocs.mimeType);
				if(view != null){
					if("RTD".equalsIgnoreCase(userVerificationDocs.status)) {
						view.showDegreeRejected();
					}
					view.degreeAdded(degreeMediaSRO);
				}
			}else if("mrn".equalsIgnoreCase(userVerificationDocs.type)){
				// Like degree and govtId, the mrn slot gets a new instance for each entry.
				mrnMediaSRO = new MediaSRO();
				mrnMediaSRO.setMediaPath(userVerificationDocs.path);
				mrnMediaSRO.setMediaType(userVerificationDocs.contentType);
				mrnMediaSRO.setMimeType(userVerificationDocs.mimeType);
				if(view != null){
					if("RTD".equalsIgnoreCase(userVerificationDocs.status)) {
						view.showMrnRejected();
					}
					view.mrnImageAdded(mrnMediaSRO);
				}
			}else if("govtId".equalsIgnoreCase(userVerificationDocs.type)){
				photoIdMediaSRO = new MediaSRO();
				photoIdMediaSRO.setMediaPath(userVerificationDocs.path);
				photoIdMediaSRO.setMediaType(userVerificationDocs.contentType);
				photoIdMediaSRO.setMimeType(userVerificationDocs.mimeType);
				if(view != null){
					if("RTD".equalsIgnoreCase(userVerificationDocs.status)) {
						view.showGovtRejected();
					}
					view.photoIDAdded(photoIdMediaSRO);
				}
			} else if("collegeId".equalsIgnoreCase(userVerificationDocs.type)) {
				degreeMediaSRO = new MediaSRO();
				degreeMediaSRO.setMediaPath(userVerificationDocs.path);
				degreeMediaSRO.setMediaType(userVerificationDocs.contentType);
				degreeMediaSRO.setMimeType(userVerificationDocs.mimeType);
				if(view != null){
					if("RTD".equalsIgnoreCase(userVerificationDocs.status)) {
						view.showDegreeRejected();
					}
					view.degreeAdded(degreeMediaSRO);
				}
			}
		}

		// If entries carry both statuses, the rejected title wins over the pending one.
		if(rejectedByValderix){
			if (view != null)
				view.changeTitle("Upload documents for verification", "We've reviewed your documents and 1 or more of them do not comply with our verification guidelines. Kindly upload all necessary documents below and submit.");
		}else if(pendingAtValderix){
			if (view != null){
				view.changeButtonTitle("Proceed");
				view.changeTitle("Your profile is under verification", "Verifying profiles helps us ensure only doctors get access to GoodMD. We’ll notify you as soon as you’r profile is verified.");

			}
		}
		if (view != null){
			view.hideProgressDialog();
			view.showMainView();
		}
	}

	@Override
	public void onActivityResult(int requestCode, Intent data) {
		dataChanged = true;
		ArrayList<MediaSRO> mediaSROs = data.getParcelableArrayListExtra("media_list_extra");
		// These codes match the ones passed by addDegreeImage, addMrnImage and addPhotoIdImage.
		// Only the first returned item is used.
		switch (requestCode) {
			case 121:
				if (view != null)
					view.degreeAdded(mediaSROs.get(0));
				degreeMediaSRO = mediaSROs.get(0);
				break;

			case 615:
				if (view != null)
					view.mrnImageAdded(mediaSROs.get(0));
				mrnMediaSRO = mediaSROs.get(0);
				break;

			case 142:
				if (view != null)
					view.photoIDAdded(mediaSROs.get(0));
				photoIdMediaSRO = mediaSROs.get(0);
				break;
		}
	}

	@Override
	public void addDegreeImage() {
		// Request code 121 sends the picker result to the degree branch of onActivityResult.
		Intent intent = ImagePickerActivity.getStartIntent(context, 1, 10101);
		if (view != null)
			view.moveToNextScreenForResult(intent, 121);
	}

	@Override
	public void addMrnImage() {
		Intent intent = ImagePickerActivity.getStartIntent(context, 1, 10101);
		if (view != null)
			view.moveToNextScreenForResult(intent, 615);
	}

	@Override
	public void addPhotoIdImage() {
		Intent intent = ImagePickerActivity.getStartIntent(context, 1, 10101);
		if (view != null)
			view.moveToNextScreenForResult(intent, 142);
	}

	@Override
	public void continueTapped() {
		// First submission: all required slots must be filled and the chain starts with the photo
		// ID. After a review, only media marked new by isNewMedia is uploaded.
		if(!pendingAtValderix && !rejectedByValderix){
			if (isDataValid()) {
				uploadMediaAndPost(photoIdMediaSRO, "govtId");
			}
		}else {
			if(dataChanged){
				// Only the first new document is started here. Its success callback then chains to
				// any later new ones, so a new degree alone leads from degree to mrn.
				if(isNewMedia(photoIdMediaSRO)) {
					uploadMediaAndPost(photoIdMediaSRO, "govtId");
				}else if(isNewMedia(degreeMediaSRO)) {
					uploadMediaAndPost(degreeMediaSRO, student ? "collegeId" : "degree");
				}else if(isNewMedia(mrnMediaSRO)) {
						uploadMediaAndPost(mrnMediaSRO, "mrn");
				}else {
					if (view != null){
						RavenPreferences.setLastDocumentUpdateTime(context);
						view.documentsUploadedSuccessfully();
					}
				}
			}else {
				if (view != null){
					RavenPreferences.setLastDocumentUpdateTime(context);
					view.documentsUploadedSuccessfully();
				}
			}
		}

	}

	/**
	 * Each image is compressed before it is uploaded, and the media's own name is sent with it.
	 */
	private void uploadMediaAndPost(MediaSRO mediaSROs, String type) {
		if (view != null)
			view.showProgressDialog(String.format(Locale.getDefault(),"Uploading %d/%d...", (uploadCounter + 1), counter));
		String compressedPath = ImageUtils.compressImage(context, mediaSROs.getMediaPath());

		uploadVerficationDocument.uploadMedia(compressedPath, type, mediaSROs.getName(), new UploadMedia.UploadMediaCallback() {
			@Override
			public void onSuccess(String mimeType,String filpath, String contentType) {
				// Uploads go in order: govtId, then degree/collegeId, then mrn. After a review, a
				// document that was not picked again is skipped.
				boolean reviewed = pendingAtValderix || rejectedByValderix;
				// Trace for a first submission with mrRequired true: govtId succeeds and degree
				// starts (counter 1). Degree succeeds and mrn starts (counter 2). After mrn,
				// getPendingSteps runs. With mrRequired false, the chain stops after degree.
				if ("govtId".equals(type) && (!reviewed || isNewMedia(degreeMediaSRO))) {
					// The counter advances before the next upload starts, so the dialog reads
					// "Uploading 2/3...".
					uploadCounter++;
					uploadMediaAndPost(degreeMediaSRO, student ? "collegeId" : "degree");
				} else if (!"mrn".equals(type) && mrRequired && (!reviewed || isNewMedia(mrnMediaSRO))) {
					uploadCounter++;
					uploadMediaAndPost(mrnMediaSRO, "mrn");
				} else
					getPendingSteps();
			}

			@Override
			public void onError(String message) {
				// Resetting the counter means a retry through continueTapped shows 1 again.
				uploadCounter = 0;
				if (view != null){
					view.hideProgressDialog();
					view.showErrorMessage(message);
				}
			}
		});
	}


	private void getPendingSteps() {
		getPendingSteps.getPendingNexSteps(new BaseServiceRequest(), new GetPendingSteps.GetPendingNexStepsCallback() {
			@Override
			public void onDataFetched(PendingNuxStepsResponse response) {
				// The returned permissions and verification status are stored on the app instance
				// before the account-state fetch.
				ImRegister.getAppInstance().setIsNetworkAllowed(response.networkAllowed);
				ImRegister.getAppInstance().setIsGrowAllowed(response.growAllowed);
				ImRegister.getAppInstance().setVerificationStatus(null,response.networkVerifiedStatus);
				getAccountInformation();
			}

			@Override
			public void onError(String message) {
				// The documents are already uploaded, so a failed follow-up fetch still reports
				// success.
				reportUploadedAfterFailedFetch();
			}
		});
	}

	private void getAccountInformation() {
		getAccountStateInformation.getPendingNexSteps(new GetAccountStateInformation.GetAccountStateInformationCallBack() {
			@Override
			public void onDataFetched(String data) {
				// The raw account-state string is saved before success is reported.
				ImRegister.getAppInstance().saveAccountStateInformation(data);
				if (view != null){
					RavenPreferences.setLastDocumentUpdateTime(context);
					view.documentsUploadedSuccessfully();
				}
			}

			@Override
			public void onError(String message) {
				reportUploadedAfterFailedFetch();
			}
		});
	}

	/**
	 * Shared by both follow-up fetch failures: it closes the dialog, records the update time and
	 * reports success.
	 */
	private void reportUploadedAfterFailedFetch() {
		if (view != null){
			view.hideProgressDialog();
			RavenPreferences.setLastDocumentUpdateTime(context);
			view.documentsUploadedSuccessfully();
		}
	}

	/**
	 * Runs only on the first-submission path. The checks run in the order degree, photo ID, mrn,
	 * so only the first missing item is reported.
	 */
	private boolean isDataValid() {
		if (degreeMediaSRO == null) {
			if (view != null)
				view.showErrorMessage("Please attach your degree");
			return false;
		} else if (photoIdMediaSRO == null) {
			if (view != null)
				view.showErrorMessage("Please attach your government photo id");
			return false;
		} else if (mrRequired && mrnMediaSRO == null) {
			if (view != null)
				view.showErrorMessage("Please attach your mrn certificate");
			return false;
		} else {
			return true;
		}
	}

	private boolean isNewMedia(MediaSRO mediaSRO) {
		// Media counts as new only when it has a non-empty source. Slots filled from loaded
		// documents set only the path and the media and MIME types, never a source.
		return mediaSRO != null && !TextUtils.isEmpty(mediaSRO.getSource());
	}
}
