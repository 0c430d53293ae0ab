/*
 * Connects eight text views in a NotificationCategoryFragment layout to the fragment's fields and
 * click handlers, and undoes that on request. The constructor looks up each required view in the
 * given root view and stores it on the fragment. It also keeps a private reference of its own and
 * attaches a click listener that forwards to the matching fragment method. unbind reverses both
 * steps and may run only once per binding, since a second call finds the target already cleared
 * and throws.
 */
package com.valderix.notifications;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NotificationCategoryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here marks the binding as already released.
   */
  private NotificationCategoryFragment target;

  /**
   * Each of these view fields holds one clicked view, so unbind can still detach its listener
   * after the fragment's own fields are nulled.
   */
  private View view7f090204;

  private View view7f090201;

  private View view7f090203;

  private View view7f090202;

  private View view7f09020d;

  private View view7f090200;

  private View view7f0901ff;

  private View view7f09020c;

  public NotificationCategoryFragment_ViewBinding(final NotificationCategoryFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string names
    // the field and method in that error. The same lookup, cast, store and listen steps repeat for
    // every view below.
    view = Utils.findRequiredView(source, R.id.txtVw_others_interaction, "field 'txtVwOthersInteraction' and method 'onTxtVwOthersInteractionClicked'");
    target.txtVwOthersInteraction = Utils.castView(view, R.id.txtVw_others_interaction, "field 'txtVwOthersInteraction'", CustomFontTextView.class);
    view7f090204 = view;
    // DebouncingOnClickListener ignores a click that arrives right after one already being
    // handled, so a quick double tap calls the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwOthersInteractionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_self_interaction, "field 'txtVwSelfInteraction' and method 'onTxtVwSelfInteractionClicked'");
    target.txtVwSelfInteraction = Utils.castView(view, R.id.txtVw_self_interaction, "field 'txtVwSelfInteraction'", CustomFontTextView.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSelfInteractionClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_self_follow, "field 'txtVwSelfFollow' and method 'onTxtVwSelfFollowClicked'");
    target.txtVwSelfFollow = Utils.castView(view, R.id.txtVw_self_follow, "field 'txtVwSelfFollow'", CustomFontTextView.class);
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSelfFollowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_other_follow, "field 'txtVwOtherFollow' and method 'onTxtVwOtherFollowClicked'");
    target.txtVwOtherFollow = Utils.castView(view, R.id.txtVw_other_follow, "field 'txtVwOtherFollow'", CustomFontTextView.class);
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwOtherFollowClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_contact_joins, "field 'txtVwContactJoins' and method 'onTxtVwContactJoinsClicked'");
    target.txtVwContactJoins = Utils.castView(view, R.id.txtVw_contact_joins, "field 'txtVwContactJoins'", CustomFontTextView.class);
    view7f09020d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwContactJoinsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_self_tag, "field 'txtVwSelfTag' and method 'onTxtVwSelfTagClicked'");
    target.txtVwSelfTag = Utils.castView(view, R.id.txtVw_self_tag, "field 'txtVwSelfTag'", CustomFontTextView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSelfTagClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_recommendation, "field 'txtVwRecommendation' and method 'onTxtVwRecommendationClicked'");
    target.txtVwRecommendation = Utils.castView(view, R.id.txtVw_recommendation, "field 'txtVwRecommendation'", CustomFontTextView.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwRecommendationClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_mute_push, "field 'txtVwMutePush' and method 'onTxtVwMutePushClicked'");
    target.txtVwMutePush = Utils.castView(view, R.id.txtVw_mute_push, "field 'txtVwMutePush'", CustomFontTextView.class);
    view7f09020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Unlike the other seven handlers, onTxtVwMutePushClicked takes no argument, so the clicked
      // view is not passed on.
      @Override
      public void doClick(View p0) {
        target.onTxtVwMutePushClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the field be cleared before the fragment's views are
    // nulled, so the binding counts as released even if a later step throws.
    NotificationCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any fragment code that runs after unbind
    // must not touch them.
    target.txtVwOthersInteraction = null;
    target.txtVwSelfInteraction = null;
    target.txtVwSelfFollow = null;
    target.txtVwOtherFollow = null;
    target.txtVwContactJoins = null;
    target.txtVwSelfTag = null;
    target.txtVwRecommendation = null;
    target.txtVwMutePush = null;

    // Removing each listener stops a late click from calling back into a fragment whose views have
    // been released.
    view7f090204.setOnClickListener(null);
    view7f090204 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
    view7f09020d.setOnClickListener(null);
    view7f09020d = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f09020c.setOnClickListener(null);
    view7f09020c = null;
  }
}
