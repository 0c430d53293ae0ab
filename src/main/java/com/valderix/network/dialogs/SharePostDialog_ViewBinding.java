/*
 * Finds the share dialog's views in the source view by id and stores them on the dialog's fields.
 * It also wires a debounced click on the title bar to onViewClicked. unbind clears those fields
 * and the listener, and it may run only once.
 */
package com.valderix.network.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

/**
 * Binds the views and listeners that SharePostDialog declares with ButterKnife annotations (the binding class
 * ButterKnife.bind looks up by name).
 */
public class SharePostDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private SharePostDialog target;
  /**
   * Kept only so that unbind can remove the click listener it set.
   */
  private View viewTitleBar;

  @UiThread
  public SharePostDialog_ViewBinding(final SharePostDialog target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, so the layout must hold all five views.
    target.close = Utils.findRequiredViewAsType(source, R.id.imgPopCancel, "field 'close'", ImageView.class);
    target.lnrLytItems = Utils.findRequiredViewAsType(source, R.id.lnrLytItems, "field 'lnrLytItems'", LinearLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", LinearLayout.class);
    target.txtVw_title = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVw_title'", CustomFontTextView.class);
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVw_items, "field 'recyclerVwItems'", RecyclerView.class);
    // The title bar is looked up a second time for the click listener. It is the same view stored
    // in target.titleBar.
    view = Utils.findRequiredView(source, R.id.titleBar, "method 'onViewClicked'");
    viewTitleBar = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run. That flag is shared by every such listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePostDialog target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.close = null;
    target.lnrLytItems = null;
    target.titleBar = null;
    target.txtVw_title = null;
    target.recyclerVwItems = null;
    // Removing the listener stops a later click from reaching a dialog whose fields are already
    // null.
    if (viewTitleBar != null) {
      viewTitleBar.setOnClickListener(null);
    }
    viewTitleBar = null;
  }
}
