/*
 * Binds the WrappingViewPager with id vW_pager into NewFeedCarousalStripHolder and nulls it on
 * unbind, which may run only once per binding.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;
import com.valderix.network.widget.WrappingViewPager;

public class NewFeedCarousalStripHolder_ViewBinding implements Unbinder {
  private NewFeedCarousalStripHolder target;

  @UiThread
  public NewFeedCarousalStripHolder_ViewBinding(NewFeedCarousalStripHolder target, View source) {
    this.target = target;

    // Throws if the layout has no such view or the view is not a WrappingViewPager.
    target.vWPager = Utils.findRequiredViewAsType(source, R.id.vW_pager, "field 'vWPager'", WrappingViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewFeedCarousalStripHolder target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vWPager = null;
  }
}
