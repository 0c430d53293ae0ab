/*
 * Connects the five view fields of SearchDoctorHolder to their layout ids, and routes clicks on
 * the invite view to onViewClicked. unbind nulls those fields and removes the click listener.
 * Calling unbind a second time throws IllegalStateException.
 */
package com.valderix.network.chatSearch.holders;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class SearchDoctorHolder_ViewBinding implements Unbinder {
    private SearchDoctorHolder target;

    /**
     * Keeps the invite view so unbind can remove the listener set on it.
     */
    private View view2131428463;

    @UiThread
    public SearchDoctorHolder_ViewBinding(final SearchDoctorHolder target, View source) {
        this.target = target;

        View view;
        target.imageViewPerson = Utils.findRequiredViewAsType(source, R.id.imageView_person, "field 'imageViewPerson'", AvatarView.class);
        target.txtVwName = Utils.findRequiredViewAsType(source, R.id.txtVw_name, "field 'txtVwName'", CustomFontTextView.class);
        target.txtVwSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVw_speciality, "field 'txtVwSpeciality'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.txtVw_invite, "field 'txtVwInvite' and method 'onViewClicked'");
        target.txtVwInvite = Utils.castView(view, R.id.txtVw_invite, "field 'txtVwInvite'", CustomFontTextView.class);
        view2131428463 = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one quick tap cannot
        // open several dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lottieViewDone = Utils.findRequiredViewAsType(source, R.id.lottie_view_Done, "field 'lottieViewDone'", LottieAnimationView.class);
    }

    @Override
    public void unbind() {
        SearchDoctorHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewPerson = null;
        target.txtVwName = null;
        target.txtVwSpeciality = null;
        target.txtVwInvite = null;
        target.lottieViewDone = null;

        // Removing the listener stops the view from holding a reference to the holder after
        // unbinding.
        view2131428463.setOnClickListener(null);
        view2131428463 = null;
    }
}
