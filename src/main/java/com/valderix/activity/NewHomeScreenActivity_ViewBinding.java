/*
 * Wires the home screen's layout to NewHomeScreenActivity. The constructor looks up each required
 * view, stores it on the activity and attaches listeners that call a separate no-argument handler
 * for each view. Five views get debouncing click listeners, and the mask view gets a raw touch
 * listener whose return value the activity decides. unbind clears the ten fields and detaches the
 * six listeners, and it throws if called a second time.
 */
package com.valderix.activity;

import android.annotation.SuppressLint;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.lib.composer4a.R;

public class NewHomeScreenActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the top of unbind relies on it.
   */
  private NewHomeScreenActivity target;

  /**
   * These six view fields hold the views that received a listener, so that unbind can detach those
   * listeners later.
   */
  private View view2131296906;

  private View view2131296907;

  private View view2131296905;

  private View view2131297122;

  private View view2131297474;

  private View view2131297473;

  /**
   * The lint suppression covers the mask's touch listener, which handles touches without a
   * performClick call.
   */
  @SuppressLint("ClickableViewAccessibility")
  public NewHomeScreenActivity_ViewBinding(final NewHomeScreenActivity target, View source) {
    this.target = target;

    View view;
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.frmLytContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'frmLytContent'", FrameLayout.class);
    target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomBar'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_options, "field 'fabOptions' and method 'onFilterClicked'");
    target.fabOptions = Utils.castView(view, R.id.fab_options, "field 'fabOptions'", FloatingActionButton.class);
    view2131296906 = view;
    // The handler takes no argument, so the tapped view is not passed on. The debounce still drops
    // a tap that arrives before the previous tap's re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFilterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_recommendations, "field 'fabRecommendations' and method 'onFabRecommendationsClicked'");
    target.fabRecommendations = Utils.castView(view, R.id.fab_recommendations, "field 'fabRecommendations'", FloatingActionButton.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabRecommendationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_compose, "field 'fabCompose' and method 'onFabComposeClicked'");
    target.fabCompose = Utils.castView(view, R.id.fab_compose, "field 'fabCompose'", FloatingActionButton.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabComposeClicked();
      }
    });
    // The mask is not cast: its field takes the view as a plain View.
    view = Utils.findRequiredView(source, R.id.imgVw_mask, "field 'imgVw_mask' and method 'onMaskTouch'");
    target.imgVw_mask = view;
    view2131297122 = view;
    // This touch listener is not debounced and fires for every MotionEvent, including down, move
    // and up. Returning true from onMaskTouch consumes the event, while false lets the view's own
    // touch handling run.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onMaskTouch();
      }
    });
    target.fab_container = Utils.findRequiredViewAsType(source, R.id.fab_container, "field 'fab_container'", LinearLayout.class);
    // Buttons and rows are separate click targets. For example, a tap on fab_recommendations calls
    // onFabRecommendationsClicked, while a tap on lnrLyt_fabRecommendations calls
    // onLnrLytFabRecommendationsClicked.
    view = Utils.findRequiredView(source, R.id.lnrLyt_fabRecommendations, "field 'lnrLyt_fabRecommendations' and method 'onLnrLytFabRecommendationsClicked'");
    target.lnrLyt_fabRecommendations = Utils.castView(view, R.id.lnrLyt_fabRecommendations, "field 'lnrLyt_fabRecommendations'", LinearLayout.class);
    view2131297474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytFabRecommendationsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnrLyt_fabCompose, "field 'lnrLyt_fabCompose' and method 'onLnrLytFabComposeClicked'");
    target.lnrLyt_fabCompose = Utils.castView(view, R.id.lnrLyt_fabCompose, "field 'lnrLyt_fabCompose'", LinearLayout.class);
    view2131297473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytFabComposeClicked();
      }
    });
  }

  /**
   * Works only once, like the other bindings: a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    NewHomeScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.frmLytContent = null;
    target.bottomBar = null;
    target.fabOptions = null;
    target.fabRecommendations = null;
    target.fabCompose = null;
    target.imgVw_mask = null;
    target.fab_container = null;
    target.lnrLyt_fabRecommendations = null;
    target.lnrLyt_fabCompose = null;

    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    // The mask's listener was a touch listener, so it is removed with setOnTouchListener; clearing
    // a click listener instead would leave the activity referenced.
    view2131297122.setOnTouchListener(null);
    view2131297122 = null;
    view2131297474.setOnClickListener(null);
    view2131297474 = null;
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
  }
}
