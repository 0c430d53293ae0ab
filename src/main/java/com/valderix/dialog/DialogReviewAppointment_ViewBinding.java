/*
 * Binds the review-appointment dialog's views to its fields with Butterknife. The constructor
 * looks up each required view in source, casts it and assigns it, and wires the back and submit
 * views to the dialog's onClick. unbind reverses this once, clearing both the fields and the
 * listeners.
 */
package com.valderix.dialog;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class DialogReviewAppointment_ViewBinding implements Unbinder {
  private DialogReviewAppointment target;

  /**
   * Kept so unbind can clear the click listener on this view; view2131298662 does the same for the
   * submit view.
   */
  private View view2131297016;

  private View view2131298662;

  public DialogReviewAppointment_ViewBinding(final DialogReviewAppointment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, using this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.imageVw_back, "field 'imageVwBack' and method 'onClick'");
    target.imageVwBack = Utils.castView(view, R.id.imageVw_back, "field 'imageVwBack'", ImageView.class);
    view2131297016 = view;
    // Both listeners forward the clicked view to the same onClick, so that method receives the
    // view that was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_submit, "field 'txtVwSubmit' and method 'onClick'");
    target.txtVwSubmit = Utils.castView(view, R.id.txtVw_submit, "field 'txtVwSubmit'", CustomFontTextView.class);
    view2131298662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myToolbar = Utils.findRequiredViewAsType(source, R.id.my_toolbar, "field 'myToolbar'", Toolbar.class);
    target.lnrLytTopics = Utils.findRequiredViewAsType(source, R.id.lnrLyt_topics, "field 'lnrLytTopics'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogReviewAppointment target = this.target;
    // A second unbind fails here, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwBack = null;
    target.txtVwTitle = null;
    target.txtVwSubmit = null;
    target.myToolbar = null;
    target.lnrLytTopics = null;

    view2131297016.setOnClickListener(null);
    view2131297016 = null;
    view2131298662.setOnClickListener(null);
    view2131298662 = null;
  }
}
