/*
 * Fills the holder's txtVwHeader from the view with id txtVw_header when constructed, and clears
 * it again in unbind. A second unbind throws IllegalStateException.
 */
package com.valderix.network.chatSearch.holders;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class HeaderSearchDoctorsHolder_ViewBinding implements Unbinder {
    private HeaderSearchDoctorsHolder target;

    @UiThread
    public HeaderSearchDoctorsHolder_ViewBinding(HeaderSearchDoctorsHolder target, View source) {
        this.target = target;

        // Fails at bind time if the layout lacks this id or the view is of another type.
        target.txtVwHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_header, "field 'txtVwHeader'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        HeaderSearchDoctorsHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVwHeader = null;
    }
}
