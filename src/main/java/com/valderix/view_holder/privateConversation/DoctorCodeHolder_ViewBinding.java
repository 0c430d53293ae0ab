/*
 * Binds the views of a DoctorCodeHolder with Butter Knife and undoes that binding. The constructor
 * sets the holder's two view fields from the source view and keeps the share row, so that unbind
 * can remove its click listener. unbind may run only once; a second call throws.
 */
package com.valderix.view_holder.privateConversation;

import android.view.View;
import android.widget.LinearLayout;

import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DoctorCodeHolder_ViewBinding implements Unbinder {
    private DoctorCodeHolder target;

    private View viewShare;

    /**
     * Finds the doctor code text and the share row; a tap on the share row calls onViewClicked.
     */
    public DoctorCodeHolder_ViewBinding(final DoctorCodeHolder target, View source) {
        this.target = target;

        target.txtDoctorCode = Utils.findRequiredViewAsType(source, R.id.txt_doctor_code, "field 'txtDoctorCode'", CustomFontTextView.class);
        // findRequiredView throws when the id is missing, and the message names the field and the
        // method given here.
        View view = Utils.findRequiredView(source, R.id.layout_whatsapp_doctor_code_share, "field 'layoutWhatsappDoctorCodeShare' and method 'onViewClicked'");
        target.layoutWhatsappDoctorCodeShare = Utils.castView(view, R.id.layout_whatsapp_doctor_code_share, "field 'layoutWhatsappDoctorCodeShare'", LinearLayout.class);
        viewShare = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DoctorCodeHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDoctorCode = null;
        target.layoutWhatsappDoctorCodeShare = null;

        // Removing the listener drops the anonymous class's reference to the holder.
        viewShare.setOnClickListener(null);
        viewShare = null;
    }
}
