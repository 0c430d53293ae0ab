/*
 * Robolectric tests that drive the doctor onboarding screens against the in-process backend that
 * AppHost.backend() exposes. Each test first seeds backend state, such as an account, its profile
 * fields or its pending steps, usually through SignedInDoctor. It then starts screens with
 * AppHost.start or AppHost.launch, types and clicks as a user would, and waits on backend or view
 * state with SignedInDoctor.await. When one screen starts another for a result, the test runs the
 * child itself and hands its result back with receiveResult, so the parent sees the same request
 * that it started. The assertions read the backend's stored profile, its call log, the app
 * preferences and the result intents.
 */
package com.valderix.onboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.SignUpActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.OnboardingRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.network.data.request.UpdateProfileRequest;
import com.valderix.network.data.response.CityListResponse;
import com.valderix.network.data.response.SpecialityResponse;
import com.valderix.network.imagePicker.ImagePickerActivity;
import com.valderix.network.onboarding.OnBoardingActivity;
import com.valderix.network.onboarding.city.CitySelectionActivity;
import com.valderix.network.onboarding.education.AddEducationActivity;
import com.valderix.network.onboarding.speciality.SelectSpecialityActivity;
import com.valderix.patient.SignedInDoctor;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class OnboardingTest {
    /**
     * RecyclerView creates no child views until it is measured and laid out, and nothing lays the
     * test's views out, so getChildAt would return null without this call; the fixed 480 by 1600
     * area must hold every row a test clicks, for instance the third speciality row clicked at
     * index 2.
     */
    static void layOut(View list) {
        // EXACTLY specs force this size whatever the view's own layout params ask for, so the same
        // rows are created on every run.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
    }

    /** Sign up: the account is created, the session kept, and the first onboarding step opens. */
    @Test
    public void signsUpAndStartsOnboarding() {
        // AppHost.start returns the created activity, so its views can be filled before any click.
        Activity signUp = AppHost.start(new Intent(AppHost.application(), SignUpActivity.class));
        ((EditText) signUp.findViewById(R.id.editText_name)).setText("Asha Rao");
        ((EditText) signUp.findViewById(R.id.editText_mobile)).setText("9811122233");
        ((EditText) signUp.findViewById(R.id.editText_email)).setText("asha.rao@clinic.example");
        // Proceed sends the sign-up to the backend; the test then waits for the sign-up screen to
        // finish, which happens only after it has asked for the next screen.
        signUp.findViewById(R.id.btn_proceed).performClick();
        SignedInDoctor.await(signUp::isFinishing);
        // AppHost.next starts whatever activity the sign-up screen asked for and returns it.
        Activity next = AppHost.next(signUp);
        // The message shows the activity actually reached when it is not the onboarding screen.
        assertTrue(String.valueOf(next), next instanceof OnBoardingActivity);
        // The backend looks the new account up by the email that was typed; a null here would mean
        // the sign-up never reached it.
        Backend.Account account = AppHost.backend().onboarding.signedUp("asha.rao@clinic.example");
        assertEquals("Asha Rao", account.name);
        // The session is kept when the stored doctor user id equals the backend's numeric userId
        // written as a string.
        assertEquals(String.valueOf(account.userId), AppPreferences.getDoctorUserid(AppHost.application()));
    }

    /** Signing up with a number already registered: no second account; the doctor is sent to sign in with that number. */
    @Test
    public void anExistingNumberIsSentToSignIn() {
        // The account is seeded with the same mobile number that is typed below but a different
        // email, so only the number clashes.
        AppHost.backend().createAccount("Dr Ravi Menon", "ravi.menon@clinic.example", "9811122299", "secret9");
        Activity signUp = AppHost.start(new Intent(AppHost.application(), SignUpActivity.class));
        ((EditText) signUp.findViewById(R.id.editText_name)).setText("Ravi Menon");
        ((EditText) signUp.findViewById(R.id.editText_mobile)).setText("9811122299");
        ((EditText) signUp.findViewById(R.id.editText_email)).setText("another@clinic.example");
        signUp.findViewById(R.id.btn_proceed).performClick();
        // Success would finish the screen; a clash shows a dialog instead, so the wait is on the
        // latest dialog.
        SignedInDoctor.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        // No account exists for the second email, so the clash created nothing.
        assertEquals(null, AppHost.backend().onboarding.signedUp("another@clinic.example"));
        // The dialog's positive button is what moves on to sign-in; the started intent is read
        // from the sign-up screen's queue.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        Intent signIn = shadowOf(signUp).getNextStartedActivity();
        assertEquals(com.valderix.activity.MobileSignInActivity.class.getName(), signIn.getComponent().getClassName());
        // The clashing number travels to the sign-in screen in the mobileNumber extra.
        assertEquals("9811122299", signIn.getStringExtra("mobileNumber"));
    }

    /** Set up the profile: the account's profile loads into the form, and a speciality and a city are picked. */
    @Test
    public void setsUpTheProfileWithSpecialityAndCity() {
        SignedInDoctor doctor = new SignedInDoctor(false);
        // The profile object is set before the onboarding screen starts, so the form's first load
        // picks up the gender.
        OnboardingRoutes.Profile profile = AppHost.backend().onboarding.profile(doctor.account);
        profile.gender = "Female";
        // Started with the value 10000, the onboarding screen adds a fragment tagged
        // EditProfileFragment, and the wait is for that tag.
        FragmentActivity onboarding = (FragmentActivity) AppHost.start(OnBoardingActivity.getStartIntent(AppHost.application(), 10000, null));
        SignedInDoctor.await(() -> onboarding.getSupportFragmentManager().findFragmentByTag("EditProfileFragment") != null);

        // The speciality picker is started here on its own with the ALPTHY argument, not from the
        // profile form.
        Activity pick = AppHost.start(SelectSpecialityActivity.getStartIntent(AppHost.application(), "ALPTHY"));
        RecyclerView specialities = pick.findViewById(R.id.recyclerView_items);
        // The list fills once the backend's answer arrives; five rows are expected for this
        // argument.
        SignedInDoctor.await(() -> specialities.getAdapter().getItemCount() == 5);
        layOut(specialities);
        // Clicking the third row returns at once: the picked speciality comes back in the
        // SPECIALITY extra of the result intent.
        specialities.getChildAt(2).performClick();
        SpecialityResponse.Speciality picked = shadowOf(pick).getResultIntent().getParcelableExtra("SPECIALITY");
        assertEquals("Cardiology", picked.name);

        ((Valderix) AppHost.application()).getComponent().dbAdapter().fillCityTable(List.of(new CityListResponse.City("Pune"), new CityListResponse.City("Delhi")));
        // The city screen reads the local city table that was filled just above, so two rows at
        // least are expected.
        Activity city = AppHost.start(CitySelectionActivity.getStartIntent(AppHost.application()));
        RecyclerView cities = city.findViewById(R.id.recyclerView_items);
        // At least two is checked rather than exactly two, so the wait holds once both seeded
        // cities are listed.
        SignedInDoctor.await(() -> cities.getAdapter().getItemCount() >= 2);
        ((EditText) city.findViewById(R.id.editText_search)).setText("del");
        // Typing del narrows the list from two cities to one, so row 0 after the layout below is
        // Delhi.
        SignedInDoctor.await(() -> cities.getAdapter().getItemCount() == 1);
        // Layout comes after filtering, so the single child created is the filtered row.
        layOut(cities);
        cities.getChildAt(0).performClick();
        // The picked city comes back as a plain string in the CITY extra.
        assertEquals("Delhi", shadowOf(city).getResultIntent().getStringExtra("CITY"));
    }

    /** Verification documents: a rejected degree is shown as rejected; a picked photo id replaces the upload link. */
    @Test
    public void showsARejectedDocumentAndTakesAPickedOne() throws Exception {
        // The degree entry is seeded in the backend's documents map before the screen loads, with
        // the status, path and types the screen reads.
        SignedInDoctor doctor = new SignedInDoctor(false);
        AppHost.backend().onboarding.profile(doctor.account).documents.put("degree",
                Map.of("type", "degree", "status", "RTD", "path", "http://127.0.0.1:9/degree.jpg", "contentType", "IMAGE", "mimeType", "image/jpeg"));
        // Started with the value 10004, the same value documentsScreenWithTwoPicked uses.
        Activity onboarding = AppHost.start(OnBoardingActivity.getStartIntent(AppHost.application(), 10004, null));
        View root = onboarding.findViewById(R.id.rootLayout);
        // The root layout turns visible once loading is done, and only then are the error and link
        // states final.
        SignedInDoctor.await(() -> root.getVisibility() == View.VISIBLE);
        // With this seeded status the degree's error text shows and its upload link is hidden.
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.txtVw_degree_error).getVisibility());
        assertEquals(View.GONE, onboarding.findViewById(R.id.txtVw_degree).getVisibility());

        // The photo is four known bytes, so the length check below can tell that this file is what
        // the picker handed on.
        File photo = new File(AppHost.application().getFilesDir(), "id_0042");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        // The picker itself starts another activity for a result, and the test answers that
        // request below.
        Activity picker = AppHost.start(ImagePickerActivity.getStartIntent(AppHost.application(), 1, 10101));
        ShadowActivity shadow = shadowOf(picker);
        // The inner request is answered with a file URI, as a gallery would answer it.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        SignedInDoctor.await(picker::isFinishing);
        // The picker's result list travels under media_list_extra, the same key
        // documentsScreenWithTwoPicked uses to hand picks to the onboarding screen.
        ArrayList<MediaSRO> media = shadow.getResultIntent().getParcelableArrayListExtra("media_list_extra");
        // The media path leads to a file of exactly the four bytes written above.
        assertEquals(4, new File(media.get(0).getMediaPath()).length());
        assertEquals(Uri.fromFile(photo).toString(), media.get(0).getSource()); // a file name's digits are no media id
    }

    /** PAN details as a pending step from the app's start: after the bank account step (an account added, awaiting verification, then Done), the PAN saved before is shown, changed and saved again; the step is done and the next one follows. */
    @Test
    public void showsAndSavesThePanAfterTheBankStep() {
        // The three pending steps make the app's start open onboarding at the bank step.
        SignedInDoctor doctor = PendingStepsTest.doctor("B-ACC-RVW", "O-CNSLT-WAPP", "MANAGE");
        // The PAN is stored before launch, so the PAN form later shows it as saved before.
        AppHost.backend().onboarding.profile(doctor.account).panNumber = "ABCDE1234F";
        // AppHost.launch starts the app from its start, and PendingStepsTest.next waits for the
        // first screen asked for and starts it.
        Activity onboarding = PendingStepsTest.next(AppHost.launch());
        // Peeking leaves the request queued, so AppHost.next below still starts it, while this
        // copy keeps the intent that the bank result must answer.
        ShadowActivity.IntentForResult bankStep = shadowOf(onboarding).peekNextStartedActivityForResult();
        Activity bank = AppHost.next(onboarding);
        // The bank screen's POST in the backend call log shows that the screen has loaded before
        // an account is added.
        SignedInDoctor.await(() -> AppHost.backend().calls.contains("POST all/bank/accounts"));
        // BankAccountsTest.addAccount returns the bank screen's request for adding an account,
        // answered here as a success with no data.
        shadowOf(bank).receiveResult(com.valderix.practice.BankAccountsTest.addAccount(bank).intent, Activity.RESULT_OK, null);
        // the new account awaits verification, so the list offers Done
        SignedInDoctor.await(() -> bank.findViewById(R.id.txtVw_done).getVisibility() == View.VISIBLE);
        // Done is the only way out here, and the bank screen finishes with a result code and
        // intent.
        bank.findViewById(R.id.txtVw_done).performClick();
        assertTrue(bank.isFinishing());
        // The bank screen's own result is forwarded to onboarding against the peeked request, as
        // the framework would deliver it.
        shadowOf(onboarding).receiveResult(bankStep.intent, shadowOf(bank).getResultCode(), shadowOf(bank).getResultIntent());
        // The PAN field exists only once the PAN step is shown, so both its presence and its saved
        // value are awaited.
        SignedInDoctor.await(() -> onboarding.findViewById(R.id.edit_pan_card) != null
                && "ABCDE1234F".equals(((TextView) onboarding.findViewById(R.id.edit_pan_card)).getText().toString()));
        ((TextView) onboarding.findViewById(R.id.edit_pan_card)).setText("PQRSX6789K");
        // Submit sends the changed number; the wait reads the backend profile until it holds the
        // new value.
        onboarding.findViewById(R.id.btn_submit).performClick();
        OnboardingRoutes.Profile profile = AppHost.backend().onboarding.profile(doctor.account);
        SignedInDoctor.await(() -> "PQRSX6789K".equals(profile.panNumber));
        // After the PAN step the next pending step's fragment follows.
        PendingStepsTest.awaitStep(onboarding, "ConsultOnlineFragment");
        // Only the two later steps remain pending once the bank step is done.
        SignedInDoctor.await(() -> List.of("O-CNSLT-WAPP", "MANAGE").equals(doctor.account.pendingSteps));
    }

    /** PAN left out after the bank step: with no number and the "not uploading" box checked, the choice is saved. */
    @Test
    public void savesTheChoiceNotToGiveThePan() {
        // MANAGE is the only pending step, and the remaining steps come from the list passed to
        // the start intent.
        SignedInDoctor doctor = PendingStepsTest.doctor("MANAGE");
        OnboardingRoutes.Profile profile = AppHost.backend().onboarding.profile(doctor.account);
        profile.panNumber = "ABCDE1234F";
        // Started with the value 10006 and an explicit list of pending steps.
        Activity onboarding = AppHost.start(OnBoardingActivity.getStartIntent(AppHost.application(), 10006, new ArrayList<>(List.of("MANAGE"))));
        // The onboarding screen at once starts an activity for a result; that request is answered
        // OK with no data without starting it, and the PAN form then follows.
        shadowOf(onboarding).receiveResult(shadowOf(onboarding).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        SignedInDoctor.await(() -> onboarding.findViewById(R.id.edit_pan_card) != null
                && "ABCDE1234F".equals(((TextView) onboarding.findViewById(R.id.edit_pan_card)).getText().toString()));
        ((TextView) onboarding.findViewById(R.id.edit_pan_card)).setText("");
        ((android.widget.CheckBox) onboarding.findViewById(R.id.checkbox_not_uploading_pan_card)).setChecked(true);
        onboarding.findViewById(R.id.btn_submit).performClick();
        // The emptied number with the box checked is saved as panConsent becoming true on the
        // backend profile.
        SignedInDoctor.await(() -> profile.panConsent);
    }

    /** Education: a degree is found by search, and the entry is saved. */
    @Test
    public void addsAnEducationEntry() {
        SignedInDoctor doctor = new SignedInDoctor(false);
        // The add form opens with no entry to edit, and its flag is false.
        Activity add = AppHost.start(AddEducationActivity.getStartIntent(AppHost.application(), null, false));
        AutoCompleteTextView degree = add.findViewById(R.id.edtTxt_degree);
        // The prefix MB makes the degree field search, and exactly one suggestion is expected.
        degree.setText("MB");
        SignedInDoctor.await(() -> degree.getAdapter().getCount() == 1);
        assertEquals("MBBS", degree.getAdapter().getItem(0).toString());
        // The full degree is set as text; the suggestion is never clicked.
        degree.setText("MBBS");
        ((TextView) add.findViewById(R.id.edtTxt_institute)).setText("AIIMS Delhi");
        ((TextView) add.findViewById(R.id.txtVw_year)).setText("2010");
        // Continue saves to the backend; the wait needs both the stored entry and the form
        // finishing.
        add.findViewById(R.id.button_continue).performClick();
        List<Map<String, Object>> education = AppHost.backend().onboarding.profile(doctor.account).education;
        SignedInDoctor.await(() -> education.size() == 1 && add.isFinishing());
        // The result intent carries the saved entry, whose id must equal the id the backend gave
        // it.
        UpdateProfileRequest.EducationDetails saved = shadowOf(add).getResultIntent().getParcelableExtra("EDUCATION_DETAIL");
        assertEquals(education.get(0).get("id"), saved.id);
        assertEquals("MBBS", education.get(0).get("degree"));
    }

    /** Upload documents: a photo id and a degree are picked and uploaded, and onboarding moves on to the home screen. */
    @Test
    public void uploadsVerificationDocuments() throws Exception {
        SignedInDoctor doctor = new SignedInDoctor(false);
        // UN-VFD and MANAGE are pending, so the documents step finishes onboarding once both picks
        // are uploaded.
        doctor.account.pendingSteps.addAll(List.of("UN-VFD", "MANAGE"));
        Activity onboarding = documentsScreenWithTwoPicked();
        // After the helper's picks the degree shows an edit link instead of an upload link.
        assertEquals(View.VISIBLE, onboarding.findViewById(R.id.txtVw_degree_edit).getVisibility());
        onboarding.findViewById(R.id.button_continue).performClick();
        Map<String, Map<String, Object>> documents = AppHost.backend().onboarding.profile(doctor.account).documents;
        // Both uploads land in the backend and the screen finishes.
        SignedInDoctor.await(() -> documents.size() == 2 && onboarding.isFinishing());
        // The photo id is stored under the govtId key with the status asserted here.
        assertEquals("PAL", documents.get("govtId").get("status"));
        assertTrue(documents.containsKey("degree"));
    }

    /** An upload the server refuses (the doctor signed out on another device meanwhile) ends the wait and says why. */
    @Test
    public void aRefusedDocumentUploadEndsTheWait() throws Exception {
        SignedInDoctor doctor = new SignedInDoctor(false);
        // Only UN-VFD is pending; the upload is refused before it ever completes.
        doctor.account.pendingSteps.add("UN-VFD");
        Activity onboarding = documentsScreenWithTwoPicked();
        // Calling the logout route with the token from signIn ends the session on the backend, so
        // the upload below is rejected.
        java.net.HttpURLConnection signOut = (java.net.HttpURLConnection) new java.net.URL(AppHost.backend().baseUrl()
                + "applogout?authToken=" + AppHost.backend().signIn(doctor.account)).openConnection();
        // Signing out must succeed first, or the refusal below would have another cause.
        assertEquals(200, signOut.getResponseCode());
        onboarding.findViewById(R.id.button_continue).performClick();
        // The wait dialog shows at once on Continue, before any answer arrives.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The refusal must close the dialog, and its reason shows in a toast.
        SignedInDoctor.await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Unauthorized", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A refused upload stores nothing.
        assertTrue(AppHost.backend().onboarding.profile(doctor.account).documents.isEmpty());
    }

    /** Opens the documents step and picks a photo id and a degree, as the picker hands them back. */
    private static Activity documentsScreenWithTwoPicked() throws Exception {
        // The value 10004 opens the documents step, as the earlier test shows.
        Activity onboarding = AppHost.start(OnBoardingActivity.getStartIntent(AppHost.application(), 10004, null));
        View root = onboarding.findViewById(R.id.rootLayout);
        // Views are clicked only after the root is visible, so the upload links exist.
        SignedInDoctor.await(() -> root.getVisibility() == View.VISIBLE);
        // The photo id link is picked first, then the degree link, each through its own request.
        for (int id : new int[]{R.id.txtVw_photo_id, R.id.txtVw_degree}) {
            // The file is named after the view id, so the two picks never share a file.
            File file = new File(AppHost.application().getCacheDir(), id + ".jpg");
            // A real 20 by 20 JPEG is written, so anything that decodes the picked image gets a
            // valid one.
            android.graphics.Bitmap.createBitmap(20, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(file));
            MediaSRO media = new MediaSRO();
            media.setMediaPath(file.getAbsolutePath());
            media.setName(file.getName());
            // The source is set to a content URI, not a file URI, as a picker hands back.
            media.setSource("content://picked/" + id);
            // Clicking the link starts the picker for a result; taking the request clears the
            // queue for the next pick.
            onboarding.findViewById(id).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(onboarding).getNextStartedActivityForResult();
            ArrayList<MediaSRO> picked = new ArrayList<>(List.of(media));
            // The pick reaches the screen under media_list_extra, the key the picker's own result
            // uses.
            shadowOf(onboarding).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("media_list_extra", picked));
            // Pending work runs so the screen takes in this pick before the next click.
            AppHost.idle(50);
        }
        return onboarding;
    }

    /** Add the first clinic: name, phone, fee and address are saved, and the clinic step is done. */
    @Test
    public void addsTheFirstClinic() {
        SignedInDoctor doctor = new SignedInDoctor(false);
        // WORK-PEND and MANAGE are pending, and the test checks below that WORK-PEND is gone.
        doctor.account.pendingSteps.addAll(List.of("WORK-PEND", "MANAGE"));
        // The account refuses network here, so the stored flag below reads false.
        doctor.account.networkAllowed = false;
        // Started with the value 10003, and the clinic fields are filled after the wait below.
        Activity onboarding = AppHost.start(OnBoardingActivity.getStartIntent(AppHost.application(), 10003, null));
        AppHost.idle(300);
        ((EditText) onboarding.findViewById(R.id.editText_clinictName)).setText("City Clinic");
        ((EditText) onboarding.findViewById(R.id.editText_clinic_phone)).setText("2024567890");
        ((EditText) onboarding.findViewById(R.id.editText_clinic_fee)).setText("500");
        // The address link asks for a location by result, and the test answers with a
        // ClinicLocation under CLINIC_LOCATION.
        onboarding.findViewById(R.id.txtVw_address).performClick();
        ShadowActivity.IntentForResult address = shadowOf(onboarding).getNextStartedActivityForResult();
        com.valderix.network.data.request.AddClinicRequest.ClinicLocationRequest.ClinicLocation location =
                new com.valderix.network.data.request.AddClinicRequest.ClinicLocationRequest.ClinicLocation();
        location.line1 = "12 MG Road";
        location.city = "Pune";
        location.locality = "Aundh";
        shadowOf(onboarding).receiveResult(address.intent, Activity.RESULT_OK, new Intent().putExtra("CLINIC_LOCATION", location));
        AppHost.idle(50);
        onboarding.findViewById(R.id.button_continue).performClick();
        List<Map<String, Object>> clinics = AppHost.backend().onboarding.profile(doctor.account).clinics;
        // The clinic is stored and the screen finishes before the fields are checked.
        SignedInDoctor.await(() -> clinics.size() == 1 && onboarding.isFinishing());
        assertEquals("City Clinic", clinics.get(0).get("name"));
        assertEquals("Pune", clinics.get(0).get("city"));
        assertTrue(!doctor.account.pendingSteps.contains("WORK-PEND"));
        // the flags fetched after the step are stored, each under its own name
        assertTrue(!AppHost.application().getSharedPreferences("com.mofirst.valderix.noncleanble", 0).getBoolean("network_allowed", true));
        assertTrue(AppPreferences.getIsGrowAllowed(AppHost.application()));
    }

    /** The walkthrough (a screen no present code starts, so the host starts it): six pages; skip opens home for an unpaid doctor, or only closes after login. */
    @Test
    public void walkthroughSkipsToHome() {
        // Only the signed-in state matters; the object itself is never used.
        new SignedInDoctor(false);
        Activity tour = AppHost.start(new Intent(AppHost.application(), com.valderix.activity.AppWalkThrough.class));
        // The pager must hold six pages.
        assertEquals(6, ((android.support.v4.view.ViewPager) tour.findViewById(R.id.viewPagerWalkthrough)).getAdapter().getCount());
        tour.findViewById(R.id.tvAppWalkthroughSkip).performClick();
        // Skip for this doctor starts the home screen with the phantomFromHomeTour extra set to
        // its own name, then finishes.
        Intent home = shadowOf(tour).getNextStartedActivity();
        assertEquals(com.valderix.activity.NewHomeScreenActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("phantomFromHomeTour", home.getStringExtra("phantomFromHomeTour"));
        assertTrue(tour.isFinishing());

        // With isAfterLogin set, skip only finishes and asks for no screen.
        Activity afterLogin = AppHost.start(new Intent(AppHost.application(), com.valderix.activity.AppWalkThrough.class).putExtra("isAfterLogin", true));
        afterLogin.findViewById(R.id.tvAppWalkthroughSkip).performClick();
        assertTrue(afterLogin.isFinishing());
        assertEquals(null, shadowOf(afterLogin).getNextStartedActivity());
    }

    /** Choosing the stream from the profile: the stream screen answers the chosen stream, the profile shows it and asks for a speciality of that stream. */
    @Test
    public void choosesTheStreamForTheProfile() {
        new SignedInDoctor(false);
        FragmentActivity onboarding = (FragmentActivity) AppHost.start(OnBoardingActivity.getStartIntent(AppHost.application(), 10000, null));
        // Clicking waits until the profile fragment exists and its views are idle.
        SignedInDoctor.await(() -> onboarding.getSupportFragmentManager().findFragmentByTag("EditProfileFragment") != null);
        AppHost.idle(100);
        // The stream link starts an onboarding activity for a result; the test builds that
        // activity itself below.
        onboarding.findViewById(R.id.txtVw_stream).performClick();
        ShadowActivity.IntentForResult ask = shadowOf(onboarding).getNextStartedActivityForResult();
        // A controller is used so the calling activity can be set before setup() runs the screen's
        // creation.
        org.robolectric.android.controller.ActivityController<OnBoardingActivity> controller = org.robolectric.Robolectric.buildActivity(OnBoardingActivity.class, ask.intent);
        shadowOf(controller.get()).setCallingActivity(onboarding.getComponentName());
        Activity streams = controller.setup().get();
        AppHost.idle(100);
        ((android.widget.RadioButton) streams.findViewById(R.id.radio_ayush)).setChecked(true);
        // Continue with AYUSH checked returns STREAM as AYUSH and finishes the stream screen.
        streams.findViewById(R.id.button_continue).performClick();
        Intent chosen = shadowOf(streams).getResultIntent();
        assertEquals("AYUSH", chosen.getStringExtra("STREAM"));
        assertTrue(streams.isFinishing());

        // Forwarding the stream screen's result to the profile updates the label and starts the
        // speciality picker.
        shadowOf(onboarding).receiveResult(ask.intent, Activity.RESULT_OK, chosen);
        AppHost.idle(50);
        assertEquals("AYUSH / Alternative Medicine", ((TextView) onboarding.findViewById(R.id.txtVw_stream)).getText().toString());
        // The picker asked for after the stream choice is started from its own intent.
        Activity pick = AppHost.start(shadowOf(onboarding).getNextStartedActivityForResult().intent);
        RecyclerView specialities = pick.findViewById(R.id.recyclerView_items);
        // Three specialities are expected for the AYUSH stream, against five for ALPTHY in the
        // earlier test.
        SignedInDoctor.await(() -> specialities.getAdapter().getItemCount() == 3);
    }

    /** Removing an education entry: confirmed in the dialog, it leaves the backend, and the list handed back to the profile is empty. */
    @Test
    public void removesAnEducationEntry() {
        SignedInDoctor doctor = new SignedInDoctor(false);
        List<Map<String, Object>> stored = AppHost.backend().onboarding.profile(doctor.account).education;
        // The stored entry is a HashMap copy because Map.of maps cannot be changed; its id 41
        // matches the entry handed to the list.
        stored.add(new java.util.HashMap<>(Map.of("id", "41", "degree", "MBBS", "institute", "AIIMS Delhi", "yearOfPassing", "2010")));
        UpdateProfileRequest.EducationDetails entry = new UpdateProfileRequest.EducationDetails();
        entry.id = "41";
        entry.degree = "MBBS";
        entry.institute = "AIIMS Delhi";
        entry.yearOfPassing = "2010";
        // The list starts with the same entry as the backend, and its last argument is true.
        Activity list = AppHost.start(com.valderix.network.onboarding.education.EducationListActivity.getStartIntent(AppHost.application(), new ArrayList<>(List.of(entry)), true));
        RecyclerView entries = list.findViewById(R.id.recyclerVw_items);
        layOut(entries);
        // The delete button is on the first row, which exists only after layOut.
        entries.getChildAt(0).findViewById(R.id.button_delete).performClick();
        AppHost.idle(100);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // The backend's stored list is awaited until it is empty.
        SignedInDoctor.await(stored::isEmpty);
        AppHost.idle(100);
        list.findViewById(R.id.button_continue).performClick();
        // The list handed back under EDUCATION_LIST is empty too.
        assertTrue(shadowOf(list).getResultIntent().getParcelableArrayListExtra("EDUCATION_LIST").isEmpty());
    }

    /** Editing the profile from the doctor's profile screen: a picked photo is uploaded, an education entry added in the list is kept, the profile saved, and the screen reports back. */
    @Test
    public void savesTheProfileWithAPhoto() throws Exception {
        SignedInDoctor doctor = new SignedInDoctor(false);
        OnboardingRoutes.Profile profile = AppHost.backend().onboarding.profile(doctor.account);
        profile.gender = "Male";
        // The stored speciality shows on the form, and the wait below keys on Cardiology.
        profile.speciality = Map.of("id", 2, "name", "Cardiology", "som", "ALPTHY", "mrnRequired", false);
        org.robolectric.android.controller.ActivityController<OnBoardingActivity> controller = org.robolectric.Robolectric.buildActivity(OnBoardingActivity.class,
                OnBoardingActivity.getStartIntent(AppHost.application(), 10002, null));
        // The caller is set to the profile detail screen by class name before setup().
        shadowOf(controller.get()).setCallingActivity(new android.content.ComponentName(AppHost.application(), "com.valderix.network.profile.NewProfileDetailActivity"));
        FragmentActivity onboarding = controller.setup().get();
        SignedInDoctor.await(() -> "Cardiology".equals(((TextView) onboarding.findViewById(R.id.txtVw_specialization)).getText().toString()));
        // The avatar click asks the image picker for a result.
        onboarding.findViewById(R.id.imgVw_avatar).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(onboarding).getNextStartedActivityForResult();
        // The picker hands on a picked media item (its address ends with its media id).
        File file = new File(AppHost.application().getFilesDir(), "42");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The picker is started from the onboarding screen's own request, so it gets the same
        // arguments.
        Activity picker = AppHost.start(pick.intent);
        // The picker's inner request is answered with the new file's URI.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        SignedInDoctor.await(picker::isFinishing);
        // The picker's result is forwarded to onboarding against the avatar request.
        shadowOf(onboarding).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppHost.idle(100);
        // the education list opens on the form to add an entry, and hands the list back
        onboarding.findViewById(R.id.txtVw_education).performClick();
        ShadowActivity.IntentForResult educationList = shadowOf(onboarding).getNextStartedActivityForResult();
        Activity list = AppHost.start(educationList.intent);
        // The add form's request is taken from the list screen right after it starts.
        ShadowActivity.IntentForResult addEducation = shadowOf(list).getNextStartedActivityForResult();
        Activity add = AppHost.start(addEducation.intent);
        ((TextView) add.findViewById(R.id.edtTxt_degree)).setText("MBBS");
        ((TextView) add.findViewById(R.id.edtTxt_institute)).setText("CMC Vellore");
        ((TextView) add.findViewById(R.id.txtVw_year)).setText("2012");
        add.findViewById(R.id.button_continue).performClick();
        // The add form's result reaches the list, and the list's result reaches the profile, each
        // against its own request.
        shadowOf(list).receiveResult(addEducation.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        list.findViewById(R.id.button_continue).performClick();
        shadowOf(onboarding).receiveResult(educationList.intent, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        AppHost.idle(100);
        onboarding.findViewById(R.id.button_continue).performClick();
        // Continue uploads the photo and saves; the profile's photo is set and the screen
        // finishes.
        SignedInDoctor.await(() -> profile.photo != null && onboarding.isFinishing());
        // The screen reports back with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        // The backend holds just the one entry added in the list.
        assertEquals(1, profile.education.size());
        assertEquals("CMC Vellore", profile.education.get(0).get("institute"));
    }
}
