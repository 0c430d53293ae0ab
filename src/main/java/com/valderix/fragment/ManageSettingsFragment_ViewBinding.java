/*
 * ButterKnife binding for ManageSettingsFragment. The constructor assigns thirteen view fields
 * from the source view and attaches one shared debounced listener to eleven of them.
 * txtVwMedicines and txtVwMedicineGroups are bound but are not clickable. unbind clears all
 * thirteen fields, detaches every listener, and can run only once.
 */
package com.valderix.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManageSettingsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private ManageSettingsFragment target;

    /**
     * Kept so that unbind can detach exactly the views that received the listener.
     */
    private View[] clickViews;

    /**
     * Finds each bound view in source; every row and sync icon in the fragment's @OnClick list calls
     * its onClick.
     */
    public ManageSettingsFragment_ViewBinding(final ManageSettingsFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has a
        // different type. The quoted field name appears in that error.
        target.relLytMedicineGroups = Utils.findRequiredViewAsType(source, R.id.relLyt_medicineGroups, "field 'relLytMedicineGroups'", RelativeLayout.class);
        target.relLytPrescription = Utils.findRequiredViewAsType(source, R.id.relLyt_prescription, "field 'relLytPrescription'", RelativeLayout.class);
        target.lnrLytSignature = Utils.findRequiredViewAsType(source, R.id.lnrLyt_signature, "field 'lnrLytSignature'", LinearLayout.class);
        target.lnrLytHolidays = Utils.findRequiredViewAsType(source, R.id.lnrLyt_holidays, "field 'lnrLytHolidays'", LinearLayout.class);
        target.lnrLytConsultants = Utils.findRequiredViewAsType(source, R.id.lnrLyt_consultants, "field 'lnrLytConsultants'", LinearLayout.class);
        target.lnrLytClinics = Utils.findRequiredViewAsType(source, R.id.lnrLyt_clinics, "field 'lnrLytClinics'", LinearLayout.class);
        target.lnrLytSms = Utils.findRequiredViewAsType(source, R.id.lnrLyt_sms, "field 'lnrLytSms'", LinearLayout.class);
        target.lnrLytEmail = Utils.findRequiredViewAsType(source, R.id.lnrLyt_email, "field 'lnrLytEmail'", LinearLayout.class);
        target.txtVwMedicines = Utils.findRequiredViewAsType(source, R.id.txtVw_medicines, "field 'txtVwMedicines'", CustomFontTextView.class);
        target.txtVwMedicineGroups = Utils.findRequiredViewAsType(source, R.id.txtVw_medicineGroups, "field 'txtVwMedicineGroups'", CustomFontTextView.class);
        target.imaVwSyncConsultants = Utils.findRequiredViewAsType(source, R.id.imaVw_syncConsultants, "field 'imaVwSyncConsultants'", ImageView.class);
        target.imaVwSyncMedicines = Utils.findRequiredViewAsType(source, R.id.imaVw_syncMedicines, "field 'imaVwSyncMedicines'", ImageView.class);
        target.imaVwSyncMedicineGroups = Utils.findRequiredViewAsType(source, R.id.imaVw_syncMedicineGroups, "field 'imaVwSyncMedicineGroups'", ImageView.class);
        // One listener serves all eleven views; target.onClick gets the clicked view and tells
        // them apart. Debouncing drops a click that follows another one too quickly.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        };
        // The order has no effect; every view listed gets the same listener.
        clickViews = new View[]{target.relLytMedicineGroups, target.relLytPrescription, target.lnrLytSignature, target.lnrLytHolidays, target.lnrLytConsultants, target.lnrLytClinics, target.lnrLytSms, target.lnrLytEmail, target.imaVwSyncConsultants, target.imaVwSyncMedicines, target.imaVwSyncMedicineGroups};
        for (View view : clickViews) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        ManageSettingsFragment target = this.target;
        // A second call to unbind fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after its view is destroyed.
        target.relLytMedicineGroups = null;
        target.relLytPrescription = null;
        target.lnrLytSignature = null;
        target.lnrLytHolidays = null;
        target.lnrLytConsultants = null;
        target.lnrLytClinics = null;
        target.lnrLytSms = null;
        target.lnrLytEmail = null;
        target.txtVwMedicines = null;
        target.txtVwMedicineGroups = null;
        target.imaVwSyncConsultants = null;
        target.imaVwSyncMedicines = null;
        target.imaVwSyncMedicineGroups = null;

        // clickViews is still set here, because the constructor filled it and the guard above lets
        // this run only once.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
