/*
 * Connects EasyCommentsHolder's RecyclerView field to the view with id recyclerVw_easy_comments
 * and throws if that view is missing or is not a RecyclerView. unbind sets the field back to null.
 */
package com.valderix.network.feed.newHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class EasyCommentsHolder_ViewBinding implements Unbinder {
  private EasyCommentsHolder target;

  public EasyCommentsHolder_ViewBinding(EasyCommentsHolder target, View source) {
    this.target = target;

    target.recyclerVwEasyComments = Utils.findRequiredViewAsType(source, R.id.recyclerVw_easy_comments, "field 'recyclerVwEasyComments'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EasyCommentsHolder target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwEasyComments = null;
  }
}
