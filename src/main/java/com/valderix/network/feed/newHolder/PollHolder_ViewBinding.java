/*
 * Binds the poll holder's recycler, expiry label, two divider views and vote label from the row
 * view, and clears them again on unbind. A missing id or a wrong view type makes the constructor
 * throw. unbind works only once, and after that the cleared target makes it throw.
 */
package com.valderix.network.feed.newHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PollHolder_ViewBinding implements Unbinder {
  private PollHolder target;

  public PollHolder_ViewBinding(PollHolder target, View source) {
    this.target = target;

    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.txtVwPollExpiry = Utils.findRequiredViewAsType(source, R.id.txtVw_poll_expiry, "field 'txtVwPollExpiry'", CustomFontTextView.class);
    // The divider fields are plain View, so findRequiredView is used and no type check or cast is
    // needed.
    target.vWLeftDividerPerson = Utils.findRequiredView(source, R.id.vW_left_divider_person, "field 'vWLeftDividerPerson'");
    target.vwRightDividerPerson = Utils.findRequiredView(source, R.id.vw_right_divider_person, "field 'vwRightDividerPerson'");
    target.txtVotes = Utils.findRequiredViewAsType(source, R.id.txt_votes, "field 'txtVotes'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    PollHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the null check above rejects every
    // later call.
    this.target = null;

    target.recyclerVw = null;
    target.txtVwPollExpiry = null;
    target.vWLeftDividerPerson = null;
    target.vwRightDividerPerson = null;
    target.txtVotes = null;
  }
}
