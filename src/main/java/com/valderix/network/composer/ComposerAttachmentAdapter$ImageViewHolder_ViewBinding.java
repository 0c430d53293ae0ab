/*
 * Connects an ImageViewHolder to its row view. The constructor finds the required image, play
 * overlay, remove icon and name text views by id and assigns them to the holder. It also routes
 * taps on the remove icon to onRemoveTapped through a debouncing listener. The remove view is kept
 * in a field so unbind can detach its listener. unbind then nulls the holder's view fields, and it
 * throws if called twice.
 */
package com.valderix.network.composer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class ComposerAttachmentAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ComposerAttachmentAdapter.ImageViewHolder target;

  /**
   * Holds the remove icon view so unbind can clear its click listener after target has been
   * nulled.
   */
  private View view2131427666;

  @UiThread
  public ComposerAttachmentAdapter$ImageViewHolder_ViewBinding(
      final ComposerAttachmentAdapter.ImageViewHolder target, View source) {
    this.target = target;

    target.imageVwPic = Utils.findRequiredViewAsType(source, R.id.imageVw_pic, "field 'imageVwPic'", ImageView.class);
    target.imgVw_mediaPlay = Utils.findRequiredViewAsType(source, R.id.imgVw_mediaPlay, "field 'imgVw_mediaPlay'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imageVw_remove, "field 'imageVw_remove' and method 'onRemoveTapped'");
    target.imageVw_remove = Utils.castView(view, R.id.imageVw_remove, "field 'imageVw_remove'", ImageView.class);
    view2131427666 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one press reports one removal instead
    // of several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemoveTapped();
      }
    });
    target.txtVw_name = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVw_name'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComposerAttachmentAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageVwPic = null;
    target.imgVw_mediaPlay = null;
    target.imageVw_remove = null;
    target.txtVw_name = null;

    // Detaching the listener stops a late tap on a released row from calling onRemoveTapped on a
    // holder whose views are null.
    view2131427666.setOnClickListener(null);
    view2131427666 = null;
  }
}
