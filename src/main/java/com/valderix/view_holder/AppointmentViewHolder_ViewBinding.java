/*
 * Connects an AppointmentViewHolder to its row layout. Required child views are looked up and cast
 * into the holder's fields, and three views get click listeners that call the holder's tap
 * handlers. The additional-action image and the row background pass the clicked view along, while
 * the call image invokes a handler that takes none. Each listened view is remembered so unbind can
 * detach it. unbind clears ten holder fields and three listeners, and it may run only once.
 */
package com.valderix.view_holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class AppointmentViewHolder_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as already cleared.
     */
    private AppointmentViewHolder target;

    /**
     * Additional-action image, kept for unbind.
     */
    private View view2131297012;

    /**
     * Call image, kept for unbind.
     */
    private View view2131297018;

    /**
     * Row background view, kept for unbind. No holder field refers to it.
     */
    private View view2131297799;

    /**
     * Any missing id or wrong view class throws, and the message names the field or method from
     * the description string.
     */
    public AppointmentViewHolder_ViewBinding(final AppointmentViewHolder target, View source) {
        this.target = target;

        View view;
        target.txtvwStartTime = Utils.findRequiredViewAsType(source, R.id.txtvw_startTime, "field 'txtvwStartTime'", CustomFontTextView.class);
        target.txtvwEndTime = Utils.findRequiredViewAsType(source, R.id.txtvw_endTime, "field 'txtvwEndTime'", CustomFontTextView.class);
        target.vwLayoutUpcomingAppDivider = Utils.findRequiredView(source, R.id.vwLayoutUpcomingAppDivider, "field 'vwLayoutUpcomingAppDivider'");
        view = Utils.findRequiredView(source, R.id.imageVwAdditionAction, "field 'imageVwAdditionAction' and method 'onAdditionalInfoTapped'");
        target.imageVwAdditionAction = Utils.castView(view, R.id.imageVwAdditionAction, "field 'imageVwAdditionAction'", ImageView.class);
        view2131297012 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAdditionalInfoTapped(p0);
            }
        });
        target.txtVwPatientName = Utils.findRequiredViewAsType(source, R.id.txtVwPatientName, "field 'txtVwPatientName'", CustomFontTextView.class);
        target.txtVwPatientInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_patientInfo, "field 'txtVwPatientInfo'", CustomFontTextView.class);
        target.imgvwLayoutUpcomingNUnconfirmedAppMode = Utils.findRequiredViewAsType(source, R.id.imgvwLayoutUpcomingNUnconfirmedAppMode, "field 'imgvwLayoutUpcomingNUnconfirmedAppMode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imageVw_call, "field 'imageVw_call' and method 'onCallTapped'");
        target.imageVw_call = Utils.castView(view, R.id.imageVw_call, "field 'imageVw_call'", ImageView.class);
        view2131297018 = view;
        // onCallTapped takes no argument, so the clicked view p0 is dropped here.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCallTapped();
            }
        });
        target.vWDividerbottom = Utils.findRequiredView(source, R.id.vWDividerbottom, "field 'vWDividerbottom'");
        target.txtVw_date = Utils.findRequiredViewAsType(source, R.id.txtVw_date, "field 'txtVw_date'", CustomFontTextView.class);
        // glance_card_bg is looked up only to attach the item click. No holder field receives it,
        // which is why the description names only the method.
        view = Utils.findRequiredView(source, R.id.glance_card_bg, "method 'onItemClick'");
        view2131297799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppointmentViewHolder target = this.target;
        // A second unbind throws because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtvwStartTime = null;
        target.txtvwEndTime = null;
        target.vwLayoutUpcomingAppDivider = null;
        target.imageVwAdditionAction = null;
        target.txtVwPatientName = null;
        target.txtVwPatientInfo = null;
        target.imgvwLayoutUpcomingNUnconfirmedAppMode = null;
        target.imageVw_call = null;
        target.vWDividerbottom = null;
        target.txtVw_date = null;

        // Detaching each listener breaks the link from the views back to the holder that runs
        // through the anonymous classes.
        view2131297012.setOnClickListener(null);
        view2131297012 = null;
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
        view2131297799.setOnClickListener(null);
        view2131297799 = null;
    }
}
