/*
 * Pairs the view and presenter contracts for the PAN card details screen. The presenter loads and
 * saves the number, the consent flag and the card image. The view displays them, toggles a
 * progress dialog and starts the image picker, whose result comes back through
 * Presenter.onActivityResult.
 */
package com.valderix.network.onboarding.panCard;

import android.content.Intent;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.BasePresenter;
import com.valderix.network.BaseView;

public interface PanCardDetail {

    interface View extends BaseView<PanCardDetail.Presenter>{
        void moveToNextScreenForResult(Intent intent, int addDocumentRequestCode);
        void onPanCardDetailSaved();
        void addPanImage(MediaSRO mediaSRO);
        void showPanData(String panNumber, String imagePath, boolean consent);
        void shouldProgressDialog(boolean shouldShowProgress);
    }

    interface Presenter extends BasePresenter<PanCardDetail.View>{
        void start();
        void savePanDetails(String imagePath, String panNUmber, boolean consent);
        void openImageSelectActivity();
        void onActivityResult(int requestCode, Intent data);
        void onImageRemoved();
        boolean hasImage();
    }
}
