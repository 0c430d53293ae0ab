/*
 * Generated ButterKnife binding for the image viewer that finds the close button and pager, routes
 * the close button's clicks to onViewClicked, and undoes all of it in unbind.
 */
package com.valderix.network.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class NewImageViewActivity_ViewBinding implements Unbinder {
  private NewImageViewActivity target;

  /**
   * Keeps the close view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view2131427643;

  @UiThread
  public NewImageViewActivity_ViewBinding(final NewImageViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageVw_close, "field 'imageVw_close' and method 'onViewClicked'");
    target.imageVw_close = Utils.castView(view, R.id.imageVw_close, "field 'imageVw_close'", ImageView.class);
    view2131427643 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls finish
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.vWPager = Utils.findRequiredViewAsType(source, R.id.vW_pager, "field 'vWPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewImageViewActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVw_close = null;
    target.vWPager = null;

    view2131427643.setOnClickListener(null);
    view2131427643 = null;
  }
}
