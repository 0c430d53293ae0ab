/*
 * ButterKnife binding that finds the item RecyclerView in a suggestion row's view, assigns it to
 * the ChatSuggestionHolder, and clears it again on unbind.
 */
package com.valderix.network.chatList.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class ChatSuggestionHolder_ViewBinding implements Unbinder {
  private ChatSuggestionHolder target;

  public ChatSuggestionHolder_ViewBinding(ChatSuggestionHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.recyclerViewItems = Utils.findRequiredViewAsType(source, R.id.recyclerView_items, "field 'recyclerViewItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatSuggestionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails on the null check above.
    this.target = null;

    target.recyclerViewItems = null;
  }
}
