/*
 * Screen operations that ManageDetailPresenter drives: floating button icon and visibility, the
 * calendar toggle, and fragment switching by id.
 */
package com.valderix.presenter;

public interface ManageDetailView extends BaseView {

    void changeFabIconToPlus();

    void changeFabIconToAddPatient();

    void hideCalendarToggle();

    void showCalendarToggle();

    void hideFloatingButton();

    void showFloatingButton();

    void changeFragment(int fragmentId);

}
