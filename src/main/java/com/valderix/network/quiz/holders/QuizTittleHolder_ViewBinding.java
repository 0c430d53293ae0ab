/*
 * Links QuizTittleHolder's title and question-count text fields to views in its row layout, and
 * clears both in unbind.
 */
package com.valderix.network.quiz.holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class QuizTittleHolder_ViewBinding implements Unbinder {
  private QuizTittleHolder target;

  public QuizTittleHolder_ViewBinding(QuizTittleHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a CustomFontTextView.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwQuestionNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_question_number, "field 'txtVwQuestionNumber'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    QuizTittleHolder target = this.target;
    // A repeat unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTitle = null;
    target.txtVwQuestionNumber = null;
  }
}
