/*
 * Links QuizTipHolder's tip text field to its view in the row layout by id, and clears that link
 * in unbind.
 */
package com.valderix.network.quiz.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class QuizTipHolder_ViewBinding implements Unbinder {
  private QuizTipHolder target;

  public QuizTipHolder_ViewBinding(QuizTipHolder target, View source) {
    this.target = target;

    target.txtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'txtTip'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    QuizTipHolder target = this.target;
    // Unbinding twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTip = null;
  }
}
