/*
 * Connects an AddMediaViewHolder to its row view. The constructor looks up the required add-media
 * LinearLayout by id and stores it on the holder. unbind releases that reference once. A second
 * call throws because the target was already cleared.
 */
package com.valderix.network.composer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class ComposerAttachmentAdapter$AddMediaViewHolder_ViewBinding implements Unbinder {
  private ComposerAttachmentAdapter.AddMediaViewHolder target;

  @UiThread
  public ComposerAttachmentAdapter$AddMediaViewHolder_ViewBinding(
      ComposerAttachmentAdapter.AddMediaViewHolder target, View source) {
    this.target = target;

    target.lnrLytAddMedia = Utils.findRequiredViewAsType(source, R.id.lnrLyt_add_media, "field 'lnrLytAddMedia'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComposerAttachmentAdapter.AddMediaViewHolder target = this.target;
    // Clearing target first makes unbind one-shot, so a repeated call fails loudly instead of
    // nulling fields on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnrLytAddMedia = null;
  }
}
