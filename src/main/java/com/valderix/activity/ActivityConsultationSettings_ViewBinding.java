package com.valderix.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.valderix.network.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ActivityConsultationSettings_ViewBinding implements Unbinder {
    private ActivityConsultationSettings target;

    public ActivityConsultationSettings_ViewBinding(ActivityConsultationSettings target, View source) {
        this.target = target;

        target.frmLytMain = Utils.findRequiredViewAsType(source, R.id.frmLytMain, "field 'frmLytMain'", FrameLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        ActivityConsultationSettings target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frmLytMain = null;
        target.toolbar = null;
    }
}
