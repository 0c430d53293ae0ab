/*
 * Shows the settings screen and restores the caller-id switch and the default home-screen spinner
 * from AppPreferences when its view is created. Both controls are written back whenever they
 * change. Taps on settings rows and sync icons go through one switch in onClick to
 * SettingsPresenter, which is filled in by injectComponent and handed this view in
 * initializePresenter. The presenter reports back through the SettingsView callbacks: navigation
 * intents are started from here, and subscription data fills the current-plan fields and a list of
 * future-plan rows, each bound through FuturePlanViewHolder. Both data callbacks drop their input
 * when the fragment is not visible.
 */
package com.valderix.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.valderix.bo.UserSubscriptionSRO;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.presenter.SettingsPresenter;
import com.valderix.presenter.SettingsView;
import com.valderix.utils.AppPreferences;

import java.util.List;

import javax.inject.Inject;

public class SettingsFragment extends BaseViewPresenterFragment<SettingsPresenter> implements SettingsView {
    @BindView(R.id.lnr_lyt_lyb_account)
    LinearLayout lnrLytLybAccount;
    @BindView(R.id.lnr_lyt_password)
    LinearLayout lnrLytPassword;
    @BindView(R.id.txt_vw_receive_call_sms)
    CustomFontTextView txtVwCallerId;
    @BindView(R.id.switch_caller_id)
    SwitchCompat switchCallerID;
    @BindView(R.id.rel_lyt_caller_id)
    RelativeLayout relLytCallerId;

    @BindView(R.id.lnr_lyt_clinics)
    LinearLayout lnrLytClinics;
    @BindView(R.id.lnr_lyt_holidays)
    LinearLayout lnrLytHolidays;
    @BindView(R.id.lnr_lyt_communication)
    LinearLayout lnrLytCommunication;
    @BindView(R.id.imavw_sync_consultants)
    ImageView imaVwSyncConsultants;
    @BindView(R.id.lnr_lyt_consultants)
    LinearLayout lnrLytConsultants;
    @BindView(R.id.lnr_lyt_public)
    LinearLayout lnrLytPublic;
    @BindView(R.id.lnr_lyt_private)
    LinearLayout lnrLytPrivate;

    @BindView(R.id.txtvw_medicines)
    CustomFontTextView txtVwMedicines;
    @BindView(R.id.imavw_sync_medicines)
    ImageView imaVwSyncMedicines;
    @BindView(R.id.rel_lyt_prescriptions)
    RelativeLayout relLytPrescription;
    @BindView(R.id.txtvw_medicine_groups)
    CustomFontTextView txtVwMedicineGroups;
    @BindView(R.id.imavw_sync_medicine_groups)
    ImageView imaVwSyncMedicineGroups;
    @BindView(R.id.rel_lyt_medicine_groups)
    RelativeLayout relLytMedicineGroups;

    @BindView(R.id.lnr_lyt_signature)
    LinearLayout lnrLytSignature;

    @BindView(R.id.txtvw_current_plan)
    CustomFontTextView txtVwCurrentPlan;
    @BindView(R.id.txtvw_current_expires)
    CustomFontTextView txtVwCurrentExpires;
    @BindView(R.id.txtvw_current_sms_count)
    CustomFontTextView txtVwCurrentSmsCount;
    @BindView(R.id.gridlyt_current)
    GridLayout gridLytCurrent;
    @BindView(R.id.lnr_lyt_future_plans)
    LinearLayout lnrLytFuturePlans;

    @BindView(R.id.txtvw_homescreen)
    CustomFontTextView txtVwHomescreen;
    @BindView(R.id.spinner_clinic)
    Spinner spinnerClinic;
     @BindView(R.id.img_down_arrow_speciality)
    ImageView imgVwDownArrowSpeciality;

    @BindView(R.id.rel_lyt_homescreen)
    RelativeLayout relytHomeScreen;

    @BindView(R.id.txtvw_app_version)
    CustomFontTextView txtVwAppVersion;


    /**
     * Null until injectComponent has run, so initializePresenter and every click handler depend on
     * that call coming first.
     */
    @Inject
    SettingsPresenter settingsPresenter;

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_settings;
    }

    @Override
    public void initializePresenter() {
        // Hands the presenter and this view to the base class; settingsPresenter must already be
        // injected here, otherwise null is passed.
        super.initializePresenter(settingsPresenter, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setAppVersion();

        // Restores the switch from the stored option. The checked-change handler fires only on a
        // real change, and then writes back the value just read.
        switchCallerID.setChecked(AppPreferences.getCallerIdOption(getContext()));

        int defaultSelectedSelectedScreen = AppPreferences.getDefaultSelectedHomeScreen(getContext());

        // The stored number is used directly as a zero-based spinner position; an item-selected
        // callback for it stores the same position again.
        spinnerClinic.setSelection(defaultSelectedSelectedScreen);



    }

    /**
     * Reads versionName from this app's own package info. A null or empty name, or a failed
     * lookup, hides the label with GONE so it takes no space instead of showing a bare "Version ".
     */
    private void setAppVersion() {

        try {
            String appversion = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            if(!TextUtils.isEmpty(appversion))
            {
                txtVwAppVersion.setText("Version " + appversion);
            }
            else{
                txtVwAppVersion.setVisibility(View.GONE);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The exception is only logged; the label is still hidden, so the screen carries on
            // without a version line.
            e.printStackTrace();

            txtVwAppVersion.setVisibility(View.GONE);
        }

    }

    /**
     * Each id listed here gets a click listener that lands in this one method, so a new clickable
     * row needs both an id in this list and a case below.
     */
    @OnClick({R.id.lnr_lyt_lyb_account, R.id.lnr_lyt_password, R.id.rel_lyt_caller_id, R.id.lnr_lyt_clinics, R.id.lnr_lyt_holidays,
            R.id.imavw_sync_consultants, R.id.lnr_lyt_consultants, R.id.lnr_lyt_private, R.id.imavw_sync_medicines,
            R.id.rel_lyt_prescriptions, R.id.imavw_sync_medicine_groups, R.id.rel_lyt_medicine_groups, R.id.lnr_lyt_signature,
            R.id.gridlyt_current
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lnr_lyt_lyb_account:
                settingsPresenter.accountSettingsClicked();
                break;
            case R.id.lnr_lyt_password:
                settingsPresenter.changePasswordClicked();
                break;
            case R.id.rel_lyt_caller_id:
                // Tapping anywhere on the caller-id row flips the switch. Saving happens in
                // onCallerIdChecked, which the switch's listener calls on every change, so this
                // branch never writes preferences itself.
                switchCallerID.setChecked(!switchCallerID.isChecked());
                break;
            case R.id.lnr_lyt_clinics:
                settingsPresenter.clinicSettingsClicked();
                break;
            case R.id.lnr_lyt_holidays:
                settingsPresenter.holidaySettingsClicked();
                break;
            // The sync icon asks the presenter for a server sync, while the row beside it opens
            // that section's settings; the same split holds for medicines and medicine groups.
            case R.id.imavw_sync_consultants:
                settingsPresenter.syncConsultantsWithServer();
                break;
            case R.id.lnr_lyt_consultants:
                settingsPresenter.consultantSettingsClicked();
                break;
            case R.id.lnr_lyt_private:
                settingsPresenter.consultationSettingsClicked();
                break;
            case R.id.imavw_sync_medicines:
                settingsPresenter.syncMedicinesWithServer();
                break;
            case R.id.rel_lyt_prescriptions:
                settingsPresenter.medicineSettingsClicked();
                break;
            case R.id.imavw_sync_medicine_groups:
                settingsPresenter.syncMedicineGroupsWithServer();
                break;
            case R.id.rel_lyt_medicine_groups:
                settingsPresenter.medicineGroupSettingsClicked();
                break;
            case R.id.lnr_lyt_signature:
                settingsPresenter.signatureSettingsClicked();
                break;
            case R.id.gridlyt_current:
                break;
        }
    }

    /**
     * Persists every change of the switch, whether it comes from a direct tap or from the row
     * toggle in onClick.
     */
    @OnCheckedChanged(R.id.switch_caller_id)
    public void onCallerIdChecked(boolean isChecked) {
        AppPreferences.setCallerIdOption(getContext(), isChecked);
    }

    /**
     * Stores the raw spinner position, which onViewCreated reads back as the initial selection.
     * The order of the spinner's items therefore fixes what each stored number means.
     */
    @OnItemSelected(R.id.spinner_clinic)
    public void onDefaultPageSelected(int position){
        AppPreferences.setDefaultSelectedHomeScreen(position,getContext());
    }

    /**
     * Starts the presenter's navigation intent from this fragment's host activity.
     */
    @Override
    public void moveToNextScreen(Intent intent, boolean shouldFinish) {
        startActivity(intent);
    }

    @Override
    public void setSubscriptionData(UserSubscriptionSRO.CurrentPlan currentPlan, int smsCount) {
        // isVisible is false once the fragment is hidden or detached or its view is gone, so a
        // result arriving after the user leaves is dropped instead of being written into views
        // that unbind may have nulled.
        if (!isVisible())
            return;

        txtVwCurrentPlan.setText(currentPlan.name);
        txtVwCurrentExpires.setText(currentPlan.endTime);
        // smsCount is shown as its decimal string, so 250 becomes "250". Passing the int straight
        // to setText would make it be read as a string resource id.
        txtVwCurrentSmsCount.setText(String.valueOf(smsCount));
    }

    @Override
    public void setFutureSubscription(List<UserSubscriptionSRO.CurrentPlan> plans) {
        if (!isVisible())
            return;

        // The section is made visible even for an empty list, in which case it shows no rows.
        lnrLytFuturePlans.setVisibility(View.VISIBLE);
        // Clearing first means a repeated call with the same list replaces the rows instead of
        // appending a second copy.
        lnrLytFuturePlans.removeAllViews();

        int i = 0;
        for (UserSubscriptionSRO.CurrentPlan future : plans) {
            // Inflating with a null parent skips the row root's own layout_ attributes; addView
            // then applies the container's default layout params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.row_layout_future_plan, null);

            FuturePlanViewHolder holder = new FuturePlanViewHolder(view);
            holder.txtVwFuturePlanName.setText(future.name);
            holder.txtVwFutureStarts.setText(future.startTime);
            holder.txtVwFutureExpires.setText(future.endTime);
            // Only the first row shows the heading, so it appears once above the list. For three
            // plans, row 0 reads "Future Subscriptions" and rows 1 and 2 hide it; a single plan
            // reads "Future Subscription".
            if (i == 0) {
                holder.txtVwFuture.setVisibility(View.VISIBLE);
                holder.txtVwFuture.setText(plans.size() == 1 ? "Future Subscription" : "Future Subscriptions");
            } else {
                holder.txtVwFuture.setVisibility(View.GONE);
            }
            lnrLytFuturePlans.addView(view);
            i++;
        }
    }

    /**
     * Holds the four text views of one inflated future-plan row. A holder is built per row, is a
     * local in setFutureSubscription, and is not kept once its texts are set.
     */
    static class FuturePlanViewHolder {
        @BindView(R.id.txtvw_future_plan_name)
        CustomFontTextView txtVwFuturePlanName;
        @BindView(R.id.txtvw_future_starts)
        CustomFontTextView txtVwFutureStarts;
        @BindView(R.id.txtvw_future_expires)
        CustomFontTextView txtVwFutureExpires;
        @BindView(R.id.txtvw_future)
        CustomFontTextView txtVwFuture;

        FuturePlanViewHolder(View view) {
            // Binds the row's views at once, so every field is set before the caller writes text
            // into it.
            ButterKnife.bind(this, view);
        }
    }
}
