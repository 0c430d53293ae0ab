/*
 * Tests the doctor's profile screen and the screens it opens: renaming the website, reloading from
 * local storage and then from the backend, editing personal details, and adding education, a
 * membership and an experience. Data is seeded on the in-memory backend before the screens open.
 * Each step that goes over the network is followed by a wait on the main looper until the screen,
 * the preferences or the backend show the result.
 */
package com.valderix.practice;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.AddEducationActivity;
import com.valderix.activity.AddExperienceActivity;
import com.valderix.activity.AddMembershipActivity;
import com.valderix.activity.PersonalDetailsActivity;
import com.valderix.activity.ProfileActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.PracticeRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ProfileTest {
    /** The profile as the openWebsite notification opens it, once the backend's copy has loaded. */
    private static Activity openProfile(Backend.Account account) {
        // A clinic is placed on the backend practice first; it is copied into a HashMap because
        // Map.of gives an immutable map.
        AppHost.backend().practice.practice(account).clinics.add(new java.util.HashMap<>(Map.of("id", "1", "name", "Rao Clinic", "city", "Pune")));
        Activity profile = AppHost.start(new Intent(AppHost.application(), ProfileActivity.class));
        TextView name = profile.findViewById(R.id.txtVwDocName);
        // The profile is returned only once the backend copy has filled in the name and the
        // website row exists, so callers can read both without waiting.
        PracticeHost.await(() -> account.name.equals(name.getText().toString()) && profile.findViewById(R.id.tvEditWebsiteAddress) != null);
        return profile;
    }

    /** Profile: the doctor's name, sub-specialities and website; a new website name is saved on the backend and kept. */
    @Test
    public void profileShowsTheDoctorAndSavesTheWebsiteName() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        AppHost.backend().onboarding.profile(account).subSpecialities.add(Map.of("name", "Diabetology", "subSpecialityId", 101));
        Activity profile = openProfile(account);
        assertEquals("Diabetology", ((TextView) profile.findViewById(R.id.txtVwDocSpeciality)).getText().toString());
        TextView website = profile.findViewById(R.id.tvEditWebsiteAddress);
        // Before any rename, the website shows the default address built from "dr" and the user
        // id.
        PracticeHost.await(() -> ("www.docprofile.example/dr" + account.userId).equals(website.getText().toString()));
        website.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtURLName)).setText("raoclinic");
        dialog.findViewById(R.id.btnRnm).performClick();
        // The rename is confirmed by the stored short URL changing, after which the backend and
        // the shown address must agree with it.
        PracticeHost.await(() -> "raoclinic".equals(AppPreferences.getShortURL(AppHost.application())));
        assertEquals("raoclinic", AppHost.backend().practice.practice(account).shortUrl);
        // The shown address keeps its domain and swaps only the last part, so "dr" plus the id
        // becomes "raoclinic".
        assertEquals("www.docprofile.example/raoclinic", website.getText().toString());
    }

    /** A doctor with no clinic opens the profile again: the stored copy shows first, then the backend's copy replaces it. */
    @Test
    public void reopenedProfileWithoutClinicTakesTheBackendsCopy() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        // Unlike openProfile, this adds no clinic to the backend, so this opening follows the
        // no-clinic path.
        Activity first = AppHost.start(new Intent(AppHost.application(), ProfileActivity.class));
        // Waiting until a profile is stored locally means the second opening has a stored copy to
        // show first.
        PracticeHost.await(() -> ((Valderix) AppHost.application()).getComponent().dbAdapter().getUserProfile() != null);
        first.finish();
        // The sub-speciality is added only after the stored copy exists, so seeing it proves the
        // backend copy replaced the stored one.
        AppHost.backend().onboarding.profile(account).subSpecialities.add(Map.of("name", "Diabetology", "subSpecialityId", 101));
        Activity again = AppHost.start(new Intent(AppHost.application(), ProfileActivity.class));
        TextView speciality = again.findViewById(R.id.txtVwDocSpeciality);
        PracticeHost.await(() -> "Diabetology".equals(speciality.getText().toString()));
    }

    /** Profile → edit: the names and the sub-specialities kept are saved, locally too, and the screen closes. */
    @Test
    public void personalDetailsAreSaved() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        AppHost.backend().onboarding.profile(account).subSpecialities.add(Map.of("name", "Diabetology", "subSpecialityId", 101));
        Activity profile = openProfile(account);
        profile.findViewById(R.id.imageVwEdit).performClick();
        Activity details = PracticeHost.awaitNext(profile);
        assertTrue(String.valueOf(details), details instanceof PersonalDetailsActivity);
        ((EditText) details.findViewById(R.id.ed_first)).setText("Asha");
        ((EditText) details.findViewById(R.id.ed_last)).setText("Rao-Mehta");
        details.findViewById(R.id.button_edit).performClick();
        PracticeHost.await(details::isFinishing);
        // The first and last names are joined with one space on the backend account.
        assertEquals("Asha Rao-Mehta", account.name);
        assertEquals(101, AppHost.backend().onboarding.profile(account).subSpecialities.get(0).get("subSpecialityId"));
        // The kept sub-speciality is checked in both places: by id on the backend and by name in
        // the local profile.
        assertEquals("Diabetology", ((Valderix) AppHost.application()).getComponent().dbAdapter().getUserProfile().userSubSpecialities.get(0).name);
    }

    /** Personal tab → add education (legacy screen): saved on the backend and listed when the profile reloads. */
    @Test
    public void educationAddedIsListed() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity profile = openProfile(account);
        profile.findViewById(R.id.tvAddEducation).performClick();
        Activity add = PracticeHost.awaitNext(profile);
        assertTrue(String.valueOf(add), add instanceof AddEducationActivity);
        ((EditText) add.findViewById(R.id.edtTxtDegree)).setText("MBBS");
        ((EditText) add.findViewById(R.id.edtTxtInstitute)).setText("AIIMS Delhi");
        ((Spinner) add.findViewById(R.id.spinnerYear)).setSelection(56);
        // Saving goes through the toolbar's tick item, and year position 56, selected above, is
        // expected to be stored as "2005".
        shadowOf(add).clickMenuItem(R.id.action_new_tick);
        PracticeHost.await(add::isFinishing);
        assertEquals("2005", AppHost.backend().onboarding.profile(account).education.get(0).get("yearOfPassing"));
        ViewGroup rows = profile.findViewById(R.id.llEducation);
        PracticeHost.await(() -> rows.getChildCount() == 1);
        // The row shows the degree, institute and year joined with commas.
        assertEquals("MBBS, AIIMS Delhi, 2005", ((TextView) rows.getChildAt(0)).getText().toString());
    }

    /** Personal tab → add a membership, then open it from its row and delete it: the backend and the list follow. */
    @Test
    public void membershipIsAddedThenDeleted() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        PracticeRoutes.Practice practice = AppHost.backend().practice.practice(account);
        Activity profile = openProfile(account);
        profile.findViewById(R.id.tvAddMembership).performClick();
        Activity add = PracticeHost.awaitNext(profile);
        assertTrue(String.valueOf(add), add instanceof AddMembershipActivity);
        ((EditText) add.findViewById(R.id.edtTxt_membership)).setText("Indian Medical Association");
        shadowOf(add).clickMenuItem(R.id.action_save);
        PracticeHost.await(add::isFinishing);
        assertEquals("Indian Medical Association", practice.memberships.get(0).get("name"));
        ViewGroup rows = profile.findViewById(R.id.llMembership);
        PracticeHost.await(() -> rows.getChildCount() == 1);

        // Tapping the listed row opens that membership for editing, and deleting it asks for a
        // confirmation, which is accepted.
        rows.getChildAt(0).performClick();
        Activity edit = PracticeHost.awaitNext(profile);
        shadowOf(edit).clickMenuItem(R.id.action_delete);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PracticeHost.await(edit::isFinishing);
        // By the time the edit screen finishes, the backend list is empty; the profile's rows are
        // awaited separately because they update later.
        assertTrue(practice.memberships.isEmpty());
        PracticeHost.await(() -> rows.getChildCount() == 0);
    }

    /** Experience (legacy screen; nothing in the app opens it): a clinic and role are saved on the backend. */
    @Test
    public void experienceIsSaved() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        // The screen is started by its own intent, with no profile open first.
        Activity add = AppHost.start(new Intent(AppHost.application(), AddExperienceActivity.class));
        ((EditText) add.findViewById(R.id.et_clinic_hospital_keyword)).setText("City Hospital");
        ((EditText) add.findViewById(R.id.et_your_role)).setText("Consultant");
        // The action button saves and closes the screen, and the role is then read from the
        // backend's first experience.
        add.findViewById(R.id.basetab_button_action).performClick();
        PracticeHost.await(add::isFinishing);
        assertEquals("Consultant", AppHost.backend().practice.practice(account).experiences.get(0).get("role"));
    }
}
