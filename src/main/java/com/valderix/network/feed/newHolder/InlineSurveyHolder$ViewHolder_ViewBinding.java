/*
 * Puts the answer radio button of one survey answer row into an InlineSurveyHolder.ViewHolder when
 * ButterKnife.bind runs on it, and clears that field again on unbind. The lookup throws if the row
 * has no rbSurveyAnswer view of that class.
 */
package com.valderix.network.feed.newHolder;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class InlineSurveyHolder$ViewHolder_ViewBinding implements Unbinder {
  private InlineSurveyHolder.ViewHolder target;

  public InlineSurveyHolder$ViewHolder_ViewBinding(InlineSurveyHolder.ViewHolder target, View source) {
    this.target = target;

    target.rbSurveyAnswer = Utils.findRequiredViewAsType(source, R.id.rbSurveyAnswer, "field 'rbSurveyAnswer'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    InlineSurveyHolder.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSurveyAnswer = null;
  }
}
