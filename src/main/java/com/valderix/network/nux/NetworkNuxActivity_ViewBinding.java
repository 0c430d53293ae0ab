/*
 * Looks up three views in the given source view and stores them in the activity's fields when the
 * binding is constructed. unbind() clears those fields and drops the activity reference, so a
 * binding can be unbound once only.
 */
package com.valderix.network.nux;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.InkPageIndicator;
import com.valderix.network.R;

/**
 * Binds the pager, its page indicator and the single-fragment frame of NetworkNuxActivity.
 */
public class NetworkNuxActivity_ViewBinding implements Unbinder {
    private NetworkNuxActivity target;

    public NetworkNuxActivity_ViewBinding(NetworkNuxActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view has another
        // type.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", InkPageIndicator.class);
        target.vWPager = Utils.findRequiredViewAsType(source, R.id.vW_pager, "field 'vWPager'", ViewPager.class);
        target.frmLyt_main = Utils.findRequiredViewAsType(source, R.id.frmLyt_main, "field 'frmLyt_main'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NetworkNuxActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.vWPager = null;
        target.frmLyt_main = null;
    }
}
