/*
 * Looks up the image, title and description views of a TextNuxFragment inside the given root view
 * and assigns them to the fragment's fields. Construction fails if any view is absent or has the
 * wrong type, and unbind later clears those fields.
 */
package com.valderix.network.nux;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;

public class TextNuxFragment_ViewBinding implements Unbinder {
    private TextNuxFragment target;

    public TextNuxFragment_ViewBinding(TextNuxFragment target, View source) {
        this.target = target;

        target.imageVwNux = Utils.findRequiredViewAsType(source, R.id.imageVw_nux, "field 'imageVwNux'", ImageView.class);
        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
        target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", BaselineGridTextView.class);
    }

    @Override
    public void unbind() {
        TextNuxFragment target = this.target;
        // Any unbind call after the first throws, because the first call nulls the target
        // reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageVwNux = null;
        target.txtVwTitle = null;
        target.txtVwDescription = null;
    }
}
