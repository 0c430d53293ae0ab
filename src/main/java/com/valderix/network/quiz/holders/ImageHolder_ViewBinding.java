/*
 * Assigns an ImageHolder's imageView from the view with id imgVw_quiz_image in the given source
 * view, and clears it again on unbind. The constructor throws if that view is missing or is not an
 * ImageView, and unbind may run only once.
 */
package com.valderix.network.quiz.holders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class ImageHolder_ViewBinding implements Unbinder {
  private ImageHolder target;

  public ImageHolder_ViewBinding(ImageHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imgVw_quiz_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
