/*
 * Connects the seven view fields of a text poll option row to the views of its layout, and
 * releases them again. Each lookup in the constructor must find a view of the stated type under
 * its id, or Utils throws, so the row layout has to contain all seven. unbind clears the holder
 * reference before nulling the fields, so a repeated call throws.
 */
package com.valderix.network.feed.newHolder;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PollHolder$PollAdapter$TextOptionHolder_ViewBinding implements Unbinder {
  private PollHolder.PollAdapter.TextOptionHolder target;

  public PollHolder$PollAdapter$TextOptionHolder_ViewBinding(
      PollHolder.PollAdapter.TextOptionHolder target, View source) {
    this.target = target;

    target.txtVwPollOption = Utils.findRequiredViewAsType(source, R.id.txtVw_poll_option, "field 'txtVwPollOption'", CustomFontTextView.class);
    target.cardPollOption = Utils.findRequiredViewAsType(source, R.id.card_poll_option, "field 'cardPollOption'", CardView.class);
    target.progressPollOption = Utils.findRequiredViewAsType(source, R.id.progress_poll_option, "field 'progressPollOption'", ProgressBar.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", CustomFontTextView.class);
    target.txtVwOption = Utils.findRequiredViewAsType(source, R.id.txtVw_option, "field 'txtVwOption'", CustomFontTextView.class);
    // The id and the field both keep the spelling anwser, and the row layout must use that same id
    // for the lookup to succeed.
    target.imgVwRightAnwser = Utils.findRequiredViewAsType(source, R.id.imgVw_right_anwser, "field 'imgVwRightAnwser'", ImageView.class);
    target.lnrLytPollResult = Utils.findRequiredViewAsType(source, R.id.lnrLyt_poll_result, "field 'lnrLytPollResult'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PollHolder.PollAdapter.TextOptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.txtVwPollOption = null;
    target.cardPollOption = null;
    target.progressPollOption = null;
    target.txtProgress = null;
    target.txtVwOption = null;
    target.imgVwRightAnwser = null;
    target.lnrLytPollResult = null;
  }
}
