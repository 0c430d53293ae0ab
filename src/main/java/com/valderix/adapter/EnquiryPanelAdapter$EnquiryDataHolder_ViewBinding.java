/*
 * Connects an enquiry row's views to the fields of an EnquiryPanelAdapter.EnquiryDataHolder and
 * routes taps on three of them to the holder's handler methods. The constructor looks up each view
 * by ID in the row's root view, casts it and stores it on the holder. The report-issue image, call
 * layout and chat layout also get a debouncing click listener, and are kept in fields so unbind
 * can reach them. unbind nulls every holder field and removes the three listeners; a second call
 * throws IllegalStateException.
 */
package com.valderix.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class EnquiryPanelAdapter$EnquiryDataHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EnquiryPanelAdapter.EnquiryDataHolder target;

  /**
   * Kept only so unbind can detach the report-issue click listener; the two view fields below do
   * the same for call and chat.
   */
  private View view2131297138;

  private View view2131297446;

  private View view2131297448;

  public EnquiryPanelAdapter$EnquiryDataHolder_ViewBinding(EnquiryPanelAdapter.EnquiryDataHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing from the inflated row, so a layout without it
    // fails at bind time rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.imgVw_reportIssue, "field 'imgVwReportIssue' and method 'onReportIssueTapped'");
    target.imgVwReportIssue = Utils.castView(view, R.id.imgVw_reportIssue, "field 'imgVwReportIssue'", ImageView.class);
    view2131297138 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-arms, so a quick
    // double tap reaches onReportIssueTapped once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportIssueTapped();
      }
    });
    // Some IDs come from the com.valderix.im4a R class and others from com.valderix.network.R. They
    // must match the inflated layout.
    target.txtVwName = Utils.findRequiredViewAsType(source, com.valderix.im4a.R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVwBasicInfo = Utils.findRequiredViewAsType(source, com.valderix.im4a.R.id.txtVw_basicInfo, "field 'txtVwBasicInfo'", CustomFontTextView.class);
    target.txtVwTime = Utils.findRequiredViewAsType(source, com.valderix.im4a.R.id.txtVw_time, "field 'txtVwTime'", CustomFontTextView.class);
    target.txtVwQuestion = Utils.findRequiredViewAsType(source, R.id.txtVw_question, "field 'txtVwQuestion'", CustomFontTextView.class);
    target.txtVwStatus = Utils.findRequiredViewAsType(source, com.valderix.im4a.R.id.txtVw_status, "field 'txtVwStatus'", CustomFontTextView.class);
    // Bound like the report-issue image: stored on the holder, remembered for unbind, and given a
    // listener that calls onCallTapped.
    view = Utils.findRequiredView(source, R.id.lnrLyt_call, "field 'lnrLyt_call' and method 'onCallTapped'");
    target.lnrLyt_call = Utils.castView(view, R.id.lnrLyt_call, "field 'lnrLyt_call'", LinearLayout.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallTapped();
      }
    });
    target.txtVw_call = Utils.findRequiredViewAsType(source, R.id.txtVw_call, "field 'txtVw_call'", CustomFontTextView.class);
    target.imageVw_call = Utils.findRequiredViewAsType(source, R.id.imageVw_call, "field 'imageVw_call'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_chat, "field 'lnrLyt_chat' and method 'onChatTapped'");
    target.lnrLyt_chat = Utils.castView(view, R.id.lnrLyt_chat, "field 'lnrLyt_chat'", LinearLayout.class);
    view2131297448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChatTapped();
      }
    });
    target.imageVw_chat = Utils.findRequiredViewAsType(source, R.id.imageVw_chat, "field 'imageVw_chat'", ImageView.class);
    target.txtVw_chat = Utils.findRequiredViewAsType(source, R.id.txtVw_chat, "field 'txtVw_chat'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    EnquiryPanelAdapter.EnquiryDataHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwReportIssue = null;
    target.txtVwName = null;
    target.txtVwBasicInfo = null;
    target.txtVwTime = null;
    target.txtVwQuestion = null;
    target.txtVwStatus = null;
    target.lnrLyt_call = null;
    target.txtVw_call = null;
    target.imageVw_call = null;
    target.lnrLyt_chat = null;
    target.imageVw_chat = null;
    target.txtVw_chat = null;

    // Removing the listeners drops the anonymous classes, which capture the holder, from the
    // views.
    view2131297138.setOnClickListener(null);
    view2131297138 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
    view2131297448.setOnClickListener(null);
    view2131297448 = null;
  }
}
