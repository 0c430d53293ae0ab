/*
 * Declares the callbacks a paged appointment list screen offers its presenter, adding progress,
 * list loading, accept and reject results, swipe-refresh control, an extra-actions popup, an empty
 * view and a load-more switch to BaseView.
 */
package com.valderix.presenter;

import android.view.View;

import com.valderix.bo.ApptSRO;
import com.valderix.bo.PatientSRO;

import java.util.List;

public interface UpcomingAppointmentView extends BaseView {

    void changeProgressVisibility(boolean isVisible);

    void loadDataIntoUi(boolean isForced, int startIndex);

    void setUpFeedView(List<ApptSRO> apptSROList);

    void showOrHideProgressDialog(boolean showProgressDialog);

    void appointmentSuccessfullyAccepted(int position);

    void appointmentSuccessfullyRejected(int position);

    void changeSwipeLayoutEnabled(boolean enabled);

    void stopRefreshing();

    void showAdditionActionPopUp(View view, PatientSRO patientSRO, ApptSRO apptSRO);

    void crossFadeEmptyView();

    String getAppointmentCategory();

    void loadMoreEnabled(boolean enabled);

}
