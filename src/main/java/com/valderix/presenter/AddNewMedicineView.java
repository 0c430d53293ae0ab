/*
 * Callbacks from the medicine presenter: an error signal or the saved medicine's master id.
 */
package com.valderix.presenter;

public interface AddNewMedicineView extends BaseView {

    void onError();

    void addNewMedicineFromResponse(int medicineMasterId);
}
