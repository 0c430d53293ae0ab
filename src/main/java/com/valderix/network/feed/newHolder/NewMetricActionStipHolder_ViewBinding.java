/*
 * Wires NewMetricActionStipHolder to its row layout with ButterKnife. The constructor finds each
 * required view by id, casts it into the holder's package-private field, and attaches debouncing
 * click listeners that call the matching holder method. Views that have click listeners are also
 * kept in private fields, so unbind can detach them and drop every reference to the holder. A
 * second unbind throws.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NewMetricActionStipHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private NewMetricActionStipHolder target;

  /**
   * Kept only so unbind can remove the listener. Views without click handlers, such as imgVwOne,
   * need no such field.
   */
  private View txtVwLeftView;

  private View txtVwCenterView;

  private View txtVwRightView;

  private View lnrLytOneView;

  private View lnrLytTwoView;

  private View lnrLytThreeView;

  private View imageVwMoreView;

  /**
   * Every lookup must succeed: findRequiredView fails with its description string if the inflated
   * row lacks the id. A layout edit that drops any of these ids therefore breaks holder
   * construction.
   */
  public NewMetricActionStipHolder_ViewBinding(final NewMetricActionStipHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtVw_left, "field 'txtVwLeft' and method 'onTxtVwLeftClicked'");
    target.txtVwLeft = Utils.castView(view, R.id.txtVw_left, "field 'txtVwLeft'", CustomFontTextView.class);
    txtVwLeftView = view;
    // The debouncing listener ignores further clicks until the reset posted by the last accepted
    // click has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwLeftClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_center, "field 'txtVwCenter' and method 'onTxtVwCenterClicked'");
    target.txtVwCenter = Utils.castView(view, R.id.txtVw_center, "field 'txtVwCenter'", CustomFontTextView.class);
    txtVwCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwCenterClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_right, "field 'txtVwRight' and method 'onTxtVwRightClicked'");
    target.txtVwRight = Utils.castView(view, R.id.txtVw_right, "field 'txtVwRight'", CustomFontTextView.class);
    txtVwRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwRightClicked(p0);
      }
    });
    // The icon and label inside the first layout are bound without listeners; the holder only
    // scales them in its touch animation.
    target.imgVwOne = Utils.findRequiredViewAsType(source, R.id.imgVw_one, "field 'imgVwOne'", ImageView.class);
    target.txtVwOne = Utils.findRequiredViewAsType(source, R.id.txtVw_one, "field 'txtVwOne'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_one, "field 'lnrLytOne' and method 'onLnrLytOneClicked'");
    target.lnrLytOne = Utils.castView(view, R.id.lnrLyt_one, "field 'lnrLytOne'", LinearLayout.class);
    lnrLytOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytOneClicked(p0);
      }
    });
    target.imgVwTwo = Utils.findRequiredViewAsType(source, R.id.imgVw_two, "field 'imgVwTwo'", ImageView.class);
    target.txtVwTwo = Utils.findRequiredViewAsType(source, R.id.txtVw_two, "field 'txtVwTwo'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_two, "field 'lnrLytTwo' and method 'onLnrLytTwoClicked'");
    target.lnrLytTwo = Utils.castView(view, R.id.lnrLyt_two, "field 'lnrLytTwo'", LinearLayout.class);
    lnrLytTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytTwoClicked(p0);
      }
    });
    target.imgVwThree = Utils.findRequiredViewAsType(source, R.id.imgVw_three, "field 'imgVwThree'", ImageView.class);
    target.txtVwThree = Utils.findRequiredViewAsType(source, R.id.txtVw_three, "field 'txtVwThree'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.lnrLyt_three, "field 'lnrLytThree' and method 'onLnrLytThreeClicked'");
    target.lnrLytThree = Utils.castView(view, R.id.lnrLyt_three, "field 'lnrLytThree'", LinearLayout.class);
    lnrLytThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLnrLytThreeClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_more, "field 'imageVwMore' and method 'onImageVwMoreClicked'");
    target.imageVwMore = Utils.castView(view, R.id.imageVw_more, "field 'imageVwMore'", ImageView.class);
    imageVwMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwMoreClicked(p0);
      }
    });
    // txtViews gets no click listener, so tapping the view count does nothing.
    target.txtViews = Utils.findRequiredViewAsType(source, R.id.txt_views, "field 'txtViews'", CustomFontTextView.class);
  }

  /**
   * Clears the holder's fields first, then removes each click listener, so the views stop
   * referring to this binding and the holder.
   */
  @Override
  public void unbind() {
    NewMetricActionStipHolder target = this.target;
    // A second call fails here instead of dereferencing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwLeft = null;
    target.txtVwCenter = null;
    target.txtVwRight = null;
    target.imgVwOne = null;
    target.txtVwOne = null;
    target.lnrLytOne = null;
    target.imgVwTwo = null;
    target.txtVwTwo = null;
    target.lnrLytTwo = null;
    target.imgVwThree = null;
    target.txtVwThree = null;
    target.lnrLytThree = null;
    target.imageVwMore = null;
    target.txtViews = null;

    txtVwLeftView.setOnClickListener(null);
    txtVwLeftView = null;
    txtVwCenterView.setOnClickListener(null);
    txtVwCenterView = null;
    txtVwRightView.setOnClickListener(null);
    txtVwRightView = null;
    lnrLytOneView.setOnClickListener(null);
    lnrLytOneView = null;
    lnrLytTwoView.setOnClickListener(null);
    lnrLytTwoView = null;
    lnrLytThreeView.setOnClickListener(null);
    lnrLytThreeView = null;
    imageVwMoreView.setOnClickListener(null);
    imageVwMoreView = null;
  }
}
