/*
 * Connects a NewContentStripHolder to its item view: it sets the body text view and the two
 * divider views, and has body taps call onBodyClick. The body view is kept in its own field so
 * unbind can still remove its listener after the holder's fields are cleared. Lookups are
 * required, so a missing id, or a body that is not a BaselineGridTextView, throws during
 * construction.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;

public class NewContentStripHolder_ViewBinding implements Unbinder {
  private NewContentStripHolder target;

  private View txtVwBodyView;

  public NewContentStripHolder_ViewBinding(final NewContentStripHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtVw_body, "field 'txtVwBody' and method 'onBodyClick'");
    target.txtVwBody = Utils.castView(view, R.id.txtVw_body, "field 'txtVwBody'", BaselineGridTextView.class);
    txtVwBodyView = view;
    // DebouncingOnClickListener merges rapid repeated taps into one onBodyClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBodyClick();
      }
    });
    target.vWLeftDivider = Utils.findRequiredView(source, R.id.vW_left_divider, "field 'vWLeftDivider'");
    target.vwRightDivider = Utils.findRequiredView(source, R.id.vw_right_divider, "field 'vwRightDivider'");
  }

  @Override
  public void unbind() {
    NewContentStripHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwBody = null;
    target.vWLeftDivider = null;
    target.vwRightDivider = null;

    // Removing the listener drops its captured reference to the holder.
    txtVwBodyView.setOnClickListener(null);
    txtVwBodyView = null;
  }
}
