/*
 * Binds the enquiry detail screen's views into EnquiryDetailActivity fields and routes three
 * clickable views to the activity's two onViewClicked overloads. The reply button calls the form
 * with no arguments. The message and call rows call the View form, which switches on the clicked
 * view's id. The constructor throws if any view is missing or has the wrong type. unbind clears
 * every field, detaches the three click listeners, and throws if called a second time.
 */
package com.valderix.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.lib.composer4a.R;

public class EnquiryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings; unbind nulls it, which is how a repeated unbind is detected.
   */
  private EnquiryDetailActivity target;

  /**
   * Reply button, kept so unbind can remove its click listener.
   */
  private View view2131296528;

  /**
   * Message row, kept so its listener can be detached.
   */
  private View view2131297496;

  /**
   * Call row, kept so its listener can be detached.
   */
  private View view2131297446;

  public EnquiryDetailActivity_ViewBinding(final EnquiryDetailActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws during construction if its view is absent, so the inflated layout must
    // contain each id listed here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwName = Utils.findRequiredViewAsType(source, com.valderix.im4a.R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    target.txtVwTime = Utils.findRequiredViewAsType(source, com.valderix.im4a.R.id.txtVw_time, "field 'txtVwTime'", CustomFontTextView.class);
    target.txtVwBasicInfo = Utils.findRequiredViewAsType(source, com.valderix.im4a.R.id.txtVw_basicInfo, "field 'txtVwBasicInfo'", CustomFontTextView.class);
    target.txtVwPatientHeightWeight = Utils.findRequiredViewAsType(source, com.valderix.network.R.id.txtVw_patient_height_weight, "field 'txtVwPatientHeightWeight'", CustomFontTextView.class);
    target.txtVwCallStatus = Utils.findRequiredViewAsType(source, R.id.txtVw_call_status, "field 'txtVwCallStatus'", CustomFontTextView.class);
    target.txtVwGuidelinesHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_guidelines_header, "field 'txtVwGuidelinesHeader'", CustomFontTextView.class);
    target.txtVwGuidelines = Utils.findRequiredViewAsType(source, R.id.txtVw_guidelines, "field 'txtVwGuidelines'", CustomFontTextView.class);
    target.txtVwStatus = Utils.findRequiredViewAsType(source, com.valderix.im4a.R.id.txtVw_status, "field 'txtVwStatus'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, com.valderix.network.R.id.button_reply, "field 'buttonReply' and method 'onViewClicked'");
    target.buttonReply = Utils.castView(view, com.valderix.network.R.id.button_reply, "field 'buttonReply'", Button.class);
    view2131296528 = view;
    // Debouncing drops repeat clicks until the main thread has handled the first, so a double tap
    // goes back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The overload without arguments is the one that just calls onBackPressed.
        target.onViewClicked();
      }
    });
    target.lnrLytExpired = Utils.findRequiredViewAsType(source, R.id.lnrLyt_expired, "field 'lnrLytExpired'", LinearLayout.class);
    target.txtVwShare = Utils.findRequiredViewAsType(source, R.id.txtVw_share, "field 'txtVwShare'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_message, "field 'lnrLytMessage' and method 'onViewClicked'");
    target.lnrLytMessage = Utils.castView(view, R.id.lnrLyt_message, "field 'lnrLytMessage'", LinearLayout.class);
    view2131297496 = view;
    // The message and call rows share one activity handler; passing p0 lets it tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVwReply = Utils.findRequiredViewAsType(source, R.id.txtVw_reply, "field 'txtVwReply'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_call, "field 'lnrLytCall' and method 'onViewClicked'");
    target.lnrLytCall = Utils.castView(view, R.id.lnrLyt_call, "field 'lnrLytCall'", LinearLayout.class);
    view2131297446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardVwFooter = Utils.findRequiredViewAsType(source, R.id.cardVw_footer, "field 'cardVwFooter'", CardView.class);
  }

  @Override
  public void unbind() {
    EnquiryDetailActivity target = this.target;
    // A null target means unbind already ran; throwing here keeps the already-nulled listener
    // fields below from being dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbarMain = null;
    target.txtVwTitle = null;
    target.txtVwName = null;
    target.txtVwTime = null;
    target.txtVwBasicInfo = null;
    target.txtVwPatientHeightWeight = null;
    target.txtVwCallStatus = null;
    target.txtVwGuidelinesHeader = null;
    target.txtVwGuidelines = null;
    target.txtVwStatus = null;
    target.buttonReply = null;
    target.lnrLytExpired = null;
    target.txtVwShare = null;
    target.lnrLytMessage = null;
    target.txtVwReply = null;
    target.lnrLytCall = null;
    target.cardVwFooter = null;

    // Only these three views received listeners, so only they are detached; the other views need
    // only their fields cleared.
    view2131296528.setOnClickListener(null);
    view2131296528 = null;
    view2131297496.setOnClickListener(null);
    view2131297496 = null;
    view2131297446.setOnClickListener(null);
    view2131297446 = null;
  }
}
