/*
 * Fills the six view fields of an InlineSurveyHolder from its item view when NewBaseFeedHolder's
 * constructor calls ButterKnife.bind, and sets them back to null on unbind. Every lookup is
 * required, so an id missing from the item view, or a view of another class, makes construction
 * throw. As a result, all fields that loadDataIntoUi touches are non-null once the holder exists.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.nex3z.flowlayout.FlowLayout;

public class InlineSurveyHolder_ViewBinding implements Unbinder {
  private InlineSurveyHolder target;

  public InlineSurveyHolder_ViewBinding(InlineSurveyHolder target, View source) {
    this.target = target;

    target.ivSurvey = Utils.findRequiredViewAsType(source, R.id.ivSurvey, "field 'ivSurvey'", ImageView.class);
    target.tvSurveyQuestion = Utils.findRequiredViewAsType(source, R.id.tvSurveyQuestion, "field 'tvSurveyQuestion'", CustomFontTextView.class);
    target.tvSurveyTitle = Utils.findRequiredViewAsType(source, R.id.tvSurveyTitle, "field 'tvSurveyTitle'", CustomFontTextView.class);
    target.flSurveyAnswers = Utils.findRequiredViewAsType(source, R.id.flSurveyAnswers, "field 'flSurveyAnswers'", FlowLayout.class);
    target.llParentSurvey = Utils.findRequiredViewAsType(source, R.id.llParentSurvey, "field 'llParentSurvey'", LinearLayout.class);
    target.llFlowLayout = Utils.findRequiredViewAsType(source, R.id.llFlowLayout, "field 'llFlowLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InlineSurveyHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSurvey = null;
    target.tvSurveyQuestion = null;
    target.tvSurveyTitle = null;
    target.flSurveyAnswers = null;
    target.llParentSurvey = null;
    target.llFlowLayout = null;
  }
}
