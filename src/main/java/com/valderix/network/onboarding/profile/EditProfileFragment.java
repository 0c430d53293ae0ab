/*
 * Shows an onboarding profile form and acts as the passive view of EditProfile.Presenter. Taps on
 * the avatar, city, stream, speciality, sub-speciality, education and registration rows go to the
 * presenter. The presenter may open other screens through moveToNextScreenForResult, gets their OK
 * results back, and fills the rows through the set* methods. Text watchers fade each row's hint
 * label in once the row has text. Continue gathers prefix, name, gender and birth date for the
 * presenter, and showNextOnboardingScreen passes the pending steps on to the host activity.
 */
package com.valderix.network.onboarding.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.utils.AppAnimationUtils;
import com.valderix.im4a.utils.RavenUtils;
import com.valderix.im4a.widget.AvatarView;
import com.valderix.im4a.widget.BaselineGridTextView;
import com.valderix.im4a.widget.CustomFontTextView;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.im4a.widget.button.CircularProgressButton;
import com.valderix.network.BaseFragment;
import com.valderix.network.R;
import com.valderix.network.data.response.UserProfileResponse;
import com.valderix.network.di.component.UploadDocumentComponent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

public class EditProfileFragment extends BaseFragment implements EditProfile.View {

    /**
     * Created on the first showProgressDialog call and reused while the view lives.
     */
    private RequestProgressDialog requestProgressDialog;

    /**
     * Contract the host activity must fulfil; onAttach rejects any activity that does not
     * implement it.
     */
    public interface EditProfileListener {
        void onProfileDetailsAdded(List<String> nuxPendingSteps);
    }

    /**
     * Birth date being edited: created in onViewCreated, written by the date picker and by
     * setDateOfBirth, and read by continue only when the date text is non-empty.
     */
    private Calendar dateOfBirth;
    private EditProfileListener editProfileListener;
    /**
     * Filled by injectComponent through the Dagger component; it is null until then, and
     * initializePresenter and onViewCreated both dereference it.
     */
    @Inject
    EditProfile.Presenter presenter;

    @BindView(R.id.img_vw_avatar)
    AvatarView imgVwAvatar;

    @BindView(R.id.txt_vw_hint_profile)
    CustomFontTextView txtVwHintProfile;

    @BindView(R.id.txtVwTitle)
    BaselineGridTextView txtVwTitle;

    @BindView(R.id.txt_vw_hint_profile_optional)
    CustomFontTextView txtVwHintProfileOptional;

    @BindView(R.id.txtVwInitials)
    CustomFontTextView txtVwInitials;

    @BindView(R.id.editTextFirstName)
    EditText editTextFirstName;

    @BindView(R.id.radio_female)
    RadioButton radio_female;

    @BindView(R.id.radio_male)
    RadioButton radio_male;

    @BindView(R.id.radioGroupGender)
    RadioGroup radioGroupGender;

    @BindView(R.id.textInputFullName)
    TextInputLayout textInputFullName;


    @BindView(R.id.txtVwHintDob)
    CustomFontTextView txtVwHintDob;

    @BindView(R.id.txtVwDob)
    CustomFontTextView txtVwDob;

    @BindView(R.id.txtVwHintCity)
    CustomFontTextView txtVwHintCity;

    @BindView(R.id.txtVwCity)
    CustomFontTextView txtVwCity;

    @BindView(R.id.txtVwHintStream)
    CustomFontTextView txtVwHintStream;

    @BindView(R.id.txtVwStream)
    CustomFontTextView txtVwStream;

    @BindView(R.id.txtVwHintSpecialization)
    CustomFontTextView txtVwHintSpecialization;

    @BindView(R.id.txtVwSpecialization)
    CustomFontTextView txtVwSpecialization;

    @BindView(R.id.txtVwHintSubSpecialization)
    CustomFontTextView txtVwHintSubSpecialization;

    @BindView(R.id.txtVwSubSpecialization)
    CustomFontTextView txtVwSubSpecialization;

    @BindView(R.id.txtVwHintEducation)
    CustomFontTextView txtVwHintEducation;

    @BindView(R.id.txtVwEducation)
    CustomFontTextView txtVwEducation;

    @BindView(R.id.txtVwHintRegistration)
    CustomFontTextView txtVwHintRegistration;

    @BindView(R.id.txtVwRegistration)
    CustomFontTextView txtVwRegistration;

    @BindView(R.id.buttonContinue)
    CircularProgressButton buttonContinue;

    @BindView(R.id.txtVwDescription)
    BaselineGridTextView txtVwDescription;

    @BindView(R.id.txtVwHintGender)
    CustomFontTextView txtVwHintGender;

    @OnClick(R.id.img_vw_avatar)
    public void onImgVwAvatarClicked() {
        presenter.addProfilePicTapped();
    }

    /**
     * The hint under the avatar triggers the same presenter action as the avatar itself.
     */
    @OnClick(R.id.txt_vw_hint_profile)
    public void onTxtVwHintProfileClicked() {
        presenter.addProfilePicTapped();
    }

    @OnClick(R.id.txtVwDob)
    public void onTextInputDobClicked() {
        showDatePicker();
    }

    /**
     * Opens a picker preset to dateOfBirth, which holds today until a date is picked or set. On
     * confirm only year, month and day change, so the calendar keeps its time of day. The text
     * then shows the date in the default locale's default date style. setMaxDate with the current
     * time blocks future dates.
     */
    private void showDatePicker() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), com.valderix.im4a.R.style.MyDialogTheme, (datePicker, year, monthOfYear, dayOfMonth) -> {
                dateOfBirth.set(Calendar.YEAR, year);
                // monthOfYear is zero-based like Calendar.MONTH, so it is stored as given; for
                // example, March arrives as 2.
                dateOfBirth.set(Calendar.MONTH, monthOfYear);
                dateOfBirth.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
                String dob = simpleDateFormat.format(dateOfBirth.getTime());
                txtVwDob.setText(dob);
            }, dateOfBirth.get(Calendar.YEAR), dateOfBirth.get(Calendar.MONTH), dateOfBirth.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        datePickerDialog.show();
    }


    @OnClick(R.id.txtVwCity)
    public void onTxtVwCityClicked() {
        presenter.selectCityTapped();
    }


    @OnClick(R.id.txtVwStream)
    public void onTxtVwStreamClicked() {
        presenter.selectStreamTapped();
    }

    @OnClick(R.id.txtVwSpecialization)
    public void onTxtVwSpecializationClicked() {
        presenter.mainSpecialityTapped();
    }

    @OnClick(R.id.txtVwSubSpecialization)
    public void onTxtVwSubSpecializationClicked() {
        presenter.subSpecialityTapped();
    }

    @OnClick(R.id.txtVwEducation)
    public void onTxtVwEducationClicked() {
        presenter.educationTapped();
    }

    @OnClick(R.id.txtVwRegistration)
    public void onTxtVwRegistrationClicked() {
        presenter.registrationTapped();
    }

    /**
     * Gender is "Female", "Male", or an empty string when neither radio is checked. The birth date
     * is sent as epoch millis only when the date text is non-empty, and as 0 otherwise. A user who
     * never picks a date therefore sends 0, not the current time that dateOfBirth starts with.
     */
    @OnClick(R.id.buttonContinue)
    public void onButtonContinueClicked() {
        String gender = "";
        if (radio_female.isChecked()) {
            gender = "Female";
        } else if (radio_male.isChecked()) {
            gender = "Male";
        }
        presenter.continueTapped(txtVwInitials.getText(), editTextFirstName.getText(), gender,
                txtVwDob.getText().length() > 0 ? dateOfBirth.getTimeInMillis() : 0);
    }

    /**
     * Fades the city hint in when the row gains text and out when it empties. A fade starts only
     * from alpha exactly 0 or exactly 1, so further keystrokes do not restart it, and while a fade
     * is running neither branch fires.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @OnTextChanged(value = R.id.txtVwCity, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onCityTextChanged(CharSequence text) {
        if (text.length() > 0) {
            if (txtVwHintCity.getAlpha() == 0f)
                txtVwHintCity.animate().alpha(1f);
        } else {
            if (txtVwHintCity.getAlpha() == 1f)
                txtVwHintCity.animate().alpha(0f);
        }
    }

    /**
     * Same fade rule as onCityTextChanged, applied to the specialization hint.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @OnTextChanged(value = R.id.txtVwSpecialization, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onSpecializationTextChanged(CharSequence text) {
        if (text.length() > 0) {
            if (txtVwHintSpecialization.getAlpha() == 0f)
                txtVwHintSpecialization.animate().alpha(1f);
        } else {
            if (txtVwHintSpecialization.getAlpha() == 1f)
                txtVwHintSpecialization.animate().alpha(0f);
        }
    }

    /**
     * Same fade rule as onCityTextChanged, applied to the stream hint.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @OnTextChanged(value = R.id.txtVwStream, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onStreamTextChanged(CharSequence text) {
        if (text.length() > 0) {
            if (txtVwHintStream.getAlpha() == 0f)
                txtVwHintStream.animate().alpha(1f);
        } else {
            if (txtVwHintStream.getAlpha() == 1f)
                txtVwHintStream.animate().alpha(0f);
        }
    }

    /**
     * Same fade rule as onCityTextChanged, applied to the sub-specialization hint.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @OnTextChanged(value = R.id.txtVwSubSpecialization, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onSubSpecializationTextChanged(CharSequence text) {
        if (text.length() > 0) {
            if (txtVwHintSubSpecialization.getAlpha() == 0f)
                txtVwHintSubSpecialization.animate().alpha(1f);
        } else {
            if (txtVwHintSubSpecialization.getAlpha() == 1f)
                txtVwHintSubSpecialization.animate().alpha(0f);
        }
    }

    /**
     * Same fade rule as onCityTextChanged, applied to the education hint.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @OnTextChanged(value = R.id.txtVwEducation, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onEducationTextChanged(CharSequence text) {
        if (text.length() > 0) {
            if (txtVwHintEducation.getAlpha() == 0f)
                txtVwHintEducation.animate().alpha(1f);
        } else {
            if (txtVwHintEducation.getAlpha() == 1f)
                txtVwHintEducation.animate().alpha(0f);
        }
    }

    /**
     * Same fade rule as onCityTextChanged, applied to the registration hint.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @OnTextChanged(value = R.id.txtVwRegistration, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onRegistrationTextChanged(CharSequence text) {
        if (text.length() > 0) {
            if (txtVwHintRegistration.getAlpha() == 0f)
                txtVwHintRegistration.animate().alpha(1f);
        } else {
            if (txtVwHintRegistration.getAlpha() == 1f)
                txtVwHintRegistration.animate().alpha(0f);
        }
    }


    /**
     * Same fade rule as onCityTextChanged, applied to the birth date hint; the text comes from the
     * picker or from setDateOfBirth.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    @OnTextChanged(value = R.id.txtVwDob, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onDOBTextChanged(CharSequence text) {
        if (text.length() > 0) {
            if (txtVwHintDob.getAlpha() == 0f)
                txtVwHintDob.animate().alpha(1f);
        } else {
            if (txtVwHintDob.getAlpha() == 1f)
                txtVwHintDob.animate().alpha(0f);
        }
    }

    /**
     * Lists the entries of R.array.array_name_prefix in a popup 100 dp wide, anchored at the
     * tapped view. Picking an entry writes it into txtVwInitials and closes the popup, so continue
     * sends the chosen prefix.
     */
    @OnClick(R.id.txtVwInitials)
    public void onTxtVwInitialsClicked(android.view.View view) {
        final ListPopupWindow listPopupWindow = new ListPopupWindow(getActivity());
        listPopupWindow.setAnchorView(view);
        int width = RavenUtils.dipToPix(getResources(), 100f);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.array_name_prefix));
        listPopupWindow.setOnItemClickListener((parent, view1, position, id) -> {
                txtVwInitials.setText((CharSequence) parent.getItemAtPosition(position));
                listPopupWindow.dismiss();
            });
        listPopupWindow.setWidth(width);
        listPopupWindow.setAdapter(dataAdapter);
        listPopupWindow.show();
    }

    /**
     * Stores the stream, the sign-in flag and the profile under the keys STREAM, isFromSignInFlow
     * and USER_PROFILE. onViewCreated passes this same bundle to presenter.start, so these keys
     * must match the ones the presenter reads.
     */
    public static Fragment getInstance(String stream, boolean isFromSignInFlow, UserProfileResponse userProfileResponse) {
        Fragment fragment = new EditProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STREAM", stream);
        bundle.putBoolean("isFromSignInFlow", isFromSignInFlow);
        bundle.putParcelable("USER_PROFILE", userProfileResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Throws IllegalStateException at once if the host lacks EditProfileListener, because
     * showNextOnboardingScreen later calls the listener without checking it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (!(activity instanceof EditProfileListener)) {
            throw new IllegalStateException("Activity must implement EditProfileListener");
        }
        editProfileListener = (EditProfileListener) activity;
    }

    /**
     * Registers this fragment as the presenter's view; onDestroyView drops it again.
     */
    @Override
    protected void initializePresenter() {
        presenter.takeView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the presenter no longer holds this view. The dialog is dismissed and dropped,
        // so showProgressDialog creates a new instance next time.
        presenter.dropView();
        if (requestProgressDialog != null) {
            requestProgressDialog.dismiss();
            requestProgressDialog = null;
        }
    }

    /**
     * dateOfBirth is created before presenter.start, so a setDateOfBirth call made while the
     * presenter starts finds a calendar to write into.
     */
    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dateOfBirth = Calendar.getInstance();
        presenter.start(getArguments());
    }

    /**
     * Sets the presenter field from UploadDocumentComponent.
     */
    @Override
    protected void injectComponent() {
        getComponent(UploadDocumentComponent.class).inject(this);
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_edit_profile;
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Only RESULT_OK results reach the presenter; cancelled or failed screens are not forwarded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void setStreamIntoUi(String stream) {
        txtVwStream.setText(stream);
    }

    @Override
    public void setSpecialityIntoUI(String name) {
        txtVwSpecialization.setText(name);
    }

    @Override
    public void setCityIntoUI(String city) {
        txtVwCity.setText(city);
    }

    @Override
    public void setFullName(String formattedName) {
        editTextFirstName.setText(formattedName);
    }

    @Override
    public void setEducationDetails(String formattedEducationDetails) {
        txtVwEducation.setText(formattedEducationDetails);
    }

    @Override
    public void setSubSpecialities(String formattedSubSpecialities) {
        txtVwSubSpecialization.setText(formattedSubSpecialities);
    }

    @Override
    public void setRegistrationDetail(String formattedRegistrationDetails) {
        txtVwRegistration.setText(formattedRegistrationDetails);
    }

    @Override
    public void setNamePrefix(String namePrefix) {
        txtVwInitials.setText(namePrefix);
    }

    @Override
    public void setDateOfBirth(long dob) {
        // The shown text and the dateOfBirth calendar are both set, and continue sends that
        // calendar's value.
        dateOfBirth.setTimeInMillis(dob);
        // Uses the same default-locale date style as the picker, so dates from both paths look
        // alike.
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        txtVwDob.setText(simpleDateFormat.format(dob));
    }

    /**
     * Any value other than "male", in any letter case and including an empty string, checks the
     * female radio.
     */
    @Override
    public void setGender(String gender) {
        if (gender.equalsIgnoreCase("male"))
            radio_male.setChecked(true);
        else
            radio_female.setChecked(true);

    }

    @Override
    public void showErrorMessage(String error) {
        showToastMessage(error);
    }

    /**
     * Hands control back to the host activity, which was checked in onAttach to implement the
     * listener.
     */
    @Override
    public void showNextOnboardingScreen(List<String> nuxPendingSteps) {
        editProfileListener.onProfileDetailsAdded(nuxPendingSteps);
    }

    /**
     * getSource must hold a numeric MediaStore image id, which is appended to the external images
     * content URI as its last path segment. Picasso loads that URI scaled to fit the avatar and
     * center-cropped. fit waits until the avatar has been measured. A non-numeric source makes
     * Long.parseLong throw NumberFormatException.
     */
    @Override
    public void onProfilePicAdded(MediaSRO mediaSRO) {
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(mediaSRO.getSource()));
        RequestCreator requestCreator = Picasso.with(getActivity()).load(uri);
        requestCreator.fit();
        requestCreator.centerCrop();
        requestCreator.into(imgVwAvatar);
    }

    @Override
    public void showOrHideProgressBar(boolean show, boolean success) {
        // show starts the spinner; otherwise success ends in the done icon on valderix_red, and
        // failure reverts the button to its plain state.
        if (show)
            buttonContinue.startAnimation();
        else if(success)
            buttonContinue.doneLoadingAnimation(getResources().getColor(R.color.valderix_red), BitmapFactory.decodeResource(getResources(), R.drawable.ic_done_white_48dp));
        else
            buttonContinue.revertAnimation();
    }

    /**
     * Hides the registration hint at once and collapses the registration row through
     * AppAnimationUtils; showRegistrationDetails reverses both steps.
     */
    @Override
    public void hideRegistrationDetails() {
        txtVwHintRegistration.setVisibility(View.GONE);
        AppAnimationUtils.collapseView(txtVwRegistration);
    }

    @Override
    public void showRegistrationDetails() {
        txtVwHintRegistration.setVisibility(View.VISIBLE);
        AppAnimationUtils.expandView(txtVwRegistration);
    }

    /**
     * Creates the dialog on the first call and shows the same instance on later calls.
     */
    @Override
    public void showProgressDialog() {
        if (requestProgressDialog == null) {
            requestProgressDialog = new RequestProgressDialog(getActivity(), "Loading...", 101);
        }
        requestProgressDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or was cleared in onDestroyView; a dismissed
     * instance is kept for reuse.
     */
    @Override
    public void hideProgressDialog() {
        if (requestProgressDialog != null)
            requestProgressDialog.dismiss();
    }

    /**
     * Loads a remote thumbnail URL, unlike onProfilePicAdded, which loads a local media-store
     * image.
     */
    @Override
    public void showProfilePic(String thumbUrl) {
        imgVwAvatar.loadImageFromUrl(thumbUrl);
    }

    /**
     * The sign-in flow hides the sub-specialization, education and birth date rows together with
     * their hints; any other flow shows all six views. Continue still reads the date text, so a
     * date set while the row is hidden is still sent.
     */
    @Override
    public void updateViewAccordingToFlow(boolean isFromSignInFlow) {
        if (isFromSignInFlow) {
            txtVwHintSubSpecialization.setVisibility(View.GONE);
            txtVwSubSpecialization.setVisibility(View.GONE);
            txtVwHintEducation.setVisibility(View.GONE);
            txtVwEducation.setVisibility(View.GONE);
            txtVwDob.setVisibility(View.GONE);
            txtVwHintDob.setVisibility(View.GONE);
        } else {
            txtVwHintSubSpecialization.setVisibility(View.VISIBLE);
            txtVwSubSpecialization.setVisibility(View.VISIBLE);
            txtVwHintEducation.setVisibility(View.VISIBLE);
            txtVwEducation.setVisibility(View.VISIBLE);
            txtVwDob.setVisibility(View.VISIBLE);
            txtVwHintDob.setVisibility(View.VISIBLE);
        }
    }
}
