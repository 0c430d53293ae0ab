/*
 * Shows the document-upload step and forwards every tap to the injected presenter, which answers
 * through the UploadDocument.View methods here. The presenter gets the view in
 * initializePresenter, starts with the fragment arguments once the view exists, and drops the view
 * in onDestroy. Picker results reach the presenter through onActivityResult only when they succeed
 * and carry data. Completion and skipping leave the screen through the host activity's listener.
 */
package com.valderix.network.onboarding.document;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.di.component.UploadDocumentComponent;

import java.io.File;

import javax.inject.Inject;

/**
 * Onboarding step where the doctor attaches the documents for verification. Each document row
 * shows the picked or uploaded image, and a rejected one shows its error line. The host must
 * implement UploadDocumentListener.
 */
public class UploadDocumentFragment extends BaseFragment implements UploadDocument.View {

    /**
     * View fields. Each document row has a hint, an add text, a preview image, an edit text, an
     * error line, its layout and a divider.
     */
    ImageView imageView3;
    BaselineGridTextView txtVwTitle;
    BaselineGridTextView txtVwDescription;
    CustomFontTextView txtVwHintMRN;
    ImageView imageVwMrnDoc;
    CustomFontTextView txtVwMrn;
    ImageView imageVwMrn;
    Space spaceMrn;
    CustomFontTextView txtVwMrnEdit;
    LinearLayout lnrLytMrn;
    View vWDividerMrn;
    CustomFontTextView txtVwHintdegree;
    ImageView imageVwDegreeDoc;
    ImageView imageVwDegree;
    Space spaceDegree;
    CustomFontTextView txtVwDegree;
    CustomFontTextView txtVwDegreeEdit;
    LinearLayout lnrLytDegree;
    View vWDividerDegree;
    CustomFontTextView txtVwHintPhotoId;
    ImageView imageVwPhotoIdDoc;
    ImageView imageVwPhotoId;
    Space spacePhotoId;
    CustomFontTextView txtVwPhotoId;
    CustomFontTextView txtVwPhotoIdEdit;
    LinearLayout lnrLytPhotoId;
    View vWDividerPhotoId;
    CircularProgressButton buttonContinue;
    Button txtVwLater;
    FrameLayout rootLayout;
    CustomFontTextView txtVwMrnError;
    CustomFontTextView txtVwDegreeError;
    CustomFontTextView txtVwPhotoIdError;

    @Inject
    UploadDocument.Presenter presenter;

    /**
     * Created in onViewCreated; the show and hide calls assume it exists by then.
     */
    private ProgressDialog progressDialog;
    /**
     * Set in onAttach from the host activity and used for both ways out of this step.
     */
    private UploadDocumentListener uploadDocumentListener;

    public interface UploadDocumentListener {
        void onDocumentsUploaded();

        void onDocumentUploadSkipped();
    }

    @Override
    protected void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    protected void injectComponent() {
        getComponent(UploadDocumentComponent.class).inject(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_upload_document;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        // The content stays hidden, but keeps its space, until the presenter calls showMainView.
        rootLayout.setVisibility(View.INVISIBLE);
        // Started last, so any view call the presenter makes at once finds the dialog and views
        // ready.
        presenter.start(getArguments());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener fails here with ClassCastException.
        uploadDocumentListener = (UploadDocumentListener) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are dropped here, so the presenter sees only
        // usable picks.
        if (resultCode == Activity.RESULT_OK && data != null) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    /**
     * Leaves through the activity's back handling rather than through the listener.
     */
    void onCloseClicked() {
        getActivity().onBackPressed();
    }

    /**
     * The add text and the edit text of a row both lead to the same presenter call, so replacing a
     * document takes the same path as adding it.
     */
    void onTxtVwMrnClicked() {
        presenter.addMrnImage();
    }

    void onTxtVwMrnEditClicked() {
        presenter.addMrnImage();
    }

    void onTxtVwDegreeProofClicked() {
        presenter.addDegreeImage();
    }

    void onTxtVwDegreeEditClicked() {
        presenter.addDegreeImage();
    }

    void onTxtVwPhotoIdClicked() {
        presenter.addPhotoIdImage();
    }

    void onTxtVwPhotoIdEditClicked() {
        presenter.addPhotoIdImage();
    }

    void onButtonContinueClicked() {
        presenter.continueTapped();
    }

    /**
     * Skipping bypasses the presenter and goes straight to the host.
     */
    void onTxtVwLaterClicked() {
        uploadDocumentListener.onDocumentUploadSkipped();
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the document's image in place of the "add" text. A server path is loaded from its
     * address, a picked one from the file.
     */
    private void showDocument(MediaSRO mediaSRO, ImageView imageView, View addView, View editView) {
        // A path beginning with http, including https, is loaded remotely, while a picked file
        // path is loaded from disk. A null path loads nothing, but the row still switches to the
        // image.
        String path = mediaSRO.getMediaPath();
        if (path != null && path.startsWith("http")) {
            RavenUtils.loadImageThroughPicasso(getActivity(), path, imageView, R.drawable.ic_loading_healthfeed);
        } else if (path != null) {
            RavenUtils.loadLocalImageThroughPicasso(getActivity(), new File(path), imageView, R.drawable.ic_loading_healthfeed);
        }
        // The row swaps to its filled state: the image and edit text are shown, and the add text
        // is removed from layout.
        imageView.setVisibility(View.VISIBLE);
        addView.setVisibility(View.GONE);
        editView.setVisibility(View.VISIBLE);
    }

    @Override
    public void degreeAdded(MediaSRO mediaSRO) {
        showDocument(mediaSRO, imageVwDegreeDoc, txtVwDegree, txtVwDegreeEdit);
    }

    @Override
    public void mrnImageAdded(MediaSRO mediaSRO) {
        showDocument(mediaSRO, imageVwMrnDoc, txtVwMrn, txtVwMrnEdit);
    }

    @Override
    public void photoIDAdded(MediaSRO mediaSRO) {
        showDocument(mediaSRO, imageVwPhotoIdDoc, txtVwPhotoId, txtVwPhotoIdEdit);
    }

    @Override
    public void showDegreeRejected() {
        // Shows only the error line; the row's image and texts are left as they are.
        txtVwDegreeError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMrnRejected() {
        txtVwMrnError.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGovtRejected() {
        txtVwPhotoIdError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMrn() {
        // GONE removes the registration row and its divider from layout, so the rows below close
        // up.
        lnrLytMrn.setVisibility(View.GONE);
        vWDividerMrn.setVisibility(View.GONE);
    }

    @Override
    public void changeDegreeToCollegeId() {
        // Only the hint text changes; the row still calls addDegreeImage.
        txtVwHintdegree.setText("College ID");
    }

    @Override
    public void changeTitle(String title, String description) {
        txtVwTitle.setText(title);
        txtVwDescription.setText(description);
    }

    @Override
    public void changeButtonTitle(String title) {
        buttonContinue.setText(title);
    }

    @Override
    public void showProgressDialog(String message) {
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }

    @Override
    public void showMainView() {
        rootLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showErrorMessage(String message) {
        // Shown as a toast through the base fragment.
        showToastMessage(message);
    }

    @Override
    public void documentsUploadedSuccessfully() {
        uploadDocumentListener.onDocumentsUploaded();
    }
}
