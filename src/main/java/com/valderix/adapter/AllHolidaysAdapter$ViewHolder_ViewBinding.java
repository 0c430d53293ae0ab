/*
 * Connects the holiday row's views to the fields of AllHolidaysAdapter.ViewHolder and routes
 * delete-button taps to onDeleteTapped. The constructor looks up each view by id, and a missing
 * view makes it fail at once. unbind clears those fields and the button's listener. It may run
 * only once per binding.
 */
package com.valderix.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AllHolidaysAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllHolidaysAdapter.ViewHolder target;

    /**
     * Holds the delete button so unbind can detach its click listener.
     */
    private View view2131296463;

    @UiThread
    public AllHolidaysAdapter$ViewHolder_ViewBinding(final AllHolidaysAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, and it appears in the error if
        // the view is missing.
        view = Utils.findRequiredView(source, R.id.button_delete, "field 'buttonDelete' and method 'onDeleteTapped'");
        target.buttonDelete = Utils.castView(view, R.id.button_delete, "field 'buttonDelete'", Button.class);
        view2131296463 = view;
        // The debouncing listener filters out repeated taps that arrive together before it calls
        // onDeleteTapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteTapped(p0);
            }
        });
        target.txtVwTime = Utils.findRequiredViewAsType(source, R.id.txtVw_time, "field 'txtVwTime'", CustomFontTextView.class);
        target.txtVwDoctor = Utils.findRequiredViewAsType(source, R.id.txtVw_doctor, "field 'txtVwDoctor'", CustomFontTextView.class);
        target.txtVwClinic = Utils.findRequiredViewAsType(source, R.id.txtVw_clinic, "field 'txtVwClinic'", CustomFontTextView.class);
    }

    @Override
    public void unbind() {
        AllHolidaysAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonDelete = null;
        target.txtVwTime = null;
        target.txtVwDoctor = null;
        target.txtVwClinic = null;

        view2131296463.setOnClickListener(null);
        view2131296463 = null;
    }
}
