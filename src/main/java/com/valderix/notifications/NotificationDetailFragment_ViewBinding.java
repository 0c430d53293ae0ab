/*
 * Connects the email, SMS and push rows of a NotificationDetailFragment layout to the fragment's
 * fields, and releases them in unbind. Each row has a label whose click listener calls the
 * fragment's matching toggle method. It also has a switch and a container that are only looked up
 * and stored. Only the three labels are kept in private fields, since only they carry listeners
 * that unbind must clear.
 */
package com.valderix.notifications;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NotificationDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; a second unbind finds it null and throws.
   */
  private NotificationDetailFragment target;

  private View view7f0903a3;

  private View view7f0903ac;

  private View view7f0903aa;

  public NotificationDetailFragment_ViewBinding(final NotificationDetailFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtVw_email, "field 'txtVwEmail' and method 'onTxtVwEmailClicked'");
    target.txtVwEmail = Utils.castView(view, R.id.txtVw_email, "field 'txtVwEmail'", CustomFontTextView.class);
    view7f0903a3 = view;
    // The debouncing listener ignores a click that lands right after one still being handled, so
    // one tap flips the switch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwEmailClicked();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, used where no listener is
    // needed; it throws if the id is missing or the view has another type.
    target.switchEmail = Utils.findRequiredViewAsType(source, R.id.switch_email, "field 'switchEmail'", SwitchCompat.class);
    target.lnrLytEmail = Utils.findRequiredViewAsType(source, R.id.lnrLyt_email, "field 'lnrLytEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtVw_sms, "field 'txtVwSms' and method 'onTxtVwSmsClicked'");
    target.txtVwSms = Utils.castView(view, R.id.txtVw_sms, "field 'txtVwSms'", CustomFontTextView.class);
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSmsClicked();
      }
    });
    target.switchSms = Utils.findRequiredViewAsType(source, R.id.switch_sms, "field 'switchSms'", SwitchCompat.class);
    target.lnrLytSms = Utils.findRequiredViewAsType(source, R.id.lnrLyt_sms, "field 'lnrLytSms'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtVw_push, "field 'txtVwPush' and method 'onTxtVwPushClicked'");
    target.txtVwPush = Utils.castView(view, R.id.txtVw_push, "field 'txtVwPush'", CustomFontTextView.class);
    view7f0903aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwPushClicked();
      }
    });
    target.switchPush = Utils.findRequiredViewAsType(source, R.id.switch_push, "field 'switchPush'", SwitchCompat.class);
    target.lnrLytPush = Utils.findRequiredViewAsType(source, R.id.lnrLyt_push, "field 'lnrLytPush'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All nine fragment fields are nulled, including the switches and layouts that had no
    // listener.
    target.txtVwEmail = null;
    target.switchEmail = null;
    target.lnrLytEmail = null;
    target.txtVwSms = null;
    target.switchSms = null;
    target.lnrLytSms = null;
    target.txtVwPush = null;
    target.switchPush = null;
    target.lnrLytPush = null;

    // Only the three labels had listeners, so only they are detached here.
    view7f0903a3.setOnClickListener(null);
    view7f0903a3 = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
    view7f0903aa.setOnClickListener(null);
    view7f0903aa = null;
  }
}
