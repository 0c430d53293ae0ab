/*
 * Puts the avatar view and the name text view of one list row into the row holder's fields, and
 * clears them again. The constructor looks each view up by id in the row and casts it to the
 * field's type. unbind drops its own holder reference before nulling the fields, so a second call
 * throws IllegalStateException.
 */
package com.valderix.network.composer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class TagDoctorsActivity$TagDoctorsAdapter$TagDoctorsViewHolder_ViewBinding implements Unbinder {
    private TagDoctorsActivity.TagDoctorsAdapter.TagDoctorsViewHolder target;

    @UiThread
    public TagDoctorsActivity$TagDoctorsAdapter$TagDoctorsViewHolder_ViewBinding(TagDoctorsActivity.TagDoctorsAdapter.TagDoctorsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name goes into that error message.
        target.imageViewProfile = Utils.findRequiredViewAsType(source, R.id.imageView_profile, "field 'imageViewProfile'", AvatarView.class);
        target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagDoctorsActivity.TagDoctorsAdapter.TagDoctorsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewProfile = null;
        target.txtVwName = null;
    }
}
