/*
 * Declares the two halves of the document-upload screen. The presenter takes taps and activity
 * results. It answers by calling the view to show each picked document, flag rejected ones,
 * relabel the screen, and report progress or completion.
 */
package com.valderix.network.onboarding.document;

import android.content.Intent;
import android.os.Bundle;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;

/**
 * Contract between UploadDocumentFragment and UploadDocumentPresenter: the degree (or college
 * id), medical registration and government photo id documents sent for verification.
 */
public interface UploadDocument {
    /**
     * Implemented by UploadDocumentFragment. moveToNextScreenForResult starts the given intent, so
     * its result comes back through Presenter.onActivityResult under the same requestCode.
     */
    interface View extends BaseView<Presenter> {
        void moveToNextScreenForResult(Intent intent, int requestCode);

        void degreeAdded(MediaSRO mediaSRO);

        void mrnImageAdded(MediaSRO mediaSRO);

        void photoIDAdded(MediaSRO mediaSRO);

        void showDegreeRejected();

        void showMrnRejected();

        void showGovtRejected();

        void hideMrn();

        void changeDegreeToCollegeId();

        void changeTitle(String title, String description);

        void changeButtonTitle(String title);

        void showProgressDialog(String message);

        void hideProgressDialog();

        void showMainView();

        void showErrorMessage(String message);

        /**
         * The fragment passes this on to its host activity as onDocumentsUploaded.
         */
        void documentsUploadedSuccessfully();
    }

    interface Presenter extends BasePresenter<View> {
        void start(Bundle extras);

        /**
         * Receives only RESULT_OK results, without the result code.
         */
        void onActivityResult(int requestCode, Intent data);

        void addDegreeImage();

        void addMrnImage();

        void addPhotoIdImage();

        void continueTapped();
    }
}
