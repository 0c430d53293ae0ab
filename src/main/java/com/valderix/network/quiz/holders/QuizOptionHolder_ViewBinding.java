/*
 * Connects a QuizOptionHolder's four view fields to the views inside its row layout and later
 * releases them. The constructor looks up each view by id in the given source view, and unbind
 * sets them all back to null.
 */
package com.valderix.network.quiz.holders;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class QuizOptionHolder_ViewBinding implements Unbinder {
  private QuizOptionHolder target;

  public QuizOptionHolder_ViewBinding(QuizOptionHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.txtVwOption = Utils.findRequiredViewAsType(source, R.id.txtVw_option, "field 'txtVwOption'", CustomFontTextView.class);
    target.cardOptions = Utils.findRequiredViewAsType(source, R.id.card_options, "field 'cardOptions'", CardView.class);
    target.lnrLytOption = Utils.findRequiredViewAsType(source, R.id.lnrLyt_option, "field 'lnrLytOption'", LinearLayout.class);
    target.imgOption = Utils.findRequiredViewAsType(source, R.id.img_option, "field 'imgOption'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuizOptionHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwOption = null;
    target.cardOptions = null;
    target.lnrLytOption = null;
    target.imgOption = null;
  }
}
