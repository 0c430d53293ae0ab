/*
 * Connects a NewFeedReplyHolder to its item layout: the constructor finds the avatar, name and
 * reply views in the source view, stores them in the holder's fields and sends their clicks to the
 * holder's handlers, and unbind undoes all of it. The three view fields keep the clicked views so
 * their listeners can be removed after the holder's fields are cleared. unbind may run once per
 * instance; a second call throws.
 */
package com.valderix.network.feed.newHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class NewFeedReplyHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private NewFeedReplyHolder target;

    private View view2131427639;
    private View view2131428480;
    private View view2131428530;

    public NewFeedReplyHolder_ViewBinding(final NewFeedReplyHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the source view; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.imageVw_avatar, "field 'imageVwAvatar' and method 'onAvatarViewClicked'");
        target.imageVwAvatar = Utils.castView(view, R.id.imageVw_avatar, "field 'imageVwAvatar'", AvatarView.class);
        view2131427639 = view;
        // The debouncing listener drops a click that comes too soon after another and passes the
        // clicked view on to the holder.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAvatarViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_name, "field 'txtVwName' and method 'onNameClicked'");
        target.txtVwName = Utils.castView(view, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
        view2131428480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNameClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_reply, "field 'txtVwReply' and method 'onReplyClicked'");
        target.txtVwReply = Utils.castView(view, R.id.txtVw_reply, "field 'txtVwReply'", CustomFontTextView.class);
        view2131428530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReplyClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NewFeedReplyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageVwAvatar = null;
        target.txtVwName = null;
        target.txtVwReply = null;

        view2131427639.setOnClickListener(null);
        view2131427639 = null;
        view2131428480.setOnClickListener(null);
        view2131428480 = null;
        view2131428530.setOnClickListener(null);
        view2131428530 = null;
    }
}
