/*
 * Looks up the five header views in the item layout and stores them in a NewHeaderViewHolder's
 * fields, with no click listeners; unbind nulls them again and throws if the bindings were already
 * cleared.
 */
package com.valderix.network.feed.newHolder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NewHeaderViewHolder_ViewBinding implements Unbinder {
    private NewHeaderViewHolder target;

    public NewHeaderViewHolder_ViewBinding(NewHeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another class, so the layout
        // must contain all five views.
        target.imgVwAvatar = Utils.findRequiredViewAsType(source, R.id.imgVw_avatar, "field 'imgVwAvatar'", AvatarView.class);
        target.txtVw_title = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVw_title'", CustomFontTextView.class);
        target.clParent = Utils.findRequiredViewAsType(source, R.id.clParent, "field 'clParent'", ConstraintLayout.class);
        target.imgPollIcon = Utils.findRequiredViewAsType(source, R.id.img_poll_icon, "field 'imgPollIcon'", ImageView.class);
        target.txtVwPoll = Utils.findRequiredViewAsType(source, R.id.txtVw_poll, "field 'txtVwPoll'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        NewHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail at the check above.
        this.target = null;

        target.imgVwAvatar = null;
        target.txtVw_title = null;
        target.clParent = null;
        target.imgPollIcon = null;
        target.txtVwPoll = null;
    }
}
