/*
 * Tracks which screen id is shown, sets the floating button, its icon and the calendar toggle to
 * match, and chooses which activity the filter action opens. start reads redirect_screen_id, asks
 * the view to switch to that fragment, then applies the button state. updateCurrentFragment lets
 * the view report later switches, so filterTapped acts on the current id. Ids that match no case
 * leave the view as it is and open nothing.
 */
package com.valderix.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valderix.activity.AddExpenseActivity;
import com.valderix.activity.AddPaymentActivity;
import com.valderix.activity.AppointmentEditActivity;
import com.valderix.activity.PatientInfoEditActivity;
import com.valderix.database.DBAdapter;
import com.valderix.jsonparser.ParsingExecutor;
import com.valderix.utils.ApiController;

import javax.inject.Inject;

public class ManageDetailPresenter extends BasePresenterImpl<ManageDetailView> {

    @Inject
    DBAdapter dbAdapter;
    @Inject
    ParsingExecutor parsingExecutor;
    @Inject
    ApiController apiController;

    /**
     * Stays 0 until start finds the key or updateCurrentFragment is called; 0 matches no case
     * below.
     */
    private int currentFragmentId;

    ManageDetailPresenter(Context context) {
        super(context);
    }

    public void start(Bundle extras) {
        initializeFragment(extras);
        changeViewBasedOnFragment();
    }

    public void updateCurrentFragment(int id) {
        currentFragmentId = id;
        changeViewBasedOnFragment();
    }

    // Adjusts the floating button and calendar toggle for the shown screen id
    private void changeViewBasedOnFragment() {
        // Example: id 4 shows the calendar toggle and hides the button, while id 3 hides both.
        switch (currentFragmentId) {
            case 1:
            case 13:
                view.changeFabIconToPlus();
                view.hideCalendarToggle();
                view.showFloatingButton();
                break;
            case 5:
                view.changeFabIconToPlus();
                view.hideCalendarToggle();
                view.showFloatingButton();
                break;
            case 6:
                view.changeFabIconToAddPatient();
                view.hideCalendarToggle();
                view.showFloatingButton();
                break;
            case 4:
                view.showCalendarToggle();
                view.hideFloatingButton();
                break;
            case 3:
            case 7:
            case 11:
            case 15:
            case 17:
            case 18:
            case 19:
            case 20:
                view.hideCalendarToggle();
                view.hideFloatingButton();
                break;
        }
    }

    private void initializeFragment(Bundle extras) {
        // Without the key, the id keeps its prior value and changeFragment is not called.
        if (extras != null && extras.containsKey("redirect_screen_id")) {
            currentFragmentId = extras.getInt("redirect_screen_id");
            view.changeFragment(currentFragmentId);
        }
    }

    public void filterTapped(){

        Intent filterIntent = null;
        // Example: id 13 opens AppointmentEditActivity with source "Past Appointments", and id 7
        // leaves filterIntent null, so nothing opens.
        switch (currentFragmentId) {
            case 3:
            case 4:
            case 13:
                filterIntent = new Intent(baseContext, AppointmentEditActivity.class);
                filterIntent.putExtra("source", "Past Appointments");
                break;
            case 1:
                filterIntent = new Intent(baseContext, AddPaymentActivity.class);
                break;
            case 5:
                filterIntent = new Intent(baseContext, AddExpenseActivity.class);
                break;
            case 6:
                filterIntent = new Intent(baseContext, PatientInfoEditActivity.class);
                break;
            }

        if(filterIntent != null)
            view.moveToNextScreen(filterIntent, false);
    }

}
