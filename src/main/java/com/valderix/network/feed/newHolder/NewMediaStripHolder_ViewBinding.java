/*
 * Binds the holder's vWPager field to the WrappingViewPager with that id in the row view, and
 * nulls the field on unbind.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;
import com.valderix.network.widget.WrappingViewPager;

public class NewMediaStripHolder_ViewBinding implements Unbinder {
    private NewMediaStripHolder target;

    @UiThread
    public NewMediaStripHolder_ViewBinding(NewMediaStripHolder target, View source) {
        this.target = target;

        target.vWPager = Utils.findRequiredViewAsType(source, R.id.vW_pager, "field 'vWPager'", WrappingViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMediaStripHolder target = this.target;
        // A null target means the bindings were already cleared, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vWPager = null;
    }
}
