/*
 * Connects NewExternalStripHolder to the views of its row. The constructor looks up each required
 * view by ID and casts it into the holder's field. For the four clickable views it attaches a
 * debouncing click listener that forwards to the matching holder method. It keeps those four views
 * so that unbind can later clear the holder's fields and detach the listeners, after which the
 * binding cannot be used again.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;

public class NewExternalStripHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind finds it empty and throws.
   */
  private NewExternalStripHolder target;

  /**
   * Kept only so that unbind can remove the title view's listener; the three view fields below do
   * the same for the description, website and CTA views.
   */
  private View view2131428584;

  private View view2131428397;

  private View view2131428564;

  private View view2131427408;

  public NewExternalStripHolder_ViewBinding(final NewExternalStripHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source holds no view with this ID, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txtVw_title, "field 'txtVwTitle' and method 'onTxtVwTitleClicked'");
    target.txtVwTitle = Utils.castView(view, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
    view2131428584 = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous click has
    // been handled, so a fast double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwTitleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_des_external, "field 'txtVwDesExternal' and method 'onTxtVwDesExternalClicked'");
    target.txtVwDesExternal = Utils.castView(view, R.id.txtVw_des_external, "field 'txtVwDesExternal'", BaselineGridTextView.class);
    view2131428397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwDesExternalClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_subtext_external, "field 'txtVwSubtextExternal' and method 'onTxtVwSubtextExternalClicked'");
    target.txtVwSubtextExternal = Utils.castView(view, R.id.txtVw_subtext_external, "field 'txtVwSubtextExternal'", BaselineGridTextView.class);
    view2131428564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSubtextExternalClicked(p0);
      }
    });
    // lnrLytTextExternal has no click handler, so it is found and cast in one step and is not kept
    // for unbind.
    target.lnrLytTextExternal = Utils.findRequiredViewAsType(source, R.id.lnrLyt_text_external, "field 'lnrLytTextExternal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_cta, "field 'btnCta' and method 'onBtnCtaClicked'");
    target.btnCta = Utils.castView(view, R.id.btn_cta, "field 'btnCta'", Button.class);
    view2131427408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCtaClicked(p0);
      }
    });
    target.lnrLytExternal = Utils.findRequiredViewAsType(source, R.id.lnrLyt_external, "field 'lnrLytExternal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewExternalStripHolder target = this.target;
    // Because target is nulled right after this check, any later call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.txtVwDesExternal = null;
    target.txtVwSubtextExternal = null;
    target.lnrLytTextExternal = null;
    target.btnCta = null;
    target.lnrLytExternal = null;

    // Removing the listeners drops the views' references to the holder held inside the anonymous
    // listeners.
    view2131428584.setOnClickListener(null);
    view2131428584 = null;
    view2131428397.setOnClickListener(null);
    view2131428397 = null;
    view2131428564.setOnClickListener(null);
    view2131428564 = null;
    view2131427408.setOnClickListener(null);
    view2131427408 = null;
  }
}
