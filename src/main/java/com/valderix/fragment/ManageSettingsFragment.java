/*
 * Shows a settings menu in which each row and sync icon forwards its click to the matching
 * SettingsPresenter method. The presenter is injected into settingsPresenter by component.inject.
 * initializePresenter then hands it to the base class, with this fragment as its view, so
 * injection must happen before presenter setup.
 */
package com.valderix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.valderix.bo.UserSubscriptionSRO;
import com.valderix.di.component.ApplicationComponent;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.presenter.SettingsPresenter;
import com.valderix.presenter.SettingsView;

import java.util.List;

import javax.inject.Inject;

public class ManageSettingsFragment extends BaseViewPresenterFragment<SettingsPresenter> implements SettingsView {

    /**
     * R here is com.valderix.network.R, so these ids and the layout come from that package, not
     * from im4a.
     */
    @BindView(R.id.relLyt_medicineGroups)
    RelativeLayout relLytMedicineGroups;

    @BindView(R.id.relLyt_prescription)
    RelativeLayout relLytPrescription;

    @BindView(R.id.lnrLyt_signature)
    LinearLayout lnrLytSignature;

    @BindView(R.id.lnrLyt_holidays)
    LinearLayout lnrLytHolidays;

    @BindView(R.id.lnrLyt_consultants)
    LinearLayout lnrLytConsultants;

    @BindView(R.id.lnrLyt_clinics)
    LinearLayout lnrLytClinics;

    @BindView(R.id.lnrLyt_sms)
    LinearLayout lnrLytSms;

    @BindView(R.id.lnrLyt_email)
    LinearLayout lnrLytEmail;

    @BindView(R.id.txtVw_medicines)
    CustomFontTextView txtVwMedicines;

    @BindView(R.id.txtVw_medicineGroups)
    CustomFontTextView txtVwMedicineGroups;

    @BindView(R.id.imaVw_syncConsultants)
    ImageView imaVwSyncConsultants;

    @BindView(R.id.imaVw_syncMedicines)
    ImageView imaVwSyncMedicines;

    @BindView(R.id.imaVw_syncMedicineGroups)
    ImageView imaVwSyncMedicineGroups;

    /**
     * Filled by component.inject in injectComponent, and null until then.
     */
    @Inject
    SettingsPresenter settingsPresenter;

    public ManageSettingsFragment() {
    }

    @Override
    protected void initializePresenter() {
        super.initializePresenter(settingsPresenter, this);
    }

    @Override
    protected void injectComponent(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_manage_settings;
    }


    /**
     * One handler covers all eleven ids; the switch picks the presenter call from the clicked
     * view's id, and an id without a case does nothing.
     */
    @OnClick({R.id.relLyt_medicineGroups, R.id.relLyt_prescription, R.id.lnrLyt_signature, R.id.lnrLyt_holidays, R.id.lnrLyt_consultants, R.id.lnrLyt_clinics,
            R.id.lnrLyt_sms, R.id.lnrLyt_email, R.id.imaVw_syncConsultants, R.id.imaVw_syncMedicines, R.id.imaVw_syncMedicineGroups})
    public void onClick(View view) {
        switch (view.getId()) {

            // The prescription row is routed to medicineSettingsClicked; no case uses a
            // prescription-named presenter method.
            case R.id.relLyt_prescription:
                settingsPresenter.medicineSettingsClicked();
                break;

            case R.id.relLyt_medicineGroups:
                settingsPresenter.medicineGroupSettingsClicked();
                break;

            case R.id.lnrLyt_signature:
                settingsPresenter.signatureSettingsClicked();
                break;

            case R.id.lnrLyt_holidays:
                settingsPresenter.holidaySettingsClicked();
                break;

            case R.id.lnrLyt_consultants:
                settingsPresenter.consultantSettingsClicked();
                break;

            case R.id.lnrLyt_clinics:
                settingsPresenter.clinicSettingsClicked();
                break;

            case R.id.lnrLyt_sms:
                settingsPresenter.smsSettingsClicked();
                break;

            case R.id.lnrLyt_email:
                settingsPresenter.emailSettingsClicked();
                break;

            // The three sync icons call the presenter's sync methods, not its settings-clicked
            // methods.
            case R.id.imaVw_syncConsultants:
                settingsPresenter.syncConsultantsWithServer();
                break;

            case R.id.imaVw_syncMedicines:
                settingsPresenter.syncMedicinesWithServer();
                break;

            case R.id.imaVw_syncMedicineGroups:
                settingsPresenter.syncMedicineGroupsWithServer();
                break;

        }
    }

    /**
     * Left empty, so the plan and the remaining SMS credits passed here are not shown.
     */
    @Override
    public void setSubscriptionData(UserSubscriptionSRO.CurrentPlan item, int remainingSmsCredits) {

    }

    /**
     * Also empty, so any future plans passed in are ignored.
     */
    @Override
    public void setFutureSubscription(List<UserSubscriptionSRO.CurrentPlan> result) {

    }
}
