/*
 * Looks up the chips field and the results list by id in the activity's layout and assigns them to
 * its fields, and unbind clears them again. Lookup throws if either view is missing or has the
 * wrong type. unbind nulls its own target first, so calling it twice throws IllegalStateException.
 */
package com.valderix.network.composer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.network.R;
import com.valderix.network.widget.chips.ChipsView;

public class TagSpecialityActivity_ViewBinding implements Unbinder {
    private TagSpecialityActivity target;

    @UiThread
    public TagSpecialityActivity_ViewBinding(TagSpecialityActivity target, View source) {
        this.target = target;

        target.chipVwTags = Utils.findRequiredViewAsType(source, R.id.chipVw_tags, "field 'chipVwTags'", ChipsView.class);
        target.recyclerVwItems = Utils.findRequiredViewAsType(source, R.id.recyclerVw_items, "field 'recyclerVwItems'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TagSpecialityActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chipVwTags = null;
        target.recyclerVwItems = null;
    }
}
