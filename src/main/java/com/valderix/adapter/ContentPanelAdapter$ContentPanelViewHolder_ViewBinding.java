/*
 * Connects a ContentPanelAdapter view holder to the views in its inflated item layout and routes
 * taps on its comment and approve rows to the holder's handlers. The constructor looks up each
 * required view by id and assigns it to the holder's field, throwing if a view is missing or has
 * the wrong type. It also keeps the two clickable views so unbind can detach their listeners
 * later. unbind clears the holder's fields and listeners and may run only once.
 */
package com.valderix.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.ExpandableTextView;

public class ContentPanelAdapter$ContentPanelViewHolder_ViewBinding implements Unbinder {
  private ContentPanelAdapter.ContentPanelViewHolder target;

  /**
   * Kept apart from the holder's field so the click listener can still be removed in unbind after
   * the holder's fields are nulled.
   */
  private View lnrLytCommentView;

  private View lnrLytApproveView;

  public ContentPanelAdapter$ContentPanelViewHolder_ViewBinding(final ContentPanelAdapter.ContentPanelViewHolder target, View source) {
    this.target = target;

    View view;
    target.txtVwType = Utils.findRequiredViewAsType(source, R.id.txtVw_type, "field 'txtVwType'", CustomFontTextView.class);
    target.txtVwTime = Utils.findRequiredViewAsType(source, R.id.txtVw_time, "field 'txtVwTime'", CustomFontTextView.class);
    // The title id comes from the composer4a library's R class, unlike the other ids here.
    target.txtVwTitle = Utils.findRequiredViewAsType(source, com.valderix.lib.composer4a.R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.txtVwBody = Utils.findRequiredViewAsType(source, R.id.txtVw_body, "field 'txtVwBody'", ExpandableTextView.class);
    target.txtVwOtherInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_other_info, "field 'txtVwOtherInfo'", BaselineGridTextView.class);
    target.vWDivider = Utils.findRequiredView(source, R.id.vW_divider, "field 'vWDivider'");
    // The description string is used only in the exception message when the view is absent. The
    // same view is then cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.lnrLyt_comment, "field 'lnrLytComment' and method 'onCommentTapped'");
    target.lnrLytComment = Utils.castView(view, R.id.lnrLyt_comment, "field 'lnrLytComment'", LinearLayout.class);
    lnrLytCommentView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onCommentTapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommentTapped();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrLyt_approve, "field 'lnrLytApprove' and method 'onApproveTapped'");
    target.lnrLytApprove = Utils.castView(view, R.id.lnrLyt_approve, "field 'lnrLytApprove'", LinearLayout.class);
    lnrLytApproveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApproveTapped();
      }
    });
    target.lnrLytFooterCTAs = Utils.findRequiredViewAsType(source, R.id.lnrLyt_footerCTAs, "field 'lnrLytFooterCTAs'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ContentPanelAdapter.ContentPanelViewHolder target = this.target;
    // target is cleared first, so a second unbind call fails here instead of touching already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwType = null;
    target.txtVwTime = null;
    target.txtVwTitle = null;
    target.txtVwBody = null;
    target.txtVwOtherInfo = null;
    target.vWDivider = null;
    target.lnrLytComment = null;
    target.lnrLytApprove = null;
    target.lnrLytFooterCTAs = null;

    lnrLytCommentView.setOnClickListener(null);
    lnrLytCommentView = null;
    lnrLytApproveView.setOnClickListener(null);
    lnrLytApproveView = null;
  }
}
