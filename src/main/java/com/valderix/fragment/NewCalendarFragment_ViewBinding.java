/*
 * Binds NewCalendarFragment's layout views to its fields and wires taps to its handlers: the today
 * card to onTodayTapped, the two mode toggles to onListSelected and onDaySelected, and the
 * cardVw_latestFeed and cardVw_new_request cards to onPrevMonthTapped and onNextMonthTapped.
 * unbind reverses every step so the fragment no longer holds the views.
 */
package com.valderix.fragment;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.R;
import com.valderix.calendar.CalenderDayView;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.valderix.im4a.widget.CustomFontTextView;

public class NewCalendarFragment_ViewBinding implements Unbinder {
  private NewCalendarFragment target;

  /**
   * Clickable views are kept in fields only so unbind can detach their listeners.
   */
  private View cardVwTodayView;
  private View listSelectedView;
  private View daySelectedView;
  private View prevMonthView;
  private View nextMonthView;

  public NewCalendarFragment_ViewBinding(final NewCalendarFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.cardVw_today, "field 'cardVw_today' and method 'onTodayTapped'");
    target.cardVw_today = Utils.castView(view, R.id.cardVw_today, "field 'cardVw_today'", CardView.class);
    cardVwTodayView = view;
    // Butter Knife's debouncing listener drops a rapid repeated tap, so one tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTodayTapped();
      }
    });
    target.txtVwMonthName = Utils.findRequiredViewAsType(source, R.id.txtVw_monthname, "field 'txtVwMonthName'", CustomFontTextView.class);
    target.compactCalendar = Utils.findRequiredViewAsType(source, R.id.compactCalendar, "field 'compactCalendar'", CompactCalendarView.class);
    target.recyclerVwAppointments = Utils.findRequiredViewAsType(source, R.id.recyclerVwAppointments, "field 'recyclerVwAppointments'", RecyclerView.class);
    target.calenderDayView = Utils.findRequiredViewAsType(source, R.id.calender_day_view, "field 'calenderDayView'", CalenderDayView.class);
    view = Utils.findRequiredView(source, R.id.list_selected, "method 'onListSelected'");
    listSelectedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onListSelected(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_selected, "method 'onDaySelected'");
    daySelectedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onDaySelected(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardVw_latestFeed, "method 'onPrevMonthTapped'");
    prevMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrevMonthTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardVw_new_request, "method 'onNextMonthTapped'");
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextMonthTapped();
      }
    });
  }

  @Override
  public void unbind() {
    NewCalendarFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardVw_today = null;
    target.txtVwMonthName = null;
    target.compactCalendar = null;
    target.recyclerVwAppointments = null;
    target.calenderDayView = null;

    // Listeners are detached as well as fields cleared, so the views stop calling into the
    // fragment.
    cardVwTodayView.setOnClickListener(null);
    cardVwTodayView = null;
    ((CompoundButton) listSelectedView).setOnCheckedChangeListener(null);
    listSelectedView = null;
    ((CompoundButton) daySelectedView).setOnCheckedChangeListener(null);
    daySelectedView = null;
    prevMonthView.setOnClickListener(null);
    prevMonthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
  }
}
