/*
 * Assigns TitleStripHolder's title view by id from the inflated row and routes its clicks through
 * a debouncing listener to onTxtVwNewsTitleClicked. The view is also kept here so unbind can
 * remove that listener after nulling the holder's field. A second call to unbind throws
 * IllegalStateException.
 */
package com.valderix.network.feed.newHolder;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.network.R;

public class TitleStripHolder_ViewBinding implements Unbinder {
    private TitleStripHolder target;

    private View txtVwNewsTitleView;

    @UiThread
    public TitleStripHolder_ViewBinding(final TitleStripHolder target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent; the description string names both the
        // field and the click method that depend on this view.
        View view = Utils.findRequiredView(source, R.id.txtVw_NewsTitle, "field 'txtVwNewsTitle' and method 'onTxtVwNewsTitleClicked'");
        target.txtVwNewsTitle = Utils.castView(view, R.id.txtVw_NewsTitle, "field 'txtVwNewsTitle'", BaselineGridTextView.class);
        txtVwNewsTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwNewsTitleClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TitleStripHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtVwNewsTitle = null;

        txtVwNewsTitleView.setOnClickListener(null);
        txtVwNewsTitleView = null;
    }
}
