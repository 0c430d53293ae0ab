/*
 * Connects the eight view fields of an image poll option row to the views in its inflated layout,
 * and releases them again on request. The constructor fills each field by id from the source view,
 * and Butter Knife's Utils throws if a view is absent or of another type. unbind drops the holder
 * reference first and then nulls every field, so it works exactly once.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class PollHolder$PollAdapter$ImageOptionHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null once unbind has run, and the null is what a second unbind call detects.
   */
  private PollHolder.PollAdapter.ImageOptionHolder target;

  public PollHolder$PollAdapter$ImageOptionHolder_ViewBinding(
      PollHolder.PollAdapter.ImageOptionHolder target, View source) {
    this.target = target;

    // The ids txtVw_poll_option and lnrLyt_poll_result are also looked up for the text option row,
    // so both row layouts must contain them.
    target.imgPoll = Utils.findRequiredViewAsType(source, R.id.img_poll, "field 'imgPoll'", ImageView.class);
    target.txtVwCorrectPercentage = Utils.findRequiredViewAsType(source, R.id.txtVw_correct_percentage, "field 'txtVwCorrectPercentage'", CustomFontTextView.class);
    target.progressPoll = Utils.findRequiredViewAsType(source, R.id.progress_poll, "field 'progressPoll'", ProgressBar.class);
    target.lnrLytPollResult = Utils.findRequiredViewAsType(source, R.id.lnrLyt_poll_result, "field 'lnrLytPollResult'", LinearLayout.class);
    target.txtVwPollOption = Utils.findRequiredViewAsType(source, R.id.txtVw_poll_option, "field 'txtVwPollOption'", CustomFontTextView.class);
    target.imgVwRightAnswer = Utils.findRequiredViewAsType(source, R.id.imgVw_right_answer, "field 'imgVwRightAnswer'", ImageView.class);
    target.imgPollTint = Utils.findRequiredViewAsType(source, R.id.img_poll_tint, "field 'imgPollTint'", ImageView.class);
    target.imgVwRightAnswerNoText = Utils.findRequiredViewAsType(source, R.id.imgVw_right_answer_no_text, "field 'imgVwRightAnswerNoText'", ImageView.class);
  }

  @Override
  public void unbind() {
    PollHolder.PollAdapter.ImageOptionHolder target = this.target;
    // A second call to unbind throws here, because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPoll = null;
    target.txtVwCorrectPercentage = null;
    target.progressPoll = null;
    target.lnrLytPollResult = null;
    target.txtVwPollOption = null;
    target.imgVwRightAnswer = null;
    target.imgPollTint = null;
    target.imgVwRightAnswerNoText = null;
  }
}
