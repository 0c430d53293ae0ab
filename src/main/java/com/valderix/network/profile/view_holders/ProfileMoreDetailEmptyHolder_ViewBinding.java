/*
 * Connects ProfileMoreDetailEmptyHolder to its row layout through ButterKnife. The constructor
 * stores txtVw_empty in the holder and installs a debounced listener that passes the tapped view
 * to onClick. unbind() undoes both and may run only once.
 */
package com.valderix.network.profile.view_holders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

/**
 * Binds the text of an empty profile section; a tap on it goes to onClick.
 */
public class ProfileMoreDetailEmptyHolder_ViewBinding implements Unbinder {
    private ProfileMoreDetailEmptyHolder target;
    /**
     * Kept so unbind() can detach the listener, which captures the holder.
     */
    private View viewSource;

    public ProfileMoreDetailEmptyHolder_ViewBinding(final ProfileMoreDetailEmptyHolder target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field and method if the row layout has no
        // txtVw_empty.
        View view = Utils.findRequiredView(source, R.id.txtVw_empty, "field 'txtVw_empty' and method 'onClick'");
        target.txtVw_empty = Utils.castView(view, R.id.txtVw_empty, "field 'txtVw_empty'", CustomFontTextView.class);
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ProfileMoreDetailEmptyHolder target = this.target;
        // A second unbind() throws here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVw_empty = null;
        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
