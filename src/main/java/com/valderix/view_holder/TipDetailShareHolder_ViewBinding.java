/*
 * Binds the four share icons of a TipDetailShareHolder and sends a click on each to its own
 * handler method on the holder. Each icon is found by resource id, cast to ImageView and stored on
 * the target. The same view is also kept in a local field, so unbind can remove its listener after
 * the target's fields are cleared. A missing or non-ImageView view makes the constructor throw.
 */
package com.valderix.view_holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.valderix.R;

public class TipDetailShareHolder_ViewBinding implements Unbinder {
  private TipDetailShareHolder target;

  private View imageVwOneView;
  private View imageVwTwoView;
  private View imageVwThreeView;
  private View imageVwMoreView;

  public TipDetailShareHolder_ViewBinding(final TipDetailShareHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageVw_one, "field 'imageVwOne' and method 'onImageVwOneClicked'");
    target.imageVwOne = Utils.castView(view, R.id.imageVw_one, "field 'imageVwOne'", ImageView.class);
    imageVwOneView = view;
    // Debounced so that quick repeated taps reach onImageVwOneClicked once; the three listeners
    // below behave the same way for their own handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwOneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_two, "field 'imageVwTwo' and method 'onImageVwTwoClicked'");
    target.imageVwTwo = Utils.castView(view, R.id.imageVw_two, "field 'imageVwTwo'", ImageView.class);
    imageVwTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwTwoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_three, "field 'imageVwThree' and method 'onImageVwThreeClicked'");
    target.imageVwThree = Utils.castView(view, R.id.imageVw_three, "field 'imageVwThree'", ImageView.class);
    imageVwThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwThreeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageVw_more, "field 'imageVwMore' and method 'onImageVwMoreClicked'");
    target.imageVwMore = Utils.castView(view, R.id.imageVw_more, "field 'imageVwMore'", ImageView.class);
    imageVwMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageVwMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TipDetailShareHolder target = this.target;
    // Guards against a second unbind, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwOne = null;
    target.imageVwTwo = null;
    target.imageVwThree = null;
    target.imageVwMore = null;

    // Removing the listeners drops the anonymous classes, each of which holds the final target
    // reference, so the views no longer keep the holder reachable.
    imageVwOneView.setOnClickListener(null);
    imageVwOneView = null;
    imageVwTwoView.setOnClickListener(null);
    imageVwTwoView = null;
    imageVwThreeView.setOnClickListener(null);
    imageVwThreeView = null;
    imageVwMoreView.setOnClickListener(null);
    imageVwMoreView = null;
  }
}
