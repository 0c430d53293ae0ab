/*
 * Connects NewFeedHeaderStripHolder to its two text views by id and routes their debounced clicks.
 * The first text goes to onTxtVwTitleClicked and the second to onTxtVwCtaClicked. unbind clears
 * both holder fields and both listeners, and it throws if called a second time.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NewFeedHeaderStripHolder_ViewBinding implements Unbinder {
  private NewFeedHeaderStripHolder target;

  /**
   * Both views are kept here so that unbind can detach their listeners after the holder's fields
   * are set to null.
   */
  private View txtVwTextOneView;

  private View txtVwTextTwoView;

  public NewFeedHeaderStripHolder_ViewBinding(final NewFeedHeaderStripHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the string names the field and
    // method in that message.
    view = Utils.findRequiredView(source, R.id.txtVw_text_one, "field 'txtVwTextOne' and method 'onTxtVwTitleClicked'");
    target.txtVwTextOne = Utils.castView(view, R.id.txtVw_text_one, "field 'txtVwTextOne'", CustomFontTextView.class);
    txtVwTextOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwTitleClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_text_two, "field 'txtVwTextTwo' and method 'onTxtVwCtaClicked'");
    target.txtVwTextTwo = Utils.castView(view, R.id.txtVw_text_two, "field 'txtVwTextTwo'", CustomFontTextView.class);
    txtVwTextTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwCtaClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewFeedHeaderStripHolder target = this.target;
    // target is null after the first unbind, so this check makes a repeated call fail instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTextOne = null;
    target.txtVwTextTwo = null;

    txtVwTextOneView.setOnClickListener(null);
    txtVwTextOneView = null;
    txtVwTextTwoView.setOnClickListener(null);
    txtVwTextTwoView = null;
  }
}
