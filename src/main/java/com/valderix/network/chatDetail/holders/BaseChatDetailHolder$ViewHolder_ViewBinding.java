/*
 * Binds the single radio button of one survey answer item to BaseChatDetailHolder.ViewHolder by
 * looking it up by id in the inflated item. unbind clears that field and can run only once.
 */
package com.valderix.network.chatDetail.holders;

import android.support.v7.widget.AppCompatRadioButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class BaseChatDetailHolder$ViewHolder_ViewBinding implements Unbinder {
  private BaseChatDetailHolder.ViewHolder target;

  public BaseChatDetailHolder$ViewHolder_ViewBinding(BaseChatDetailHolder.ViewHolder target,
      View source) {
    this.target = target;

    target.rbSurveyAnswer = Utils.findRequiredViewAsType(source, R.id.rbSurveyAnswer, "field 'rbSurveyAnswer'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    BaseChatDetailHolder.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSurveyAnswer = null;
  }
}
