/*
 * Fetches user verification documents with a BaseServiceRequest; the callback gets the nested
 * UserVerificationDocs list from the uploaded-documents response, or an error message.
 */
package com.valderix.network.domain;

import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.response.UploadedDocumentsResponse;

import java.util.List;

public interface GetPendingDocuments {

	public interface GetPendingDocumentsCallback {
		void onDataFetched(List<UploadedDocumentsResponse.Data.UploadedDocuments.UserVerificationDocs> userVerificationDocs);

		void onError(String error);
	}

	void getPendingDocuments(BaseServiceRequest baseServiceRequest, GetPendingDocumentsCallback getPendingDocumentsCallback);
}
