/*
 * Callbacks TreatmentSettingsPresenter uses to drive the treatment settings screen: search
 * suggestions, the activated list, additions, removals, the edit and delete dialogs, and a
 * progress bar.
 */
package com.valderix.presenter;

import com.valderix.bo.ActivatedTreatmentResponse;
import com.valderix.bo.SearchTreatmentResponse;

import java.util.List;

public interface TreatmentSettingsView extends BaseView{
    void refineTreatmentData(List<SearchTreatmentResponse.Data.HealthCorpusResponseDTOs> healthCorpusResponseDTOs);

    void loadActivatedTreatments(List<ActivatedTreatmentResponse.Data.UserTreatmentMappings> userTreatmentMappings);

    void addTreatment(List<ActivatedTreatmentResponse.Data.UserTreatmentMappings> updatedTreatments);

    /**
     * Takes no argument; the presenter calls it after a successful delete reply, so the view must
     * keep track of which row to remove.
     */
    void removeTreatment();

    void showTreatmentEditDialog(ActivatedTreatmentResponse.Data.UserTreatmentMappings editTreatmentMap);

    void showConfirmDialogForDelete(ActivatedTreatmentResponse.Data.UserTreatmentMappings deleteTreatmentMap);

    void changeProgressBarVisibility(boolean visible);
}
