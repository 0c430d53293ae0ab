/*
 * Drives the profile-editing step of onboarding. start() reads the launch bundle and fills the
 * screen, either from a profile passed in or from one fetched from the server. Each tap opens a
 * picker screen under its own request code, and onActivityResult stores what comes back in shared
 * fields: stream, speciality, city, education, sub-specialities, registration and picture.
 * continueTapped validates those fields and uploads a chosen picture first. It then sends the
 * profile update, fetches pending steps and account state, and finally hands the remaining step
 * list to the view. takeView must come before start(), because start() reads the view as soon as
 * it runs.
 */
package com.valderix.network.onboarding.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.data.request.BaseServiceRequest;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.data.response.PendingNuxStepsResponse;
import com.valderix.network.data.response.SpecialityResponse;
import com.valderix.network.data.response.UserProfileResponse;
import com.valderix.network.domain.GetAccountStateInformation;
import com.valderix.network.domain.GetPendingSteps;
import com.valderix.network.domain.GetUserProfile;
import com.valderix.network.domain.SettingUpDone;
import com.valderix.network.domain.UpdateProfile;
import com.valderix.network.domain.UploadProfilePic;
import com.valderix.network.imagePicker.ImagePickerActivity;
import com.valderix.network.onboarding.AddMrnActivity;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.network.onboarding.city.CitySelectionActivity;
import com.valderix.network.onboarding.education.EducationListActivity;
import com.valderix.network.onboarding.speciality.SelectSpecialityActivity;
import com.valderix.network.onboarding.speciality.SelectSubSpecialityActivity;
import com.valderix.network.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Selections live in fields between screens. Each tap method launches a picker with a request
 * code, and onActivityResult switches on the same code: 65 city, 19 stream, 663 speciality, 657
 * sub-specialities, 749 education, 748 registration, 750 picture. A code changed on one side must
 * also change on the other.
 */
public class EditProfilePresenter implements EditProfile.Presenter {

    /**
     * Cleared by dropView while network callbacks may still complete, so almost every view call
     * below checks it for null first.
     */
    private EditProfile.View view;
    private Context context;
    /**
     * Stream can come from the bundle, from the loaded speciality's som, or from the stream
     * picker. When it is empty, the speciality tap opens the stream picker instead, and
     * isDataValid rejects continue.
     */
    private String stream;
    private SpecialityResponse.Speciality speciality;
    private String city;

    /**
     * Starts as an empty list so educationTapped has a list to pass before any data arrives. A
     * picker result can later set it to null.
     */
    private List<UpdateProfileRequest.EducationDetails> educationDetailsList = new ArrayList<>();
    /**
     * Set to null when the stream changes, so every reader checks for null as well as emptiness.
     */
    private List<UpdateProfileRequest.SubSpecialities> subSpecialities = new ArrayList<>();
    private UserProfileResponse.RegistrationDetail registrationDetail;
    /**
     * Picture chosen in the picker but not yet uploaded. When it is non-null, continueTapped
     * uploads it before syncing the profile.
     */
    private MediaSRO profileMediaSRO;

    private UpdateProfile updateProfile;
    private SettingUpDone settingUpDone;
    private UploadProfilePic uploadProfilePic;
    private GetUserProfile getUserProfile;
    private GetPendingSteps getPendingSteps;
    private GetAccountStateInformation getAccountStateInformation;
    /**
     * When true, the registration section stays hidden whatever the speciality's mrnRequired flag
     * says.
     */
    private boolean isFromSignInFlow;

    /**
     * Loaded profile, passed in or fetched. syncProfileData reuses and changes its personalDetail
     * object.
     */
    private UserProfileResponse userProfileResponse;

    public EditProfilePresenter(Context context, UpdateProfile updateProfile, SettingUpDone settingUpDone, UploadProfilePic uploadProfilePic, GetUserProfile getUserProfile, GetPendingSteps getPendingNexSteps, GetAccountStateInformation getAccountStateInformation) {
        this.context = context;
        this.updateProfile = updateProfile;
        this.settingUpDone = settingUpDone;
        this.uploadProfilePic = uploadProfilePic;
        this.getUserProfile = getUserProfile;
        this.getPendingSteps = getPendingNexSteps;
        this.getAccountStateInformation = getAccountStateInformation;
    }

    @Override
    public void takeView(EditProfile.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }

    /**
     * The steps run in a fixed order: flow layout, then the bundle's stream, then the passed
     * profile. The server is contacted only when the bundle has neither stream nor profile. With
     * STREAM set and no profile, the stream is shown and no fetch happens. If both are present,
     * loadDataIntoUI replaces the stream with the profile speciality's som.
     */
    @Override
    public void start(Bundle bundle) {
        stream = bundle.getString("STREAM");
        isFromSignInFlow = bundle.getBoolean("isFromSignInFlow",false);
        userProfileResponse = bundle.getParcelable("USER_PROFILE");

        if (view != null){
            view.updateViewAccordingToFlow(isFromSignInFlow);
        }

        if (!TextUtils.isEmpty(stream)){
            if (view != null){
                view.setStreamIntoUi(SpecialityResponse.Speciality.getFormattedStream(stream));
            }
        }

        if (userProfileResponse != null){
            loadDataIntoUI();
        }

        if (TextUtils.isEmpty(stream) && userProfileResponse == null){
            fetchUserProfile();
            view.showProgressDialog();
        }
    }

    /**
     * The fetched profile is stored and shown only while a view is attached. A result that arrives
     * after dropView is thrown away.
     */
    private void fetchUserProfile(){
        getUserProfile.getUserProfile(new BaseServiceRequest(), new GetUserProfile.GetUserProfileCallback() {
            @Override
            public void onDataFetched(UserProfileResponse userProfileResponse) {
                if (view != null){
                    EditProfilePresenter.this.userProfileResponse = userProfileResponse;
                    loadDataIntoUI();
                    view.hideProgressDialog();
                }
            }

            @Override
            public void onError(String message) {
                if (view != null){
                    view.hideProgressDialog();
                    view.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * Copies profile values into the presenter's fields so a later continue sends them back
     * unchanged. Lists and registration are copied only when non-empty, so the empty default lists
     * survive a profile that has none. Once a speciality is present, the stream becomes that
     * speciality's som.
     */
    private void loadDataIntoUI(){
        speciality = userProfileResponse.speciality;
        if (speciality != null){
            stream = speciality.som;
            if (view != null){

                // The registration section appears only when the speciality needs an MRN and the
                // user is not in the sign-in flow. For example, mrnRequired true with
                // isFromSignInFlow true keeps it hidden.
                if (speciality.mrnRequired && !isFromSignInFlow){
                    view.showRegistrationDetails();
                }else {
                    view.hideRegistrationDetails();
                }

                view.setSpecialityIntoUI(speciality.name);
                view.setStreamIntoUi(SpecialityResponse.Speciality.getFormattedStream(speciality.som));
            }
        }

        if (userProfileResponse.personalDetail != null){

            city = userProfileResponse.personalDetail.city;
            if (city != null){
                if (view != null){
                    view.setCityIntoUI(city);
                }
            }

            if (!TextUtils.isEmpty(userProfileResponse.personalDetail.namePrefix)){
                if (view != null){
                    view.setNamePrefix(userProfileResponse.personalDetail.namePrefix);
                }
            }

            if (!TextUtils.isEmpty(userProfileResponse.personalDetail.firstName)){
                if (view != null){
                    view.setFullName(userProfileResponse.personalDetail.getFormattedName());
                }
            }

            // A date of birth of zero or less counts as unset and leaves the field untouched.
            if (userProfileResponse.personalDetail.dob > 0) {
                if (view != null) {
                    view.setDateOfBirth(userProfileResponse.personalDetail.dob);
                }
            }

            if (!TextUtils.isEmpty(userProfileResponse.personalDetail.thumbUrl)){
                if (view != null){
                    view.showProfilePic(userProfileResponse.personalDetail.thumbUrl);
                }
            }

            if (!TextUtils.isEmpty(userProfileResponse.personalDetail.gender)){
                if (view != null){
                    view.setGender(userProfileResponse.personalDetail.gender);
                }
            }

        }


        if (userProfileResponse.educationDetails != null && !userProfileResponse.educationDetails.isEmpty()){
            // This keeps the response's own list instance, so later edits and the update request
            // work on that same list.
            educationDetailsList = userProfileResponse.educationDetails;
            view.setEducationDetails(UserProfileResponse.getFormattedEducationDetails(educationDetailsList));
        }

        if (userProfileResponse.subSpecialities != null && !userProfileResponse.subSpecialities.isEmpty()){
            subSpecialities = userProfileResponse.subSpecialities;
            view.setSubSpecialities(UserProfileResponse.getFormattedSubSpecialities(subSpecialities));
        }

        // A registration without an mrn is not stored, which makes registrationTapped take its add
        // path.
        if (userProfileResponse.registrationDetail != null && !TextUtils.isEmpty(userProfileResponse.registrationDetail.mrn)){
            registrationDetail = userProfileResponse.registrationDetail;
            if (view != null){
                view.setRegistrationDetail(UserProfileResponse.getFormattedRegistrationDetails(registrationDetail));
            }
        }
    }

    /**
     * The chosen city comes back through case 65 under the extra "CITY".
     */
    @Override
    public void selectCityTapped() {
        Intent intent = CitySelectionActivity.getStartIntent(context);
        if (view != null) {
            view.moveToNextScreenForResult(intent, 65);
        }
    }

    @Override
    public void selectStreamTapped() {
        // The current stream is passed so the picker can start from it. The result comes back
        // through case 19.
        Intent intent = OnBoardingActivity.getStartIntent(context, true, 10001, null);
        intent.putExtra("STREAM", stream);
        if (view != null) {
            view.moveToNextScreenForResult(intent, 19);
        }
    }

    /**
     * With no stream yet, the stream picker opens instead under code 19. Case 19 then calls this
     * method again, so the user moves from stream to speciality in one pass.
     */
    @Override
    public void mainSpecialityTapped() {
        if (!TextUtils.isEmpty(stream)){
            Intent intent = SelectSpecialityActivity.getStartIntent(context, stream);
            if (speciality != null){
                intent.putExtra("SPECIALITY", speciality);
            }

            if (view != null) {
                view.moveToNextScreenForResult(intent, 663);
            }
        }
        else {
            Intent intent = OnBoardingActivity.getStartIntent(context, true, 10001, null);
            intent.putExtra("STREAM", stream);
            intent.putExtra("STREAM", stream);

            if (view != null) {
                view.moveToNextScreenForResult(intent, 19);
            }
        }
    }

    @Override
    public void subSpecialityTapped() {
        // The current selection is passed so the picker can pre-select it. The cast needs an
        // ArrayList at runtime.
        Intent intent = SelectSubSpecialityActivity.getStartIntent(context, stream);
        if (subSpecialities != null && !subSpecialities.isEmpty()){
            intent.putParcelableArrayListExtra("SUB_SPECIALITIES",(ArrayList<? extends Parcelable>) subSpecialities);
        }
        if (view != null) {
            view.moveToNextScreenForResult(intent, 657);
        }
    }

    @Override
    public void educationTapped() {
        Intent intent = EducationListActivity.getStartIntent(context, educationDetailsList, true);
        if (view != null) {
            view.moveToNextScreenForResult(intent, 749);
        }
    }

    /**
     * A stored detail with an mrn opens the editor only when editable is true, so a tap on a
     * locked registration does nothing. With no stored detail, or no mrn, the add screen opens
     * with whatever detail is held, possibly null.
     */
    @Override
    public void registrationTapped() {
        if (registrationDetail != null && registrationDetail.mrn != null){
            if (registrationDetail.editable){
                Intent intent = AddMrnActivity.getStartIntent(context, registrationDetail);
                if (view != null) {
                    view.moveToNextScreenForResult(intent, 748);
                }
            }
        }
        else {
            Intent intent = AddMrnActivity.getStartIntent(context, this.registrationDetail);
            if (view != null) {
                view.moveToNextScreenForResult(intent, 748);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent intent) {

        // A picker closed without a result returns no intent or extras and leaves all state
        // unchanged.
        if (intent == null) return;
        if (intent.getExtras() == null) return;

        switch (requestCode) {
            case 19:

                String newStream = intent.getExtras().getString("STREAM");
                // A different stream clears speciality and sub-specialities, which belong to the
                // old stream. The check ignores case, so "A" followed by "a" keeps both.
                if (!TextUtils.isEmpty(newStream) && !newStream.equalsIgnoreCase(stream)){
                    speciality = null;
                    subSpecialities = null;
                    if (view != null) {
                        view.setSpecialityIntoUI("");
                        view.setSubSpecialities("");
                    }
                }
                // The value is stored even when empty, which leaves no stream selected until the
                // user picks again.
                stream = newStream;
                if (!TextUtils.isEmpty(stream)){
                    if (view != null){
                        view.setStreamIntoUi(SpecialityResponse.Speciality.getFormattedStream(stream));
                        // After a valid stream, the speciality picker (or the stream picker again)
                        // opens at once through mainSpecialityTapped.
                        mainSpecialityTapped();
                    }
                }

                break;

            case 663:

                speciality = intent.getExtras().getParcelable("SPECIALITY");
                if (view != null){
                    if (speciality != null){

                        // The new speciality's mrnRequired flag is saved in preferences before the
                        // registration section is shown or hidden.
                        RavenPreferences.setDoctorMRNRequiredStatus(context, speciality.mrnRequired);

                        if (isFromSignInFlow){
                            view.hideRegistrationDetails();
                        }else {
                            if (speciality.mrnRequired){
                                view.showRegistrationDetails();
                            }else{
                                view.hideRegistrationDetails();
                            }
                        }
                        view.setSpecialityIntoUI(speciality.name);
                    }
                }

                break;

            case 65:

                city = intent.getExtras().getString("CITY");
                if (view != null){
                    if (city != null){
                        view.setCityIntoUI(city);
                    }
                }

                break;

            case 657:

                // A null or empty result clears the sub-speciality text instead of keeping the old
                // one.
                subSpecialities = intent.getExtras().getParcelableArrayList("SUB_SPECIALITIES");
                if (view != null){
                    if (subSpecialities != null && !subSpecialities.isEmpty()){
                        view.setSubSpecialities(UserProfileResponse.getFormattedSubSpecialities(subSpecialities));
                    }else {
                        view.setSubSpecialities("");
                    }
                }

                break;

            case 749:
                // Replaces the list entirely, so entries removed in the picker are gone here too.
                educationDetailsList = intent.getExtras().getParcelableArrayList("EDUCATION_LIST");
                if (educationDetailsList != null && !educationDetailsList.isEmpty()){
                    if (view != null){
                        view.setEducationDetails(UserProfileResponse.getFormattedEducationDetails(educationDetailsList));
                    }
                }else {
                    if (view != null) {
                        view.setEducationDetails("");
                    }
                }
                break;

            case 748:
                // Only a non-null result updates the displayed registration text. A null result
                // still replaces the stored detail.
                registrationDetail = intent.getExtras().getParcelable("REGISTRATION_DETAIL");
                if (view != null){
                    if (registrationDetail != null){
                        view.setRegistrationDetail(UserProfileResponse.getFormattedRegistrationDetails(registrationDetail));
                    }
                }
                break;

            case 750:
                // The picker returns a list, and only its first item is used as the profile
                // picture. It is kept until continueTapped uploads it.
                ArrayList<MediaSRO> mediaSROs = intent.getParcelableArrayListExtra("media_list_extra");
                if (view != null){
                    view.onProfilePicAdded(mediaSROs.get(0));
                }
                profileMediaSRO = mediaSROs.get(0);
                break;

            default:
                break;
        }
    }

    /**
     * Nothing is sent when validation fails. Otherwise the progress bar shows, and the flow
     * branches on whether a new picture is waiting to upload.
     */
    @Override
    public void continueTapped(final CharSequence namePrefix, final CharSequence fullName, final String gender, final long dateOfBirth) {
        if (isDataValid(fullName, gender)){

            if (view != null){
                view.showOrHideProgressBar(true, false);
            }

            if (profileMediaSRO != null){
                uploadProfilePic(namePrefix, fullName, gender, dateOfBirth);
            }else {
                syncProfileData(namePrefix, fullName, gender, dateOfBirth);
            }
        }

    }

    private void uploadProfilePic(final CharSequence namePrefix, final CharSequence fullName, final String gender, final long dateOfBirth){
        // The image is compressed before upload. The success callback ignores its returned values
        // and goes straight to syncProfileData. On failure the profile is not synced and the
        // progress bar is hidden.
        String path = ImageUtils.compressImage(context, profileMediaSRO.getMediaPath());
        uploadProfilePic.uploadProfilePic(path, new UploadProfilePic.UploadProfilePicCallback() {
            @Override
            public void onSuccess(String mediaPath, String mediaType, String mimeType) {
                syncProfileData(namePrefix, fullName, gender, dateOfBirth);
            }

            @Override
            public void onError(String message) {
                if (view != null){
                    view.showOrHideProgressBar(false, false);
                    view.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * Starts from the loaded personalDetail object, so fields not set here keep their loaded
     * values. When there is no loaded profile, a blank detail is used. The whole name goes into
     * firstName, and lastName is blanked.
     */
    private void syncProfileData(CharSequence namePrefix, CharSequence fullName, String gender, long dateOfBirth){
        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();

        if (userProfileResponse != null && userProfileResponse.personalDetail != null){
            updateProfileRequest.personalDetail = userProfileResponse.personalDetail;
        }else {
            updateProfileRequest.personalDetail = new UpdateProfileRequest.PersonalDetail();
        }

        updateProfileRequest.personalDetail.namePrefix = namePrefix.toString();
        updateProfileRequest.personalDetail.gender = gender;
        updateProfileRequest.personalDetail.dateOfBirth = dateOfBirth;
        updateProfileRequest.personalDetail.firstName = fullName.toString();
        updateProfileRequest.personalDetail.lastName = "";
        updateProfileRequest.personalDetail.city = city;

        // Education, sub-specialities and registration are added only when present, so the request
        // leaves out empty values instead of sending them.
        if (educationDetailsList != null && !educationDetailsList.isEmpty()){
            updateProfileRequest.educationDetails = educationDetailsList;
        }

        // speciality is non-null on the continueTapped path, because isDataValid refuses to
        // proceed without it.
        updateProfileRequest.specialityId = speciality.id;

        if (subSpecialities != null && !subSpecialities.isEmpty()){
            updateProfileRequest.subSpecialities = subSpecialities;
        }

        if (registrationDetail != null){
            updateProfileRequest.medRegNumber = registrationDetail.mrn;
            updateProfileRequest.mrnIssuingAuthority = registrationDetail.mrnIssuingAuthority;
            updateProfileRequest.mrnYear = registrationDetail.year;
        }

        updateProfile.updateProfile(updateProfileRequest, new UpdateProfile.UpdateProfileCallback() {
            @Override
            public void onDataFetched(UserProfileResponse userProfileResponse) {

                // Drop the steps this screen has just completed
                ArrayList<String> pendingSteps = userProfileResponse.nuxPendingSteps;
                if(pendingSteps != null && !pendingSteps.isEmpty()){
                    String nextStep = userProfileResponse.nuxPendingSteps.get(0);
                    if ("PR-INC".equalsIgnoreCase(nextStep)) {
                        userProfileResponse.nuxPendingSteps.remove(0);
                    }

                    if (userProfileResponse.nuxPendingSteps.contains("SET-UP-ACC")) {
                        userProfileResponse.nuxPendingSteps.remove("SET-UP-ACC");
                    }
                }

                // Starts the pending-steps fetch with the filtered list. The update time and the
                // setting-up-done call follow without waiting for that fetch.
                getPendingSteps(userProfileResponse.nuxPendingSteps);
                RavenPreferences.setLastProfileUpdateTime(context);
                settingUpDone.settingUpDone(new BaseServiceRequest());
            }

            @Override
            public void onError(String message) {
                if (view != null){
                    view.showOrHideProgressBar(false, false);
                    view.showErrorMessage(message);
                }
            }
        });
    }

    /**
     * On success, the permission and verification values are stored in the ImRegister instance
     * before account state is fetched. If the fetch fails, account state is skipped and the user
     * moves on with the same list.
     */
    private void getPendingSteps(final ArrayList<String> pendingSteps) {
        getPendingSteps.getPendingNexSteps(new BaseServiceRequest(), new GetPendingSteps.GetPendingNexStepsCallback() {
            @Override
            public void onDataFetched(PendingNuxStepsResponse pendingNuxStepsResponse) {
                ImRegister.getAppInstance().setIsNetworkAllowed(pendingNuxStepsResponse.networkAllowed);
                ImRegister.getAppInstance().setIsGrowAllowed(pendingNuxStepsResponse.growAllowed);
                ImRegister.getAppInstance().setVerificationStatus(null, pendingNuxStepsResponse.networkVerifiedStatus);
                getAccountInformation(pendingSteps);
            }

            @Override
            public void onError(String message) {
                if (view != null){
                    view.showOrHideProgressBar(false, true);
                    view.showNextOnboardingScreen(pendingSteps);
                }
            }
        });
    }

    /**
     * Both outcomes move to the next onboarding screen with the same step list. An error only
     * skips saving the account state.
     */
    private void getAccountInformation(final ArrayList<String> pendingSteps) {
        getAccountStateInformation.getPendingNexSteps(new GetAccountStateInformation.GetAccountStateInformationCallBack() {
            @Override
            public void onDataFetched(String response) {
                ImRegister.getAppInstance().saveAccountStateInformation(response);
                if (view != null){
                    view.showOrHideProgressBar(false, true);
                    view.showNextOnboardingScreen(pendingSteps);
                }
            }

            @Override
            public void onError(String message) {
                if (view != null){
                    view.showOrHideProgressBar(false, true);
                    view.showNextOnboardingScreen(pendingSteps);
                }
            }
        });
    }

    @Override
    public void addProfilePicTapped() {
        // The picked image returns through case 750 under the extra "media_list_extra".
        Intent intent = ImagePickerActivity.getStartIntent(context, 1, 10101);
        if (view != null){
            view.moveToNextScreenForResult(intent, 750);
        }
    }

    /**
     * Checks run in order (name, gender, stream, speciality) and stop at the first failure, so
     * only one message shows. An empty name and no gender, for example, show only the name
     * message.
     */
    private boolean isDataValid(CharSequence name, CharSequence gender){
        if (name.length() == 0){
            if (view != null){
                view.showErrorMessage("Please enter your name");
            }
            return false;
        }

        if (TextUtils.isEmpty(gender)){
            if (view != null){
                view.showErrorMessage("Please select your gender");
            }
            return false;
        }

        if (TextUtils.isEmpty(stream)){
            if (view != null){
                view.showErrorMessage("Please select your mainstream");
            }
            return false;
        }

        if (speciality == null){
            if (view != null){
                view.showErrorMessage("Please select your primary specialization");
            }
            return false;
        }

        return true;
    }
}
