package com.valderix.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class RescheduleAppointmentActivity_ViewBinding implements Unbinder {
  private RescheduleAppointmentActivity target;

  private View viewtxtVwFromDate;

  private View viewtxtVwEndDate;

  private View viewtxtVwFromTime;

  private View viewtxtVwEndTime;

  private View viewtxtVwViewCalendar;

  private View viewbtnDone;

  public RescheduleAppointmentActivity_ViewBinding(final RescheduleAppointmentActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtVwFromDate, "field 'txtVwFromDate' and method 'onClick'");
    target.txtVwFromDate = Utils.castView(view, R.id.txtVwFromDate, "field 'txtVwFromDate'", CustomFontTextView.class);
    viewtxtVwFromDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVwEndDate, "field 'txtVwEndDate' and method 'onClick'");
    target.txtVwEndDate = Utils.castView(view, R.id.txtVwEndDate, "field 'txtVwEndDate'", CustomFontTextView.class);
    viewtxtVwEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVwFromTime, "field 'txtVwFromTime' and method 'onClick'");
    target.txtVwFromTime = Utils.castView(view, R.id.txtVwFromTime, "field 'txtVwFromTime'", CustomFontTextView.class);
    viewtxtVwFromTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVwEndTime, "field 'txtVwEndTime' and method 'onClick'");
    target.txtVwEndTime = Utils.castView(view, R.id.txtVwEndTime, "field 'txtVwEndTime'", CustomFontTextView.class);
    viewtxtVwEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVwViewCalendar, "field 'txtVwViewCalendar' and method 'onClick'");
    target.txtVwViewCalendar = Utils.castView(view, R.id.txtVwViewCalendar, "field 'txtVwViewCalendar'", CustomFontTextView.class);
    viewtxtVwViewCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'buttonDone' and method 'onClick'");
    target.buttonDone = Utils.castView(view, R.id.btnDone, "field 'buttonDone'", Button.class);
    viewbtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RescheduleAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwFromDate = null;
    target.txtVwEndDate = null;
    target.txtVwFromTime = null;
    target.txtVwEndTime = null;
    target.txtVwViewCalendar = null;
    target.buttonDone = null;

    viewtxtVwFromDate.setOnClickListener(null);
    viewtxtVwFromDate = null;
    viewtxtVwEndDate.setOnClickListener(null);
    viewtxtVwEndDate = null;
    viewtxtVwFromTime.setOnClickListener(null);
    viewtxtVwFromTime = null;
    viewtxtVwEndTime.setOnClickListener(null);
    viewtxtVwEndTime = null;
    viewtxtVwViewCalendar.setOnClickListener(null);
    viewtxtVwViewCalendar = null;
    viewbtnDone.setOnClickListener(null);
    viewbtnDone = null;
  }
}
