/*
 * Binds SharePostFragment's views and listeners from an inflated layout root. The constructor
 * looks up each required id, casts it to the field's type and assigns it directly onto the
 * fragment. It then attaches a TextWatcher to the post box and debounced click listeners to the
 * three tappable views. unbind reverses all of this: it clears every field and removes the watcher
 * and click listeners, and it can run only once. The fragment's @OnTextChanged and @OnClick
 * methods are reached only through these listeners, so the ids and method calls here must track
 * the fragment.
 */
package com.valderix.network.composer;

import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class SharePostFragment_ViewBinding implements Unbinder {

    private SharePostFragment target;

    /**
     * These views are kept only so that unbind can detach the listeners set on them.
     */
    private View editPostView, txtVwTagDoctorView, txtVwTagSpecialitiesView,
            txtVwTaggedUsersView;

    /**
     * Kept so that unbind can remove exactly this watcher instance.
     */
    private TextWatcher editPostTextWatcher;

    public SharePostFragment_ViewBinding(final SharePostFragment target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup fail with an exception whose message
        // uses the quoted field description.
        target.imageVwProfile =
                Utils.findRequiredViewAsType(source, R.id.imageVw_profile, "field 'imageVwProfile'", AvatarView.class);
        target.txtVwDocName =
                Utils.findRequiredViewAsType(source, R.id.txtVw_docName, "field 'txtVwDocName'", CustomFontTextView.class);

        View view;
        // Fetched as a plain View first because the same view serves both the field and the text
        // listener; the listener is attached through a cast to TextView.
        view = Utils.findRequiredView(source, R.id.edit_post,
                "field 'editPost' and method 'onTextChanged'");
        target.editPost = Utils.castView(view, R.id.edit_post, "field 'editPost'", MentionsEditText.class);
        editPostView = view;
        editPostTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.onTextChanged(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(editPostTextWatcher);

        target.vWDividerDoctor =
                Utils.findRequiredView(source, R.id.vW_divider_doctor, "field 'vWDividerDoctor'");
        target.imageVwPostPreview =
                Utils.findRequiredViewAsType(source, R.id.imageVw_post_preview, "field 'imageVwPostPreview'", ImageView.class);
        target.txtVwTitlePostPreview =
                Utils.findRequiredViewAsType(source, R.id.txtVw_title_post_preview, "field 'txtVwTitlePostPreview'", CustomFontTextView.class);
        target.txtVwDescriptionPostPreview =
                Utils.findRequiredViewAsType(source, R.id.txtVw_description_post_preview, "field 'txtVwDescriptionPostPreview'", CustomFontTextView.class);
        target.txtVwWebsitePostPreview =
                Utils.findRequiredViewAsType(source, R.id.txtVw_website_post_preview, "field 'txtVwWebsitePostPreview'", CustomFontTextView.class);
        target.cardVwPostPreview =
                Utils.findRequiredViewAsType(source, R.id.cardVw_post_preview, "field 'cardVwPostPreview'", CardView.class);

        view = Utils.findRequiredView(source, R.id.txtVw_tag_doctor,
                "field 'txtVwTagDoctor' and method 'onTagDoctorClicked'");
        target.txtVwTagDoctor = Utils.castView(view, R.id.txtVw_tag_doctor, "field 'txtVwTagDoctor'", LinearLayout.class);

        txtVwTagDoctorView = view;
        // The debouncing listener ignores a second click that arrives while the first is still
        // being handled, so a double tap does not start the picker twice.
        txtVwTagDoctorView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTagDoctorClicked();
            }
        });

        target.vWDividerSpeciality =
                Utils.findRequiredView(source, R.id.vW_divider_speciality, "field 'vWDividerSpeciality'");

        view = Utils.findRequiredView(source, R.id.txtVw_tag_specialities,
                "field 'txtVwTagSpecialities' and method 'onTagSpecialityClicked'");
        target.txtVwTagSpecialities = Utils.castView(view, R.id.txtVw_tag_specialities, "field 'txtVwTagSpecialities'", LinearLayout.class);

        txtVwTagSpecialitiesView = view;
        txtVwTagSpecialitiesView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTagSpecialityClicked();
            }
        });

        target.txtVwTaggedSpeciality =
                Utils.findRequiredViewAsType(source, R.id.txtVw_tagged_speciality, "field 'txtVwTaggedSpeciality'", CustomFontTextView.class);

        view = Utils.findRequiredView(source, R.id.txtVw_tagged_users,
                "field 'txtVwTaggedUsers' and method 'onTagDoctorClicked'");
        target.txtVwTaggedUsers = Utils.castView(view, R.id.txtVw_tagged_users, "field 'txtVwTaggedUsers'", CustomFontTextView.class);

        txtVwTaggedUsersView = view;
        // The tagged-users label calls the same fragment method as the tag row, matching the
        // fragment's combined @OnClick.
        txtVwTaggedUsersView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTagDoctorClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SharePostFragment target = this.target;
        // A second call throws IllegalStateException; the target is cleared before the fields so
        // that any repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding views after they are destroyed; any
        // later use of them in the fragment gets null.
        target.imageVwProfile = null;
        target.txtVwDocName = null;
        target.editPost = null;
        target.vWDividerDoctor = null;
        target.imageVwPostPreview = null;
        target.txtVwTitlePostPreview = null;
        target.txtVwDescriptionPostPreview = null;
        target.txtVwWebsitePostPreview = null;
        target.cardVwPostPreview = null;
        target.txtVwTagDoctor = null;
        target.vWDividerSpeciality = null;
        target.txtVwTagSpecialities = null;
        target.txtVwTaggedSpeciality = null;
        target.txtVwTaggedUsers = null;

        ((TextView) editPostView).removeTextChangedListener(editPostTextWatcher);
        // These references are dropped only after the removal above, which needs both the view and
        // the watcher.
        editPostTextWatcher = null;
        editPostView = null;

        // Clearing the click listeners stops the views from keeping references back to the
        // fragment.
        txtVwTagDoctorView.setOnClickListener(null);
        txtVwTagDoctorView = null;
        txtVwTagSpecialitiesView.setOnClickListener(null);
        txtVwTagSpecialitiesView = null;
        txtVwTaggedUsersView.setOnClickListener(null);
        txtVwTaggedUsersView = null;
    }
}
