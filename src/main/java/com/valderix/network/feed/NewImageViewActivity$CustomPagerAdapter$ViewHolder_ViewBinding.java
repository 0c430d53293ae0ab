/*
 * Generated ButterKnife binding that fills the pager row holder's topic image and play icon from
 * the inflated row, and clears both on unbind.
 */
package com.valderix.network.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class NewImageViewActivity$CustomPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewImageViewActivity.CustomPagerAdapter.ViewHolder target;

  @UiThread
  public NewImageViewActivity$CustomPagerAdapter$ViewHolder_ViewBinding(NewImageViewActivity.CustomPagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout lacks either id or holds a view of another
    // type.
    target.imgVwTopic = Utils.findRequiredViewAsType(source, R.id.imgVw_topic, "field 'imgVwTopic'", ImageView.class);
    target.imgVwMediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVwMediaPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewImageViewActivity.CustomPagerAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws, because target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgVwTopic = null;
    target.imgVwMediaPlay = null;
  }
}
