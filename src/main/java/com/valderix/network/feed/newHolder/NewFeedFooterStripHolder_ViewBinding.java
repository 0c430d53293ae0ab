/*
 * Connects NewFeedFooterStripHolder to its row views. The constructor looks up the CTA text, the
 * left icon and the parent layout by id, stores them in the holder's fields, and routes debounced
 * clicks on the text to onTxtVwTitleClicked. unbind reverses this by clearing the fields and the
 * click listener, and it may run only once.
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

public class NewFeedFooterStripHolder_ViewBinding implements Unbinder {
  private NewFeedFooterStripHolder target;

  /**
   * Kept so that unbind can remove the click listener after the holder's field has been cleared.
   */
  private View txtVwCtaView;

  public NewFeedFooterStripHolder_ViewBinding(final NewFeedFooterStripHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.txtVw_cta, "field 'txtVwCta' and method 'onTxtVwTitleClicked'");
    target.txtVwCta = Utils.castView(view, R.id.txtVw_cta, "field 'txtVwCta'", CustomFontTextView.class);
    txtVwCtaView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before it re-enables itself, so
    // a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxtVwTitleClicked(p0);
      }
    });
    target.imageVwLeftCta = Utils.findRequiredViewAsType(source, R.id.imageVw_left_cta, "field 'imageVwLeftCta'", ImageView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewFeedFooterStripHolder target = this.target;
    // target becomes null after the first unbind, so a second call fails here before it reaches
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwCta = null;
    target.imageVwLeftCta = null;
    target.llParent = null;

    txtVwCtaView.setOnClickListener(null);
    txtVwCtaView = null;
  }
}
