/*
 * Wires an edit-profile screen's views and user events into an EditProfileFragment, and later
 * undoes that wiring. The constructor finds each view by id inside a root view, stores it in a
 * field of the fragment, and attaches click listeners and text watchers that forward to the
 * fragment's handler methods. The binding keeps its own reference to every view that got a
 * listener, and to every watcher, because unbind must detach those exact objects. The constructor
 * runs once and unbind may follow at most once; a second unbind throws.
 */
package com.valderix.network.onboarding.profile;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views and callbacks; unbind sets it to null, and that null
     * doubles as the marker that unbinding already happened.
     */
    private EditProfileFragment target;

    /**
     * Each view field here holds a view that was given a listener, so unbind can still reach it
     * after the fragment's own fields are nulled. Views that only get a fragment field, such as
     * the title, are not kept here.
     */
    private View view2131427699;
    private View view2131428455;
    private View view2131428379;
    /**
     * Each watcher field holds the exact instance passed to addTextChangedListener;
     * removeTextChangedListener matches by instance, so a new watcher built in unbind would leave
     * this one attached.
     */
    private TextWatcher view2131428379TextWatcher;
    private View view2131428405;
    private TextWatcher view2131428405TextWatcher;
    private View view2131428555;
    private TextWatcher view2131428555TextWatcher;
    private View view2131428550;
    private TextWatcher view2131428550TextWatcher;
    private View view2131428556;
    private TextWatcher view2131428556TextWatcher;
    private View view2131428416;
    private TextWatcher view2131428416TextWatcher;
    private View view2131428526;
    private TextWatcher view2131428526TextWatcher;
    private View view2131427426;
    private View view2131428461;

    /**
     * Every lookup is required: a view missing from source, or of a different type than its field,
     * makes Butter Knife throw during construction, with the quoted field and method description
     * in the message. The layout and the fragment's fields must therefore stay in step.
     */
    public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
        this.target = target;

        // Reused for each view that needs both a fragment field and listeners: found untyped, cast
        // into the fragment's field, remembered in a binding field, then given its listeners.
        View view;
        target.txtVwTitle = Utils.findRequiredViewAsType(source, R.id.txtVw_title, "field 'txtVwTitle'", BaselineGridTextView.class);
        target.txtVwDescription = Utils.findRequiredViewAsType(source, R.id.txtVw_description, "field 'txtVwDescription'", BaselineGridTextView.class);
        // The untyped view is kept because the listener and the binding field need a plain View,
        // while castView checks the type for the fragment's field under the same id.
        view = Utils.findRequiredView(source, R.id.imgVw_avatar, "field 'imgVwAvatar' and method 'onImgVwAvatarClicked'");
        target.imgVwAvatar = Utils.castView(view, R.id.imgVw_avatar, "field 'imgVwAvatar'", AvatarView.class);
        view2131427699 = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick, so a quick
        // double tap does not run the fragment's handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view passed to doClick is dropped; the avatar handler takes no
                // arguments.
                target.onImgVwAvatarClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_hint_profile, "field 'txtVwHintProfile' and method 'onTxtVwHintProfileClicked'");
        target.txtVwHintProfile = Utils.castView(view, R.id.txtVw_hint_profile, "field 'txtVwHintProfile'", CustomFontTextView.class);
        view2131428455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwHintProfileClicked();
            }
        });
        // These hint labels, the name input, its layout and the gender radio buttons and group get
        // fields only, with no listeners, so the fragment must read or react to them itself.
        target.txtVwHintProfileOptional = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_profile_optional, "field 'txtVwHintProfileOptional'", CustomFontTextView.class);
        target.editTextFirstName = Utils.findRequiredViewAsType(source, R.id.editText_firstName, "field 'editTextFirstName'", EditText.class);
        target.textInputFullName = Utils.findRequiredViewAsType(source, R.id.textInput_full_name, "field 'textInputFullName'", TextInputLayout.class);
        target.txtVwHintGender = Utils.findRequiredViewAsType(source, R.id.txtVw_hint_Gender, "field 'txtVwHintGender'", CustomFontTextView.class);
        target.radio_male = Utils.findRequiredViewAsType(source, R.id.radio_male, "field 'radio_male'", RadioButton.class);
        target.radio_female = Utils.findRequiredViewAsType(source, R.id.radio_female, "field 'radio_female'", RadioButton.class);
        target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radio_group_gender, "field 'radioGroupGender'", RadioGroup.class);
        target.txtVwHintCity = Utils.findRequiredViewAsType(source, R.id.txtVw_hintCity, "field 'txtVwHintCity'", CustomFontTextView.class);
        // The city view gets two callbacks: a click and a text change. Text changes fire on any
        // change to its text, including setText calls made from code, so setting the city
        // programmatically also reaches onCityTextChanged.
        view = Utils.findRequiredView(source, R.id.txtVw_city, "field 'txtVwCity', method 'onTxtVwCityClicked', and method 'onCityTextChanged'");
        target.txtVwCity = Utils.castView(view, R.id.txtVw_city, "field 'txtVwCity'", CustomFontTextView.class);
        view2131428379 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwCityClicked();
            }
        });
        // Only onTextChanged forwards anything, and only the new text; the start, before and count
        // arguments are discarded.
        view2131428379TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onCityTextChanged(p0);
            }

            // beforeTextChanged and afterTextChanged are required by the TextWatcher interface but
            // do nothing here.
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131428379TextWatcher);
        // Date of birth follows the city pattern; its click handler is onTextInputDobClicked and
        // its text handler onDOBTextChanged.
        view = Utils.findRequiredView(source, R.id.txtVw_dob, "field 'txtVwDob', method 'onTextInputDobClicked', and method 'onDOBTextChanged'");
        target.txtVwDob = Utils.castView(view, R.id.txtVw_dob, "field 'txtVwDob'", CustomFontTextView.class);
        view2131428405 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextInputDobClicked();
            }
        });
        // Saved in a field so unbind can remove this same watcher from the date view.
        view2131428405TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onDOBTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131428405TextWatcher);
        target.txtVwHintDob = Utils.findRequiredViewAsType(source, R.id.txtVw_hintDob, "field 'txtVwHintDob'", CustomFontTextView.class);
        target.txtVwHintStream = Utils.findRequiredViewAsType(source, R.id.txtVw_hintStream, "field 'txtVwHintStream'", CustomFontTextView.class);
        // Stream repeats the city pattern: one click handler, one text handler, and the watcher
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.txtVw_stream, "field 'txtVwStream', method 'onTxtVwStreamClicked', and method 'onStreamTextChanged'");
        target.txtVwStream = Utils.castView(view, R.id.txtVw_stream, "field 'txtVwStream'", CustomFontTextView.class);
        view2131428555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwStreamClicked();
            }
        });
        view2131428555TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onStreamTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131428555TextWatcher);
        target.txtVwHintSpecialization = Utils.findRequiredViewAsType(source, R.id.txtVw_hintSpecialization, "field 'txtVwHintSpecialization'", CustomFontTextView.class);
        // Specialization repeats the same click-plus-text pattern with its own pair of handlers.
        view = Utils.findRequiredView(source, R.id.txtVw_specialization, "field 'txtVwSpecialization', method 'onTxtVwSpecializationClicked', and method 'onSpecializationTextChanged'");
        target.txtVwSpecialization = Utils.castView(view, R.id.txtVw_specialization, "field 'txtVwSpecialization'", CustomFontTextView.class);
        view2131428550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwSpecializationClicked();
            }
        });
        view2131428550TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onSpecializationTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131428550TextWatcher);
        target.txtVwHintSubSpecialization = Utils.findRequiredViewAsType(source, R.id.txtVw_hintSubSpecialization, "field 'txtVwHintSubSpecialization'", CustomFontTextView.class);
        // Subspecialization repeats the pattern; its watcher is separate from the specialization
        // one, so each view's handler sees only its own text.
        view = Utils.findRequiredView(source, R.id.txtVw_subSpecialization, "field 'txtVwSubSpecialization', method 'onTxtVwSubSpecializationClicked', and method 'onSubSpecializationTextChanged'");
        target.txtVwSubSpecialization = Utils.castView(view, R.id.txtVw_subSpecialization, "field 'txtVwSubSpecialization'", CustomFontTextView.class);
        view2131428556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwSubSpecializationClicked();
            }
        });
        view2131428556TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onSubSpecializationTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131428556TextWatcher);
        target.txtVwHintEducation = Utils.findRequiredViewAsType(source, R.id.txtVw_hintEducation, "field 'txtVwHintEducation'", CustomFontTextView.class);
        // Education repeats the click-plus-text pattern.
        view = Utils.findRequiredView(source, R.id.txtVw_education, "field 'txtVwEducation', method 'onTxtVwEducationClicked', and method 'onEducationTextChanged'");
        target.txtVwEducation = Utils.castView(view, R.id.txtVw_education, "field 'txtVwEducation'", CustomFontTextView.class);
        view2131428416 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwEducationClicked();
            }
        });
        view2131428416TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onEducationTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131428416TextWatcher);
        target.txtVwHintRegistration = Utils.findRequiredViewAsType(source, R.id.txtVw_hintRegistration, "field 'txtVwHintRegistration'", CustomFontTextView.class);
        // Registration is the last of the seven views that get both a click listener and a text
        // watcher.
        view = Utils.findRequiredView(source, R.id.txtVw_registration, "field 'txtVwRegistration', method 'onTxtVwRegistrationClicked', and method 'onRegistrationTextChanged'");
        target.txtVwRegistration = Utils.castView(view, R.id.txtVw_registration, "field 'txtVwRegistration'", CustomFontTextView.class);
        view2131428526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTxtVwRegistrationClicked();
            }
        });
        view2131428526TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onRegistrationTextChanged(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }

            @Override
            public void afterTextChanged(Editable p0) {

            }
        };
        ((TextView) view).addTextChangedListener(view2131428526TextWatcher);
        // The continue button gets a click listener only, so unbind has no watcher to remove for
        // it.
        view = Utils.findRequiredView(source, R.id.button_continue, "field 'buttonContinue' and method 'onButtonContinueClicked'");
        target.buttonContinue = Utils.castView(view, R.id.button_continue, "field 'buttonContinue'", CircularProgressButton.class);
        view2131427426 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonContinueClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtVw_initials, "field 'txtVwInitials' and method 'onTxtVwInitialsClicked'");
        target.txtVwInitials = Utils.castView(view, R.id.txtVw_initials, "field 'txtVwInitials'", CustomFontTextView.class);
        view2131428461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the other click handlers, onTxtVwInitialsClicked receives the clicked
                // view.
                target.onTxtVwInitialsClicked(p0);
            }
        });
    }

    /**
     * Detaches the fragment from its views: clears the fragment's view fields, then removes every
     * listener and watcher the constructor attached and drops the binding's own references.
     */
    @Override
    public void unbind() {
        EditProfileFragment target = this.target;
        // A second call finds target already null and throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the work, so even if a later step throws, a repeat call still
        // reports the bindings as cleared.
        this.target = null;

        // Nulls every fragment field the constructor assigned, so the fragment holds no views
        // after unbinding; a field added to the constructor needs a matching line here.
        target.txtVwTitle = null;
        target.txtVwDescription = null;
        target.imgVwAvatar = null;
        target.txtVwHintProfile = null;
        target.txtVwHintProfileOptional = null;
        target.editTextFirstName = null;
        target.textInputFullName = null;
        target.txtVwHintGender = null;
        target.radio_male = null;
        target.radio_female = null;
        target.radioGroupGender = null;
        target.txtVwHintCity = null;
        target.txtVwCity = null;
        target.txtVwDob = null;
        target.txtVwHintDob = null;
        target.txtVwHintStream = null;
        target.txtVwStream = null;
        target.txtVwHintSpecialization = null;
        target.txtVwSpecialization = null;
        target.txtVwHintSubSpecialization = null;
        target.txtVwSubSpecialization = null;
        target.txtVwHintEducation = null;
        target.txtVwEducation = null;
        target.txtVwHintRegistration = null;
        target.txtVwRegistration = null;
        target.buttonContinue = null;
        target.txtVwInitials = null;

        // Listeners are removed through the binding's saved references, which is why those fields
        // exist, and before each reference is nulled; the view may outlive this binding, and a
        // left-over listener would keep calling into the fragment after its view fields were
        // cleared.
        view2131427699.setOnClickListener(null);
        view2131427699 = null;
        view2131428455.setOnClickListener(null);
        view2131428455 = null;
        // Views with a watcher need two detach steps: the click listener and then the saved
        // watcher.
        view2131428379.setOnClickListener(null);
        ((TextView) view2131428379).removeTextChangedListener(view2131428379TextWatcher);
        // Nulled only after removeTextChangedListener, which needs the same instance to find it.
        view2131428379TextWatcher = null;
        view2131428379 = null;
        view2131428405.setOnClickListener(null);
        ((TextView) view2131428405).removeTextChangedListener(view2131428405TextWatcher);
        view2131428405TextWatcher = null;
        view2131428405 = null;
        view2131428555.setOnClickListener(null);
        ((TextView) view2131428555).removeTextChangedListener(view2131428555TextWatcher);
        view2131428555TextWatcher = null;
        view2131428555 = null;
        view2131428550.setOnClickListener(null);
        ((TextView) view2131428550).removeTextChangedListener(view2131428550TextWatcher);
        view2131428550TextWatcher = null;
        view2131428550 = null;
        view2131428556.setOnClickListener(null);
        ((TextView) view2131428556).removeTextChangedListener(view2131428556TextWatcher);
        view2131428556TextWatcher = null;
        view2131428556 = null;
        view2131428416.setOnClickListener(null);
        ((TextView) view2131428416).removeTextChangedListener(view2131428416TextWatcher);
        view2131428416TextWatcher = null;
        view2131428416 = null;
        view2131428526.setOnClickListener(null);
        ((TextView) view2131428526).removeTextChangedListener(view2131428526TextWatcher);
        view2131428526TextWatcher = null;
        view2131428526 = null;
        // The continue button only had a click listener, so clearing that and the reference is
        // enough.
        view2131427426.setOnClickListener(null);
        view2131427426 = null;
        // The initials view, last in the constructor, is also click-only and is detached the same
        // way.
        view2131428461.setOnClickListener(null);
        view2131428461 = null;
    }
}
