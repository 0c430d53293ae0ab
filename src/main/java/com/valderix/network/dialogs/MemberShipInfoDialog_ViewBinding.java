/*
 * Binds MemberShipInfoDialog's CTA text view and header image from a root view, and routes
 * debounced taps on the CTA to onViewClicked. Only the CTA gets a listener, so it is the only view
 * reference kept. unbind clears both fields and that listener. It can run once, and a second call
 * throws IllegalStateException.
 */
package com.valderix.network.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class MemberShipInfoDialog_ViewBinding implements Unbinder {
  private MemberShipInfoDialog target;

  private View txtVwCtaView;

  @UiThread
  public MemberShipInfoDialog_ViewBinding(MemberShipInfoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtVw_cta, "field 'txtVwCta' and method 'onViewClicked'");
    target.txtVwCta = Utils.castView(view, R.id.txtVw_cta, "field 'txtVwCta'", CustomFontTextView.class);
    txtVwCtaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // A header image that is missing or of the wrong type fails at once with an exception naming
    // the field. No listener is attached to it.
    target.imgVwHeaderImage = Utils.findRequiredViewAsType(source, R.id.imgVw_headerImage, "field 'imgVwHeaderImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberShipInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwCta = null;
    target.imgVwHeaderImage = null;

    txtVwCtaView.setOnClickListener(null);
    txtVwCtaView = null;
  }
}
