/*
 * Wires MessageForwardChatListActivity to its layout. The constructor looks up the views in the
 * source view, casts them into the activity's fields and routes back-icon taps to onViewClicked.
 * unbind undoes this once, nulling the fields and removing the click listener.
 */
package com.valderix.network.chatList;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.network.R;

/**
 * Binds the toolbar, its back icon (which goes to onViewClicked) and the fragment container of
 * MessageForwardChatListActivity.
 */
public class MessageForwardChatListActivity_ViewBinding implements Unbinder {
    private MessageForwardChatListActivity target;
    private View viewSource;

    public MessageForwardChatListActivity_ViewBinding(final MessageForwardChatListActivity target, View source) {
        this.target = target;

        // A required lookup, so a layout without this id fails here rather than leaving a null
        // field to fail later.
        View view = Utils.findRequiredView(source, R.id.imgVw_back, "field 'imgVwBack' and method 'onViewClicked'");
        target.imgVwBack = Utils.castView(view, R.id.imgVw_back, "field 'imgVwBack'", ImageView.class);
        // Kept only so that unbind can take the click listener off the same view.
        viewSource = view;
        // The debouncing listener ignores a click that follows another too closely, so a double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MessageForwardChatListActivity target = this.target;
        // The target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVwBack = null;
        target.toolbar = null;
        target.fragmentContainer = null;
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
