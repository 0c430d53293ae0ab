/*
 * Attaches WebViewStripHolder to its inflated row: the constructor finds the required strip
 * WebView in the source view and stores it in the holder's field, and unbind clears that field
 * again.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class WebViewStripHolder_ViewBinding implements Unbinder {
  private WebViewStripHolder target;

  public WebViewStripHolder_ViewBinding(WebViewStripHolder target, View source) {
    this.target = target;

    target.webVw_strip = Utils.findRequiredViewAsType(source, R.id.webVw_strip, "field 'webVw_strip'", WebView.class);
  }

  @Override
  public void unbind() {
    WebViewStripHolder target = this.target;
    // Only one unbind is allowed; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webVw_strip = null;
  }
}
