/*
 * Shows the PAN card form and forwards each action to the injected presenter. injectComponent
 * fills the presenter, initializePresenter attaches this fragment as its view, and onViewCreated
 * creates the progress dialog and calls presenter.start, which loads saved data back through
 * showPanData. A picked image goes out through openImageSelectActivity and returns via
 * onActivityResult. Submit is validated locally before savePanDetails, and a successful save is
 * reported to the hosting activity through PanCardDetailListener. onDestroy detaches the view from
 * the presenter.
 */
package com.valderix.network.onboarding.panCard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.di.component.UploadDocumentComponent;

import java.io.File;

import javax.inject.Inject;

public class PanCardDetailFragment extends BaseFragment implements PanCardDetail.View {

    @BindView(R.id.edit_pan_card)
    EditText editPanCard;

    @BindView(R.id.txt_choose_pan_card)
    CustomFontTextView txtChoosePanCard;

    @BindView(R.id.checkbox_pan_already_submitted)
    CheckBox checkboxPanAlreadySubmitted;

    @BindView(R.id.checkbox_not_uploading_pan_card)
    CheckBox checkboxNotUploadingPanCard;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.frame_image_selected)
    FrameLayout frameImageSelected;

    @BindView(R.id.image_upload)
    ImageView imageUpload;

    @BindView(R.id.image_cancel)
    ImageView imageCancel;

    @Inject
    PanCardDetail.Presenter presenter;

    /**
     * Created in onViewCreated, so shouldProgressDialog only works after that point.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only when the host activity implements PanCardDetailListener; otherwise it stays null.
     */
    private PanCardDetailListener panCardDetailListener;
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
        return R.layout.fragment_pan_card_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait");
        // Called after the dialog exists because the presenter's first step shows progress through
        // shouldProgressDialog.
        presenter.start();
    }

    @Override
    public void onPanCardDetailSaved() {
        panCardDetailListener.onPanCardDetailsAdded();
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int addDocumentRequestCode) {
        startActivityForResult(intent, addDocumentRequestCode);
    }

    @Override
    public void addPanImage(MediaSRO mediaSRO) {
        txtChoosePanCard.setVisibility(View.GONE);
        frameImageSelected.setVisibility(View.VISIBLE);
        // Loads the picked file from local storage, while showPanData loads the saved image from
        // its path string with a different helper.
        RavenUtils.loadLocalImageThroughPicasso(getActivity(), new File(mediaSRO.getMediaPath()), imageUpload,R.drawable.ic_loading_healthfeed);
    }

    @Override
    public void showPanData(String panNumber, String imagePath, boolean consent) {
        editPanCard.setText(panNumber);
        // A null or empty imagePath shows the choose prompt instead of the image frame.
        if(!TextUtils.isEmpty(imagePath)) {
            frameImageSelected.setVisibility(View.VISIBLE);
            txtChoosePanCard.setVisibility(View.GONE);
            RavenUtils.loadImageThroughPicasso(getActivity(), imagePath, imageUpload, R.drawable.ic_loading_healthfeed);
        } else {
            frameImageSelected.setVisibility(View.GONE);
            txtChoosePanCard.setVisibility(View.VISIBLE);
        }
        // The consent value drives the not-uploading checkbox, whose state is sent back as consent
        // on submit.
        checkboxNotUploadingPanCard.setChecked(consent);
    }

    @Override
    public void shouldProgressDialog(boolean shouldShowProgress) {
        if(shouldShowProgress){
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are not forwarded, so the presenter only sees RESULT_OK data; super
        // still runs for every result.
        if(resultCode == Activity.RESULT_OK){
            presenter.onActivityResult(requestCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.txt_choose_pan_card)
    public void onTxtChoosePanCardClicked() {
        presenter.openImageSelectActivity();
    }

    @OnClick(R.id.btn_submit)
    public void onBtnSubmitClicked() {
        if(isDataValid()) {
            // imagePath is passed as null because the presenter picks the image itself, either the
            // newly picked media or the saved reference.
            presenter.savePanDetails(null, editPanCard.getText().toString(), checkboxNotUploadingPanCard.isChecked());
        }
    }

    @OnClick(R.id.image_cancel)
    public void onRemoveImageClicked(){
        // Clears only the newly picked image. A saved image reference in the presenter still
        // counts for hasImage and is reused on save.
        presenter.onImageRemoved();
        frameImageSelected.setVisibility(View.GONE);
        txtChoosePanCard.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once detached, presenter callbacks that finish later find no view and skip their UI
        // updates.
        presenter.dropView();
    }

    private boolean isDataValid(){
        // Rejects input when both the number and any image are missing and the "not
        // uploading" box is unchecked. For example, an empty number with a saved image and the box
        // unchecked passes.
        if((TextUtils.isEmpty(editPanCard.getText().toString()) && !presenter.hasImage()) && !checkboxNotUploadingPanCard.isChecked()){
            Toast.makeText(getActivity(), "Enter Pan card Details", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement PanCardDetailListener leaves the listener unset.
        if (activity instanceof PanCardDetailListener){
            panCardDetailListener = (PanCardDetailListener) activity;
        }
    }

    public interface PanCardDetailListener{
        void onPanCardDetailsAdded();
    }
}
