/*
 * Attaches an AppointmentFeedbackHolder to its row layout. Six text views are looked up and cast
 * into the holder's fields. The three status buttons are stored too and get click listeners that
 * pass the clicked view to the holder's onViewClicked, which picks the status from the view id.
 * Each button is kept in a field so unbind can remove its listener. unbind clears all nine holder
 * fields and the three listeners, and it works only once.
 */
package com.valderix.view_holder;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.widget.CustomFontTextView;

public class AppointmentFeedbackHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value means the bindings were already cleared.
     */
    private AppointmentFeedbackHolder target;

    /**
     * Visited button, kept so unbind can remove its listener.
     */
    private View view2131296447;

    /**
     * Not-visited button, kept for unbind.
     */
    private View view2131296431;

    /**
     * Status-unknown button, kept for unbind.
     */
    private View view2131296442;

    /**
     * Throws when a required id is absent or a view is not of the requested class, and the quoted
     * descriptions appear in that message.
     */
    public AppointmentFeedbackHolder_ViewBinding(final AppointmentFeedbackHolder target, View source) {
        this.target = target;

        View view;
        // Several ids are spelled differently from their fields (txtVw_name feeds txtVwName, for
        // example). Renaming a layout id therefore means changing the lookup here, not the field.
        target.txtVwAppointmentId = Utils.findRequiredViewAsType(source, R.id.txtVwAppointmentId, "field 'txtVwAppointmentId'", CustomFontTextView.class);
        target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
        target.txtVwGenderAndAge = Utils.findRequiredViewAsType(source, R.id.txtVw_gender_and_age, "field 'txtVwGenderAndAge'", CustomFontTextView.class);
        target.txtVwNumber = Utils.findRequiredViewAsType(source, R.id.txtVw_number, "field 'txtVwNumber'", CustomFontTextView.class);
        target.txtVwClinic = Utils.findRequiredViewAsType(source, R.id.txtVw_clinic, "field 'txtVwClinic'", CustomFontTextView.class);
        target.txtVwTiming = Utils.findRequiredViewAsType(source, R.id.txtVw_timing, "field 'txtVwTiming'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_visited, "field 'btnVisited' and method 'onViewClicked'");
        target.btnVisited = Utils.castView(view, R.id.btn_visited, "field 'btnVisited'", Button.class);
        view2131296447 = view;
        // The clicked view is passed on because onViewClicked switches on its id to tell the three
        // buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_not_visited, "field 'btnNotVisited' and method 'onViewClicked'");
        target.btnNotVisited = Utils.castView(view, R.id.btn_not_visited, "field 'btnNotVisited'", Button.class);
        view2131296431 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_status_unknown, "field 'btnStatusUnknown' and method 'onViewClicked'");
        target.btnStatusUnknown = Utils.castView(view, R.id.btn_status_unknown, "field 'btnStatusUnknown'", Button.class);
        view2131296442 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppointmentFeedbackHolder target = this.target;
        // A second call fails here because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtVwAppointmentId = null;
        target.txtVwName = null;
        target.txtVwGenderAndAge = null;
        target.txtVwNumber = null;
        target.txtVwClinic = null;
        target.txtVwTiming = null;
        target.btnVisited = null;
        target.btnNotVisited = null;
        target.btnStatusUnknown = null;

        // Removing each listener releases the anonymous class's hold on the holder. The stored
        // button references are then dropped as well.
        view2131296447.setOnClickListener(null);
        view2131296447 = null;
        view2131296431.setOnClickListener(null);
        view2131296431 = null;
        view2131296442.setOnClickListener(null);
        view2131296442 = null;
    }
}
