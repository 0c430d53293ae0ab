/*
 * Binds the list, empty view, swipe layout and progress bar of an AppFeedFragmentByMe from a root
 * view, and nulls them in unbind. Butter Knife's required lookup fails when an id is missing.
 */
package com.valderix.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import com.valderix.im4a.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AppFeedFragmentByMe_ViewBinding implements Unbinder {
    private AppFeedFragmentByMe target;

    public AppFeedFragmentByMe_ViewBinding(AppFeedFragmentByMe target, View source) {
        this.target = target;

        // listEmptyView is looked up as a plain View with no type check, unlike the other three
        // fields.
        target.listEmptyView = Utils.findRequiredView(source, R.id.list_empty_view, "field 'listEmptyView'");
        target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recycler_vw_items, "field 'recyclerVwItems'", RecyclerView.class);
        target.swipeLytItems = Utils.findRequiredViewAsType(source, R.id.swipeLyt_items, "field 'swipeLytItems'", SwipeRefreshLayout.class);
        target.prgrsLoading = Utils.findRequiredViewAsType(source, R.id.prgrs_loading, "field 'prgrsLoading'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        AppFeedFragmentByMe target = this.target;
        // A second unbind finds this.target already null and throws, so each binding instance can
        // be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listEmptyView = null;
        target.recyclerVwItems = null;
        target.swipeLytItems = null;
        target.prgrsLoading = null;
    }
}
