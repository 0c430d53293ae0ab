/*
 * Connects SettingsFragment to its laid-out views. The constructor looks up each of the 29 fields
 * by id in source, casts it to the declared type and assigns it. It also attaches the listeners
 * that route clicks, the caller-id switch and the spinner to the fragment's handler methods. Each
 * view that received a listener is kept in a private field so unbind can detach it. unbind nulls
 * the fragment's fields, removes those listeners and drops every stored reference; it may run only
 * once.
 */
package com.valderix.fragment;

import android.support.v7.widget.GridLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

/**
 * As an Unbinder it lets whoever holds it undo every field assignment and listener made in the
 * constructor with one call.
 */
public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private SettingsFragment target;

  /**
   * The 16 fields below keep the views that got a listener (14 click, 1 checked-change and 1
   * item-selected), so unbind can remove each one without a new lookup. Views with no listener are
   * not stored.
   */
  private View lnrLytLybAccountView;
  private View lnrLytPasswordView;
  private View switchCallerIDView;
  private View relLytCallerIdView;
  private View lnrLytClinicsView;
  private View lnrLytHolidaysView;
  private View imaVwSyncConsultantsView;
  private View lnrLytConsultantsView;
  private View lnrLytPrivateView;
  private View imaVwSyncMedicinesView;
  private View relLytPrescriptionView;
  private View imaVwSyncMedicineGroupsView;
  private View relLytMedicineGroupsView;
  private View lnrLytSignatureView;
  private View gridLytCurrentView;
  private View spinnerClinicView;

  /**
   * target is final because each anonymous listener captures it. Those listeners, and so the views
   * holding them, keep the fragment reachable until unbind removes them.
   */
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Reused for each view that both fills a field and takes a listener.
    View view;
    // Looking up the plain View first and then casting lets one reference feed the field, the
    // stored copy and the listener. A missing id or wrong type fails with an exception naming the
    // quoted field and method.
    view = Utils.findRequiredView(source, R.id.lnr_lyt_lyb_account, "field 'lnrLytLybAccount' and method 'onClick'");
    target.lnrLytLybAccount = Utils.castView(view, R.id.lnr_lyt_lyb_account, "field 'lnrLytLybAccount'", LinearLayout.class);
    lnrLytLybAccountView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and turns it back
    // on from a post to the main thread. A second tap on any of these views before that post runs
    // is therefore dropped. onClick receives the tapped view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_lyt_password, "field 'lnrLytPassword' and method 'onClick'");
    target.lnrLytPassword = Utils.castView(view, R.id.lnr_lyt_password, "field 'lnrLytPassword'", LinearLayout.class);
    lnrLytPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field-only binding: this view takes no listener, so it has no stored copy and unbind only
    // nulls the field.
    target.txtVwCallerId = Utils.findRequiredViewAsType(source, R.id.txt_vw_receive_call_sms, "field 'txtVwCallerId'", CustomFontTextView.class);
    // The switch gets a checked-change listener rather than a click listener. It passes only the
    // new state p1, so onCallerIdChecked sees every change, including one made by setChecked from
    // code.
    view = Utils.findRequiredView(source, R.id.switch_caller_id, "field 'switchCallerID' and method 'onCallerIdChecked'");
    target.switchCallerID = Utils.castView(view, R.id.switch_caller_id, "field 'switchCallerID'", SwitchCompat.class);
    switchCallerIDView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCallerIdChecked(p1);
      }
    });
    // This row forwards clicks to onClick like the others. The preference is reached only through
    // the switch's listener above, not through this one.
    view = Utils.findRequiredView(source, R.id.rel_lyt_caller_id, "field 'relLytCallerId' and method 'onClick'");
    target.relLytCallerId = Utils.castView(view, R.id.rel_lyt_caller_id, "field 'relLytCallerId'", RelativeLayout.class);
    relLytCallerIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_lyt_clinics, "field 'lnrLytClinics' and method 'onClick'");
    target.lnrLytClinics = Utils.castView(view, R.id.lnr_lyt_clinics, "field 'lnrLytClinics'", LinearLayout.class);
    lnrLytClinicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_lyt_holidays, "field 'lnrLytHolidays' and method 'onClick'");
    target.lnrLytHolidays = Utils.castView(view, R.id.lnr_lyt_holidays, "field 'lnrLytHolidays'", LinearLayout.class);
    lnrLytHolidaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // lnrLytCommunication here, and lnrLytPublic further down, are plain field lookups with no
    // handler.
    target.lnrLytCommunication = Utils.findRequiredViewAsType(source, R.id.lnr_lyt_communication, "field 'lnrLytCommunication'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imavw_sync_consultants, "field 'imaVwSyncConsultants' and method 'onClick'");
    target.imaVwSyncConsultants = Utils.castView(view, R.id.imavw_sync_consultants, "field 'imaVwSyncConsultants'", ImageView.class);
    imaVwSyncConsultantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_lyt_consultants, "field 'lnrLytConsultants' and method 'onClick'");
    target.lnrLytConsultants = Utils.castView(view, R.id.lnr_lyt_consultants, "field 'lnrLytConsultants'", LinearLayout.class);
    lnrLytConsultantsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnrLytPublic = Utils.findRequiredViewAsType(source, R.id.lnr_lyt_public, "field 'lnrLytPublic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lnr_lyt_private, "field 'lnrLytPrivate' and method 'onClick'");
    target.lnrLytPrivate = Utils.castView(view, R.id.lnr_lyt_private, "field 'lnrLytPrivate'", LinearLayout.class);
    lnrLytPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVwMedicines = Utils.findRequiredViewAsType(source, R.id.txtvw_medicines, "field 'txtVwMedicines'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.imavw_sync_medicines, "field 'imaVwSyncMedicines' and method 'onClick'");
    target.imaVwSyncMedicines = Utils.castView(view, R.id.imavw_sync_medicines, "field 'imaVwSyncMedicines'", ImageView.class);
    imaVwSyncMedicinesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_lyt_prescriptions, "field 'relLytPrescription' and method 'onClick'");
    target.relLytPrescription = Utils.castView(view, R.id.rel_lyt_prescriptions, "field 'relLytPrescription'", RelativeLayout.class);
    relLytPrescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVwMedicineGroups = Utils.findRequiredViewAsType(source, R.id.txtvw_medicine_groups, "field 'txtVwMedicineGroups'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.imavw_sync_medicine_groups, "field 'imaVwSyncMedicineGroups' and method 'onClick'");
    target.imaVwSyncMedicineGroups = Utils.castView(view, R.id.imavw_sync_medicine_groups, "field 'imaVwSyncMedicineGroups'", ImageView.class);
    imaVwSyncMedicineGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_lyt_medicine_groups, "field 'relLytMedicineGroups' and method 'onClick'");
    target.relLytMedicineGroups = Utils.castView(view, R.id.rel_lyt_medicine_groups, "field 'relLytMedicineGroups'", RelativeLayout.class);
    relLytMedicineGroupsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lnr_lyt_signature, "field 'lnrLytSignature' and method 'onClick'");
    target.lnrLytSignature = Utils.castView(view, R.id.lnr_lyt_signature, "field 'lnrLytSignature'", LinearLayout.class);
    lnrLytSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVwCurrentPlan = Utils.findRequiredViewAsType(source, R.id.txtvw_current_plan, "field 'txtVwCurrentPlan'", CustomFontTextView.class);
    target.txtVwCurrentExpires = Utils.findRequiredViewAsType(source, R.id.txtvw_current_expires, "field 'txtVwCurrentExpires'", CustomFontTextView.class);
    target.txtVwCurrentSmsCount = Utils.findRequiredViewAsType(source, R.id.txtvw_current_sms_count, "field 'txtVwCurrentSmsCount'", CustomFontTextView.class);
    // The current-plan grid also forwards clicks to onClick, so it is clickable and subject to the
    // same shared debounce as the rows.
    view = Utils.findRequiredView(source, R.id.gridlyt_current, "field 'gridLytCurrent' and method 'onClick'");
    target.gridLytCurrent = Utils.castView(view, R.id.gridlyt_current, "field 'gridLytCurrent'", GridLayout.class);
    gridLytCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lnrLytFuturePlans = Utils.findRequiredViewAsType(source, R.id.lnr_lyt_future_plans, "field 'lnrLytFuturePlans'", LinearLayout.class);
    target.txtVwHomescreen = Utils.findRequiredViewAsType(source, R.id.txtvw_homescreen, "field 'txtVwHomescreen'", CustomFontTextView.class);
    // The view is cast to AdapterView<?> because setOnItemSelectedListener is declared there. Only
    // the position p2 is forwarded; the selected view and row id are dropped.
    view = Utils.findRequiredView(source, R.id.spinner_clinic, "field 'spinnerClinic' and method 'onDefaultPageSelected'");
    target.spinnerClinic = Utils.castView(view, R.id.spinner_clinic, "field 'spinnerClinic'", Spinner.class);
    spinnerClinicView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onDefaultPageSelected(p2);
      }

      // Losing the selection does nothing, so the last stored home-screen position stays
      // unchanged.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // The last three fields are plain lookups; the constructor ends once all 29 fields are set.
    target.imgVwDownArrowSpeciality = Utils.findRequiredViewAsType(source, R.id.img_down_arrow_speciality, "field 'imgVwDownArrowSpeciality'", ImageView.class);
    target.relytHomeScreen = Utils.findRequiredViewAsType(source, R.id.rel_lyt_homescreen, "field 'relytHomeScreen'", RelativeLayout.class);
    target.txtVwAppVersion = Utils.findRequiredViewAsType(source, R.id.txtvw_app_version, "field 'txtVwAppVersion'", CustomFontTextView.class);
  }

  /**
   * The first call nulls target, so a second call throws "Bindings already cleared.". The
   * fragment's fields are nulled before the listeners are removed, and each stored View is
   * released right after its listener is detached.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, any handler or presenter callback that reads one of these fields gets
    // null, so code running after unbind must not touch them.
    target.lnrLytLybAccount = null;
    target.lnrLytPassword = null;
    target.txtVwCallerId = null;
    target.switchCallerID = null;
    target.relLytCallerId = null;
    target.lnrLytClinics = null;
    target.lnrLytHolidays = null;
    target.lnrLytCommunication = null;
    target.imaVwSyncConsultants = null;
    target.lnrLytConsultants = null;
    target.lnrLytPublic = null;
    target.lnrLytPrivate = null;
    target.txtVwMedicines = null;
    target.imaVwSyncMedicines = null;
    target.relLytPrescription = null;
    target.txtVwMedicineGroups = null;
    target.imaVwSyncMedicineGroups = null;
    target.relLytMedicineGroups = null;
    target.lnrLytSignature = null;
    target.txtVwCurrentPlan = null;
    target.txtVwCurrentExpires = null;
    target.txtVwCurrentSmsCount = null;
    target.gridLytCurrent = null;
    target.lnrLytFuturePlans = null;
    target.txtVwHomescreen = null;
    target.spinnerClinic = null;
    target.imgVwDownArrowSpeciality = null;
    target.relytHomeScreen = null;
    target.txtVwAppVersion = null;

    // Detaching each listener breaks the view-to-fragment link held by the anonymous listeners, so
    // the view hierarchy no longer keeps the fragment reachable through them.
    lnrLytLybAccountView.setOnClickListener(null);
    lnrLytLybAccountView = null;
    lnrLytPasswordView.setOnClickListener(null);
    lnrLytPasswordView = null;
    ((CompoundButton) switchCallerIDView).setOnCheckedChangeListener(null);
    switchCallerIDView = null;
    relLytCallerIdView.setOnClickListener(null);
    relLytCallerIdView = null;
    lnrLytClinicsView.setOnClickListener(null);
    lnrLytClinicsView = null;
    lnrLytHolidaysView.setOnClickListener(null);
    lnrLytHolidaysView = null;
    imaVwSyncConsultantsView.setOnClickListener(null);
    imaVwSyncConsultantsView = null;
    lnrLytConsultantsView.setOnClickListener(null);
    lnrLytConsultantsView = null;
    lnrLytPrivateView.setOnClickListener(null);
    lnrLytPrivateView = null;
    imaVwSyncMedicinesView.setOnClickListener(null);
    imaVwSyncMedicinesView = null;
    relLytPrescriptionView.setOnClickListener(null);
    relLytPrescriptionView = null;
    imaVwSyncMedicineGroupsView.setOnClickListener(null);
    imaVwSyncMedicineGroupsView = null;
    relLytMedicineGroupsView.setOnClickListener(null);
    relLytMedicineGroupsView = null;
    lnrLytSignatureView.setOnClickListener(null);
    lnrLytSignatureView = null;
    gridLytCurrentView.setOnClickListener(null);
    gridLytCurrentView = null;
    ((AdapterView<?>) spinnerClinicView).setOnItemSelectedListener(null);
    spinnerClinicView = null;
  }
}
