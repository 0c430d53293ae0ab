/*
 * Connects an AboutHolder to its row view. The constructor looks up the required intro text view,
 * stores it in the holder, and sends debounced taps on it to onAboutClick; unbind undoes both.
 * unbind works only once, because the second call finds target null and throws.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

/**
 * Binds the intro row: its text view, and a tap on it expands or trims the intro.
 */
public class AboutHolder_ViewBinding implements Unbinder {
  private AboutHolder target;

  private View viewAbout;

  public AboutHolder_ViewBinding(final AboutHolder target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.txtVw_about, "field 'txtVwAbout' and method 'onAboutClick'");
    target.txtVwAbout = Utils.castView(view, R.id.txtVw_about, "field 'txtVwAbout'", CustomFontTextView.class);
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutClick();
      }
    });
  }

  @Override
  public void unbind() {
    AboutHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwAbout = null;

    // Removing the listener drops the callback's reference to the holder, so taps on a recycled
    // view no longer reach it.
    viewAbout.setOnClickListener(null);
    viewAbout = null;
  }
}
