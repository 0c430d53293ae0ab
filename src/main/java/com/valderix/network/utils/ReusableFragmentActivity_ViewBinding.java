/*
 * Binds ReusableFragmentActivity's views. The constructor looks up the done text view and the
 * fragment container in source, stores them in the activity's fields and routes clicks on the text
 * view to onViewClicked. unbind undoes all of this and may run only once.
 */
package com.valderix.network.utils;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ReusableFragmentActivity_ViewBinding implements Unbinder {
  private ReusableFragmentActivity target;

  private View txtDoneView;

  @UiThread
  public ReusableFragmentActivity_ViewBinding(final ReusableFragmentActivity target, View source) {
    this.target = target;

    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.txt_done, "field 'txtDone' and method 'onViewClicked'");
    target.txtDone = butterknife.internal.Utils.castView(view, R.id.txt_done, "field 'txtDone'", CustomFontTextView.class);
    txtDoneView = view;
    // DebouncingOnClickListener ignores a further click until the main thread has handled the
    // previous one, so a fast double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fragmentContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReusableFragmentActivity target = this.target;
    // Clearing target first makes a second call fail here instead of touching views that are no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDone = null;
    target.fragmentContainer = null;

    txtDoneView.setOnClickListener(null);
    txtDoneView = null;
  }
}
