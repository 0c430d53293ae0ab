/*
 * Binds the view fields of an AccountDetailsActivity to views found under a source View, and wires
 * three click handlers that forward to the activity's onViewClicked methods. The constructor looks
 * up each view by its R.id and checks its type. It keeps the three clickable views in private
 * fields so that unbind can detach their listeners later. unbind may run only once: it nulls every
 * field it set on the target and clears the listeners, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.valderix.activity;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.network.R;

public class AccountDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are cleared, and unbind checks for
     * that.
     */
    private AccountDetailsActivity target;

    /**
     * These fields keep the clickable views so unbind can remove their listeners without looking
     * the views up again.
     */
    private View view2131297099;
    private View view2131298657;
    private View view2131298327;

    /**
     * Each ButterKnife lookup fails at once if the id is missing from source or the view has a
     * different type; the quoted string names the field in that error.
     */
    public AccountDetailsActivity_ViewBinding(final AccountDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.imgVwProfilePic = Utils.findRequiredViewAsType(source, R.id.imgVwProfilePic, "field 'imgVwProfilePic'", ImageView.class);
        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editTextFirstName, "field 'editTextFirstName'", EditText.class);
        target.textInputFirstName = Utils.findRequiredViewAsType(source, R.id.textInputFirstName, "field 'textInputFirstName'", TextInputLayout.class);
        target.editTextLastName = Utils.findRequiredViewAsType(source, R.id.editTextLastName, "field 'editTextLastName'", EditText.class);
        target.textInputLastName = Utils.findRequiredViewAsType(source, R.id.textInputLastName, "field 'textInputLastName'", TextInputLayout.class);
        target.rdBtnMale = Utils.findRequiredViewAsType(source, R.id.rdBtnMale, "field 'rdBtnMale'", RadioButton.class);
        target.rdBtnFemale = Utils.findRequiredViewAsType(source, R.id.rdBtnFemale, "field 'rdBtnFemale'", RadioButton.class);
        target.radioGroup2 = Utils.findRequiredViewAsType(source, R.id.radioGroup2, "field 'radioGroup2'", RadioGroup.class);
        target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editTextMobile, "field 'editTextMobile'", EditText.class);
        target.textInputMobile = Utils.findRequiredViewAsType(source, R.id.textInputMobile, "field 'textInputMobile'", TextInputLayout.class);
        target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.editTextEmail, "field 'editTextEmail'", EditText.class);
        target.textInputEmail = Utils.findRequiredViewAsType(source, R.id.textInputEmail, "field 'textInputEmail'", TextInputLayout.class);
        // The lookup and the cast are separate steps because the same view is both stored on the
        // target and given a listener.
        view = Utils.findRequiredView(source, R.id.imgVwAvatar, "field 'imgVwAvatar' and method 'onViewClicked'");
        target.imgVwAvatar = Utils.castView(view, R.id.imgVwAvatar, "field 'imgVwAvatar'", AvatarView.class);
        view2131297099 = view;
        // ButterKnife's debouncing listener filters out rapid repeat clicks before it calls
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The avatar calls the no-argument onViewClicked, while the other two views pass
                // the clicked view, so the activity must provide both overloads.
                target.onViewClicked();
            }
        });
        target.spinnerNamePrefix = Utils.findRequiredViewAsType(source, R.id.spinnerNamePrefix, "field 'spinnerNamePrefix'", Spinner.class);
        target.imageVwEdit = Utils.findRequiredViewAsType(source, R.id.imageVwEdit, "field 'imageVwEdit'", ImageView.class);
        target.customFontTextView = Utils.findRequiredViewAsType(source, R.id.customFontTextView, "field 'customFontTextView'", CustomFontTextView.class);
        target.txtVwHintMrn = Utils.findRequiredViewAsType(source, R.id.txtVwHintMrn, "field 'txtVwHintMrn'", CustomFontTextView.class);
        target.txtVwMrn = Utils.findRequiredViewAsType(source, R.id.txtVwMrn, "field 'txtVwMrn'", CustomFontTextView.class);
        target.txtVwHintSubSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVwHintSubSpeciality, "field 'txtVwHintSubSpeciality'", CustomFontTextView.class);
        view = Utils.findRequiredView(source, R.id.txtVwSubSpeciality, "field 'txtVwSubSpeciality' and method 'onViewClicked'");
        target.txtVwSubSpeciality = Utils.castView(view, R.id.txtVwSubSpeciality, "field 'txtVwSubSpeciality'", CustomFontTextView.class);
        view2131298657 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view so the shared handler can tell by its id which of the
                // two text views fired.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVwChangePassword, "field 'txtVwChangePassword' and method 'onViewClicked'");
        target.txtVwChangePassword = Utils.castView(view, R.id.txtVwChangePassword, "field 'txtVwChangePassword'", CustomFontTextView.class);
        view2131298327 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AccountDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the target's fields are nulled, so any later call hits the
        // guard above.
        this.target = null;

        target.imgVwProfilePic = null;
        target.editTextFirstName = null;
        target.textInputFirstName = null;
        target.editTextLastName = null;
        target.textInputLastName = null;
        target.rdBtnMale = null;
        target.rdBtnFemale = null;
        target.radioGroup2 = null;
        target.editTextMobile = null;
        target.textInputMobile = null;
        target.editTextEmail = null;
        target.textInputEmail = null;
        target.imgVwAvatar = null;
        target.spinnerNamePrefix = null;
        target.imageVwEdit = null;
        target.customFontTextView = null;
        target.txtVwHintMrn = null;
        target.txtVwMrn = null;
        target.txtVwHintSubSpeciality = null;
        target.txtVwSubSpeciality = null;
        target.txtVwChangePassword = null;

        // Removes the listeners so the views stop holding anonymous listeners that reference the
        // activity.
        view2131297099.setOnClickListener(null);
        view2131297099 = null;
        view2131298657.setOnClickListener(null);
        view2131298657 = null;
        view2131298327.setOnClickListener(null);
        view2131298327 = null;
    }
}
