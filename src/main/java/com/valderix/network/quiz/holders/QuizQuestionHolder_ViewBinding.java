/*
 * Connects QuizQuestionHolder's number and question text fields to views in its row layout, and
 * clears them on unbind.
 */
package com.valderix.network.quiz.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class QuizQuestionHolder_ViewBinding implements Unbinder {
  private QuizQuestionHolder target;

  public QuizQuestionHolder_ViewBinding(QuizQuestionHolder target, View source) {
    this.target = target;

    // Both lookups must succeed; a missing id or a view of another type raises an exception while
    // the holder is built.
    target.txtVwQuestionNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_question_number, "field 'txtVwQuestionNumber'", CustomFontTextView.class);
    target.txtVwQuestion = Utils.findRequiredViewAsType(source, R.id.txtVw_question, "field 'txtVwQuestion'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    QuizQuestionHolder target = this.target;
    // The first call nulls target, so any repeat call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwQuestionNumber = null;
    target.txtVwQuestion = null;
  }
}
