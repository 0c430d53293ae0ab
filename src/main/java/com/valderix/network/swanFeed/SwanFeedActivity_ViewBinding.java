/*
 * Holds the activity from binding until unbinding. The constructor assigns its recycler view,
 * toolbar and app bar from the source view, and it throws if any id is missing or has the wrong
 * type. unbind clears those fields and forgets the activity.
 */
package com.valderix.network.swanFeed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.valderix.network.R;

/**
 * Binds the views and listeners that SwanFeedActivity declares with ButterKnife annotations (the binding class
 * ButterKnife.bind looks up by name).
 */
public class SwanFeedActivity_ViewBinding implements Unbinder {
  private SwanFeedActivity target;

  @UiThread
  public SwanFeedActivity_ViewBinding(final SwanFeedActivity target, View source) {
    this.target = target;
    View view;
    target.recyclerViewItems = Utils.findRequiredViewAsType(source, R.id.recycler_view_items, "field 'recyclerViewItems'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SwanFeedActivity target = this.target;
    // The first unbind clears target, so a second call throws; callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // After unbind these activity fields are null, so any later use of them in the activity sees
    // null rather than the old views.
    target.recyclerViewItems = null;
    target.toolbar = null;
    target.appbarMain = null;
  }
}
