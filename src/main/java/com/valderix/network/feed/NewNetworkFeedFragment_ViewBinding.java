/*
 * Finds the network feed fragment's views in the source view by id and stores them on its fields.
 * It wires three debounced clicks: the inside button to onInsideClicked, the post button to
 * onViewClicked, and the cancel button to onBlockerCancelPress. unbind nulls every field and
 * removes all three listeners, and it may run only once.
 */
package com.valderix.network.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;

/**
 * Binds the views and listeners that NewNetworkFeedFragment declares with ButterKnife annotations (the binding class
 * ButterKnife.bind looks up by name).
 */
public class NewNetworkFeedFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and that null marks the bindings as cleared.
   */
  private NewNetworkFeedFragment target;
  /**
   * The three view fields below are kept only so that unbind can remove their click listeners.
   */
  private View viewBtnPost;
  private View viewBtnCancel;
  private View viewButtonInside;

  @UiThread
  public NewNetworkFeedFragment_ViewBinding(final NewNetworkFeedFragment target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType throws IllegalStateException if an id is missing or has the wrong
    // view type, so the layout must hold every bound view.
    target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.fragment_network_recycler_view_items, "field 'recyclerVwItems'", RecyclerView.class);
    target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.fragment_network_swipe_layout_items, "field 'swipeLytItems'", SwipeRefreshLayout.class);
    target.frmLytWalkthrough = Utils.findRequiredViewAsType(source, R.id.frmLytWalkthrough, "field 'frmLytWalkthrough'", FrameLayout.class);
    target.frmLytStatic = Utils.findRequiredViewAsType(source, R.id.frmLytStatic, "field 'frmLytStatic'", FrameLayout.class);
    // buttonUpload is the btnPost view. The same view is looked up again for its click further
    // down.
    target.buttonUpload = Utils.findRequiredViewAsType(source, R.id.btnPost, "field 'buttonUpload'", Button.class);
    target.txtVwStaticTitle = Utils.findRequiredViewAsType(source, R.id.tvStaticTitle, "field 'txtVwStaticTitle'", BaselineGridTextView.class);
    target.txtVwStaticDescription = Utils.findRequiredViewAsType(source, R.id.tvStaticDesc, "field 'txtVwStaticDescription'", BaselineGridTextView.class);
    // button_inside is looked up once and serves both the field and the click. castView checks
    // that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_inside, "field 'button_inside' and method 'onInsideClicked'");
    target.button_inside = Utils.castView(view, R.id.button_inside, "field 'button_inside'", Button.class);
    viewButtonInside = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsideClicked();
      }
    });
    // btnCancel is stored here, and its click listener is set on a second lookup below.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnPost, "method 'onViewClicked'");
    viewBtnPost = view;
    // Tapping the post button calls onViewClicked, and the debounce drops taps that come before
    // the posted re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onBlockerCancelPress'");
    viewBtnCancel = view;
    // Tapping the cancel button calls onBlockerCancelPress.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockerCancelPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewNetworkFeedFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The fields are cleared before the listeners are removed. Listeners left attached could still
    // call the fragment, whose view fields are then null.
    target.recyclerVwItems = null;
    target.swipeLytItems = null;
    target.frmLytWalkthrough = null;
    target.frmLytStatic = null;
    target.buttonUpload = null;
    target.txtVwStaticTitle = null;
    target.txtVwStaticDescription = null;
    target.button_inside = null;
    target.btnCancel = null;
    // The null checks allow for a view field that is already null, and each field is cleared after
    // its listener is removed.
    if (viewBtnPost != null) {
      viewBtnPost.setOnClickListener(null);
    }
    viewBtnPost = null;
    if (viewBtnCancel != null) {
      viewBtnCancel.setOnClickListener(null);
    }
    viewBtnCancel = null;
    if (viewButtonInside != null) {
      viewButtonInside.setOnClickListener(null);
    }
    viewButtonInside = null;
  }
}
