/*
 * Binds the activity's main FrameLayout and releases it again. The constructor looks up
 * R.id.frmLyt_main and fails if it is absent or not a FrameLayout; unbind nulls the field and
 * throws on a second call.
 */
package com.valderix.network.onboarding;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;

public class OnBoardingActivity_ViewBinding implements Unbinder {
    private OnBoardingActivity target;

    public OnBoardingActivity_ViewBinding(OnBoardingActivity target, View source) {
        this.target = target;

        target.frmLytMain = Utils.findRequiredViewAsType(source, R.id.frmLyt_main, "field 'frmLytMain'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        OnBoardingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frmLytMain = null;
    }
}
