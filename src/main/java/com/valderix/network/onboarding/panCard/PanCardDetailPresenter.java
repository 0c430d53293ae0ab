/*
 * Runs the PAN card screen. start fetches saved details and shows them, and saving either uploads
 * a newly picked image first or reuses the saved image reference. Two fields choose the save path:
 * mediaSRO, the picked image that onImageRemoved clears, and savedPanCardUrl, the panImage value
 * from the last fetch. A successful save marks the bank-account step done through
 * NuxBankAccountDone and then tells the view. Each callback checks for an attached view before
 * touching it, so work that finishes after dropView changes nothing on screen.
 */
package com.valderix.network.onboarding.panCard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.request.SavePanDetailsRequest;
import com.valderix.network.data.response.GetPanDetailResponse;
import com.valderix.network.data.response.SavePanDetailsResponse;
import com.valderix.network.domain.GetPanDetails;
import com.valderix.network.domain.NuxBankAccountDone;
import com.valderix.network.domain.SavePanDetails;
import com.valderix.network.domain.UploadPanCard;
import com.valderix.network.imagePicker.ImagePickerActivity;

import java.util.ArrayList;

public class PanCardDetailPresenter implements PanCardDetail.Presenter {

    private PanCardDetail.View view;

    private UploadPanCard uploadPanCard;
    private GetPanDetails getPanDetails;
    private SavePanDetails savePanDetails;
    private NuxBankAccountDone nuxBankAccountDone;

    /**
     * The image picked in this session; when saving, it takes priority over savedPanCardUrl.
     */
    private MediaSRO mediaSRO;
    /**
     * Sent as the image reference by savePanCardDetails when no new image was picked.
     */
    private String savedPanCardUrl = null;

    private Context context;

    public PanCardDetailPresenter(Context context, UploadPanCard uploadPanCard, GetPanDetails getPanDetails, SavePanDetails savePanDetails, NuxBankAccountDone nuxBankAccountDone) {
        this.context = context;
        this.uploadPanCard = uploadPanCard;
        this.getPanDetails = getPanDetails;
        this.savePanDetails = savePanDetails;
        this.nuxBankAccountDone = nuxBankAccountDone;
    }

    @Override
    public void start() {
        getPanDetails();
    }

    private void getPanDetails(){
        if(view != null){
            view.shouldProgressDialog(true);
        }
        getPanDetails.getPanDetails(new GetPanDetails.GetPanDetailsCallback() {
            @Override
            public void onDataFetched(GetPanDetailResponse getPanDetailResponse) {
                if(getPanDetailResponse != null && view != null){
                    // panImage is kept for saving again, while the response's url, passed to
                    // showPanData, is what the view displays.
                    savedPanCardUrl = getPanDetailResponse.panImage;
                    view.shouldProgressDialog(false);
                    view.showPanData(getPanDetailResponse.panNumber, getPanDetailResponse.url, getPanDetailResponse.consent);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null){
                    view.shouldProgressDialog(false);
                }
            }
        });
    }


    @Override
    public void savePanDetails(String imagePath, String panNUmber, boolean consent) {
        // Example: a picked image with a path leads to an upload and then a save with the returned
        // mediaId. With no picked image, or one with an empty path, the saved reference is sent as
        // it is, even when it is null.
        if(mediaSRO != null && !TextUtils.isEmpty(mediaSRO.getMediaPath())){
            uploadPanCardImage(mediaSRO.getMediaPath(), panNUmber, consent);
        } else {
            savePanCardDetails(savedPanCardUrl, panNUmber, consent);
        }
    }

    private void uploadPanCardImage(String imageUrl, String panNUmber, boolean consent){
        if(view != null){
            view.shouldProgressDialog(true);
        }
        uploadPanCard.uploadPanCard(imageUrl, new UploadPanCard.UploadPanCardCallback() {
            @Override
            public void onSuccess(String mediaId, String mediaPath, String mimeType) {
                if(view != null){
                    view.shouldProgressDialog(false);
                }
                // The uploaded image's mediaId, not its path, becomes the request's imagePath. The
                // save opens its own progress dialog right after this one closes.
                savePanCardDetails(mediaId, panNUmber, consent);
            }

            @Override
            public void onError(String errorMessage) {
                if(view != null){
                    view.shouldProgressDialog(false);
                    // The toast uses the presenter's context but appears only while a view is
                    // attached.
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void savePanCardDetails(String imageUrl, String panNUmber, boolean consent){
        if(view != null){
            view.shouldProgressDialog(true);
        }
        SavePanDetailsRequest request = new SavePanDetailsRequest();
        request.consent = consent;
        request.imagePath = imageUrl;
        request.panNum = panNUmber;
        savePanDetails.savePanDetails(request, new SavePanDetails.SavePanDetailsCallback() {
            @Override
            public void onDataFetched(SavePanDetailsResponse savePanDetailsResponse) {
                if(view != null){
                    view.shouldProgressDialog(false);
                    // The bank-account step is marked done before the view is told, and only when
                    // a view is attached.
                    setBankNuxDone();
                    view.onPanCardDetailSaved();
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null){
                    view.shouldProgressDialog(false);
                    Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void openImageSelectActivity() {
        // The picker's video option is turned off, and request code 1 here must match the check in
        // onActivityResult.
        Intent imageSelectIntent = ImagePickerActivity.getStartIntent(context, 1, 10101);
        imageSelectIntent.putExtra("showVideoOption", false);

        if(view != null) {
            view.moveToNextScreenForResult(imageSelectIntent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // 1 is the request code used for picking the PAN card image
        if(requestCode == 1){
            // A missing intent or an empty media list keeps any earlier pick in place.
            if(data == null)
                return;
            ArrayList<MediaSRO> mediaSROList = data.getParcelableArrayListExtra("media_list_extra");
            if(mediaSROList == null || mediaSROList.isEmpty()) {
                return;
            }
            // Only the first picked item is kept, even when the list holds more.
            mediaSRO = mediaSROList.get(0);
            if(view != null) {
                view.addPanImage(mediaSROList.get(0));
            }
        }
    }

    @Override
    public void onImageRemoved() {
        mediaSRO = null;
    }

    @Override
    public boolean hasImage() {
        // True when there is either a picked image with a non-empty path or a saved image
        // reference. For example, after onImageRemoved with savedPanCardUrl set, it still returns
        // true.
        return (mediaSRO != null && !TextUtils.isEmpty(mediaSRO.getMediaPath()) || !TextUtils.isEmpty(savedPanCardUrl));
    }

    private void setBankNuxDone(){
        // Sent with an empty BaseServiceRequest and no callback, so its outcome is not observed
        // here.
        nuxBankAccountDone.nuxBankAccountDone(new BaseServiceRequest());
    }

    @Override
    public void takeView(PanCardDetail.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        this.view = null;
    }
}
