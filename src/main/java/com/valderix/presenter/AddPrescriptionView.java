package com.valderix.presenter;

import com.valderix.data.response.SearchMedicineResponse;

import java.util.List;

/**
 * What the chat prescription presenter drives on its screen.
 */
public interface AddPrescriptionView extends BaseView {
    void setPatientName(String name);

    void showSignature(String signatureUrl);

    void showMedicines(List<SearchMedicineResponse.Medicine> medicines);

    void showProgress(boolean show);

    /**
     * The prescription is stored and rendered; imageUrl is the picture to send in the chat.
     */
    void onPrescriptionUploaded(String imageUrl);
}
