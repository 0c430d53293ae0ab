/*
 * Connects PatientDetailActivity's view fields to the views in its layout with the Butter Knife
 * library, and later undoes that link. The constructor looks up each required view by resource id
 * under source, checks it against the expected type, and routes clicks on the profile link to
 * onViewClicked through a debouncing listener. unbind is meant to run once, when the views are
 * torn down: it nulls every bound field and detaches the listener. A second call throws.
 */
package com.valderix.activity;

import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.R;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.widget.CustomFontTextView;

public class PatientDetailActivity_ViewBinding implements Unbinder {
    private PatientDetailActivity target;
    /**
     * Keeps the profile view itself so unbind can remove its listener after the activity's typed
     * field has been nulled.
     */
    private View txtViewProfileView;

    public PatientDetailActivity_ViewBinding(final PatientDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw an exception whose
        // message uses the quoted field description.
        target.imageVwProfilePic = Utils.findRequiredViewAsType(source, R.id.imageVw_profilePic, "field 'imageVwProfilePic'", RoundedImage.class);
        target.imageVwEdit = Utils.findRequiredViewAsType(source, R.id.imageVw_edit, "field 'imageVwEdit'", ImageView.class);
        target.displayPatientName = Utils.findRequiredViewAsType(source, R.id.display_patient_name, "field 'displayPatientName'", CustomFontTextView.class);
        target.displayPatientProfileInfo = Utils.findRequiredViewAsType(source, R.id.display_patient_profile_info, "field 'displayPatientProfileInfo'", CustomFontTextView.class);
        target.displayPatientNumber = Utils.findRequiredViewAsType(source, R.id.display_patient_number, "field 'displayPatientNumber'", CustomFontTextView.class);
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        View view = Utils.findRequiredView(source, R.id.txt_viewProfile, "field 'txtViewProfile' and method 'onViewClicked'");
        target.txtViewProfile = Utils.castView(view, R.id.txt_viewProfile, "field 'txtViewProfile'", CustomFontTextView.class);
        txtViewProfileView = view;
        // The debouncing listener drops clicks that arrive before the reset posted after an
        // earlier click. A quick double tap therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.progressBarMain = Utils.findRequiredViewAsType(source, R.id.progressBar_main, "field 'progressBarMain'", ProgressBar.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
        target.txtVwReply = Utils.findRequiredViewAsType(source, R.id.txtVw_reply, "field 'txtVwReply'", CustomFontTextView.class);
        target.lnrLytCall = Utils.findRequiredViewAsType(source, R.id.lnrLyt_call, "field 'lnrLytCall'", LinearLayout.class);
        target.txtVwShare = Utils.findRequiredViewAsType(source, R.id.txtVw_share, "field 'txtVwShare'", CustomFontTextView.class);
        target.lnrLytMessage = Utils.findRequiredViewAsType(source, R.id.lnrLyt_message, "field 'lnrLytMessage'", LinearLayout.class);
        target.lnrLytFooterCTAs = Utils.findRequiredViewAsType(source, R.id.lnrLyt_footerCTAs, "field 'lnrLytFooterCTAs'", LinearLayout.class);
        target.coordinatorLytPatient = Utils.findRequiredViewAsType(source, R.id.coordinatorLyt_patient, "field 'coordinatorLytPatient'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local because this.target is cleared before the activity's fields are
        // nulled.
        PatientDetailActivity target = this.target;
        // A null target means unbind already ran, so repeat calls fail instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.imageVwProfilePic = null;
        target.imageVwEdit = null;
        target.displayPatientName = null;
        target.displayPatientProfileInfo = null;
        target.displayPatientNumber = null;
        target.txtViewProfile = null;
        target.progressBarMain = null;
        target.fragmentContainer = null;
        target.txtVwReply = null;
        target.lnrLytCall = null;
        target.txtVwShare = null;
        target.lnrLytMessage = null;
        target.lnrLytFooterCTAs = null;
        target.coordinatorLytPatient = null;
        // Removing the listener drops the anonymous click handler, which holds a reference to the
        // activity, from the view.
        this.txtViewProfileView.setOnClickListener(null);
        this.txtViewProfileView = null;
    }
}
