/*
 * Binds UnpaidUserActivity views: the constructor looks up two required views in source, stores
 * the subscribe button in the target's field, and attaches debouncing click listeners that forward
 * to onClick and onCallClicked. unbind clears the field and both listeners and may run only once;
 * a second call throws IllegalStateException.
 */
package com.valderix.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class UnpaidUserActivity_ViewBinding implements Unbinder {
  private UnpaidUserActivity target;

  private View valderixPaidSubscribeView;

  private View onCallClickedView;

  public UnpaidUserActivity_ViewBinding(final UnpaidUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source; the string only names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.valderix_paid_subscribe, "field 'valderixPaidSubscribe' and method 'onClick'");
    target.valderixPaidSubscribe = Utils.castView(view, R.id.valderix_paid_subscribe, "field 'valderixPaidSubscribe'", Button.class);
    valderixPaidSubscribeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onCallClicked'");
    onCallClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to TextView before it is passed to onCallClicked.
        target.onCallClicked(Utils.<TextView>castParam(p0, "doClick", 0, "onCallClicked", 0));
      }
    });
  }

  @Override
  public void unbind() {
    UnpaidUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call hit the exception above.
    this.target = null;

    target.valderixPaidSubscribe = null;

    valderixPaidSubscribeView.setOnClickListener(null);
    valderixPaidSubscribeView = null;
    onCallClickedView.setOnClickListener(null);
    onCallClickedView = null;
  }
}
