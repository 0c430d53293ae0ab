/*
 * Connects the comment row holder to its layout. The constructor finds each required view by id
 * and stores it in the holder's fields. For the avatar, name, subtext, like, reply and more views
 * it also installs click listeners that forward to the holder's handler methods. Those views are
 * kept in their own fields so that unbind, after clearing the holder's references, can detach
 * their listeners; unbind works once and a second call throws.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;
import com.valderix.network.widget.WrappingViewPager;

public class FeedNewCommentItemHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; the null check there detects a
   * repeated call.
   */
  private FeedNewCommentItemHolder target;

  /**
   * Each of these six keeps the view that received a click listener, so unbind can remove the
   * listener without another lookup.
   */
  private View avatarClickView;
  private View nameClickView;
  private View subtextClickView;
  private View likeClickView;
  private View replyClickView;
  private View moreClickView;

  public FeedNewCommentItemHolder_ViewBinding(FeedNewCommentItemHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from source; the message names both the field
    // and the handler that need the view.
    view = Utils.findRequiredView(source, R.id.avatarView, "field 'avatarView' and method 'onAvatarViewClicked'");
    target.avatarView = Utils.castView(view, R.id.avatarView, "field 'avatarView'", AvatarView.class);
    avatarClickView = view;
    // The listener calls the handler on the target given to the constructor; ButterKnife's
    // debouncing listener ignores a repeat tap that follows the first one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatarViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_name, "field 'txtVwName' and method 'onTxtVwNameClicked'");
    target.txtVwName = Utils.castView(view, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    nameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwNameClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_subtext, "field 'txtVwSubtext' and method 'onTxtVwSubtextClicked'");
    target.txtVwSubtext = Utils.castView(view, R.id.txtVw_subtext, "field 'txtVwSubtext'", CustomFontTextView.class);
    subtextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwSubtextClicked(p0);
      }
    });
    // These views get field references only and no listeners, so unbind has no listener cleanup
    // for them.
    target.vWPager = Utils.findRequiredViewAsType(source, R.id.vW_pager, "field 'vWPager'", WrappingViewPager.class);
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", BaselineGridTextView.class);
    target.txtVwOne = Utils.findRequiredViewAsType(source, R.id.txtVw_one, "field 'txtVwOne'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_two, "field 'txtVwTwo' and method 'onLikeViewClicked'");
    target.txtVwTwo = Utils.castView(view, R.id.txtVw_two, "field 'txtVwTwo'", CustomFontTextView.class);
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLikeViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_three, "field 'txtVwThree' and method 'onViewClicked'");
    target.txtVwThree = Utils.castView(view, R.id.txtVw_three, "field 'txtVwThree'", CustomFontTextView.class);
    replyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtVwFour = Utils.findRequiredViewAsType(source, R.id.txtVw_four, "field 'txtVwFour'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.imageVw_more, "field 'imageVwMore' and method 'onViewMoreClicked'");
    target.imageVwMore = Utils.castView(view, R.id.imageVw_more, "field 'imageVwMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewMoreClicked(p0);
      }
    });
    target.lnrLytRoot = Utils.findRequiredViewAsType(source, R.id.lnrLytRoot, "field 'lnrLytRoot'", LinearLayout.class);
    target.imgPin = Utils.findRequiredViewAsType(source, R.id.img_pin, "field 'imgPin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedNewCommentItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.txtVwName = null;
    target.txtVwSubtext = null;
    target.vWPager = null;
    target.txtVwBody = null;
    target.txtVwOne = null;
    target.txtVwTwo = null;
    target.txtVwThree = null;
    target.txtVwFour = null;
    target.imageVwMore = null;
    target.lnrLytRoot = null;
    target.imgPin = null;

    // The listeners hold the old target, so removing them stops taps from reaching an unbound
    // holder and stops the views from keeping it reachable.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;
    nameClickView.setOnClickListener(null);
    nameClickView = null;
    subtextClickView.setOnClickListener(null);
    subtextClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;
    replyClickView.setOnClickListener(null);
    replyClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
