/*
 * Connects the views of a NewTipDetailActivity to its fields, wires two click handlers and reads
 * one dimension, and unbind undoes the view bindings. The header image forwards taps to
 * onImageVwTopicClicked and the tip button to onViewClicked. The two view fields keep those views
 * so unbind can detach their listeners. Every lookup is required, so a missing view or a wrong
 * type fails in the constructor. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.valderix.activity;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.indicator.AVLoadingIndicatorView;
import com.valderix.lib.composer4a.R;

public class NewTipDetailActivity_ViewBinding implements Unbinder {
  private NewTipDetailActivity target;

  private View view2131297062;

  private View view2131296487;

  public NewTipDetailActivity_ViewBinding(final NewTipDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped first so the same View can fill the typed field and receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.imageVw_topic, "field 'imageVwTopic' and method 'onImageVwTopicClicked'");
    target.imageVwTopic = Utils.castView(view, R.id.imageVw_topic, "field 'imageVwTopic'", ImageView.class);
    view2131297062 = view;
    // The listener captures target, which is why unbind must later detach it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwTopicClicked();
      }
    });
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
    target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", CustomFontTextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarMain = Utils.findRequiredViewAsType(source, R.id.appbar_main, "field 'appbarMain'", AppBarLayout.class);
    // The list and load-progress ids come from com.valderix.network.R, not the R imported above.
    target.recyclerVwFeed = Utils.findRequiredViewAsType(source, com.valderix.network.R.id.recyclerVw_feed, "field 'recyclerVwFeed'", RecyclerView.class);
    target.progressBarLoadData = Utils.findRequiredViewAsType(source, com.valderix.network.R.id.progressBar_loadData, "field 'progressBarLoadData'", ProgressBar.class);
    target.progBarHorizontal = Utils.findRequiredViewAsType(source, R.id.progBarHorizontal, "field 'progBarHorizontal'", AVLoadingIndicatorView.class);
    // The tip button reuses the local view variable and calls the activity's onViewClicked.
    view = Utils.findRequiredView(source, R.id.button_tip, "field 'buttonTip' and method 'onViewClicked'");
    target.buttonTip = Utils.castView(view, R.id.button_tip, "field 'buttonTip'", Button.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The dimension is read in pixels through the context of source, not the activity; it is a
    // plain int, so unbind leaves it as is.
    Context context = source.getContext();
    target.eightDp = context.getResources().getDimensionPixelSize(R.dimen.dim_8dp);
  }

  @Override
  public void unbind() {
    NewTipDetailActivity target = this.target;
    // Clearing target first makes a repeat unbind fail instead of re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwTopic = null;
    target.imgVwMediaPlay = null;
    target.txtVwTitle = null;
    target.toolbar = null;
    target.appbarMain = null;
    target.recyclerVwFeed = null;
    target.progressBarLoadData = null;
    target.progBarHorizontal = null;
    target.buttonTip = null;
    target.coordinatorLayout = null;

    // Detaches both listeners and drops the kept views so neither view keeps a reference to the
    // activity.
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
  }
}
