/*
 * Looks up TagStripHolder's icon and tag text views by id in the inflated row and assigns them to
 * the holder's fields, throwing if either view is missing or of another type. unbind clears both
 * fields and the target, and throws IllegalStateException when called a second time.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.ExpandableTextView;
import com.valderix.network.R;

public class TagStripHolder_ViewBinding implements Unbinder {
    private TagStripHolder target;

    @UiThread
    public TagStripHolder_ViewBinding(TagStripHolder target, View source) {
        this.target = target;

        target.imageVwIcon = Utils.findRequiredViewAsType(source, R.id.imageVw_icon, "field 'imageVwIcon'", ImageView.class);
        target.txtVwTags = Utils.findRequiredViewAsType(source, R.id.txtVw_tags, "field 'txtVwTags'", ExpandableTextView.class);
    }

    @Override
    public void unbind() {
        TagStripHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imageVwIcon = null;
        target.txtVwTags = null;
    }
}
