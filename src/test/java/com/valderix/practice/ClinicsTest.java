/*
 * Covers adding, refusing, listing and viewing clinics. Each test signs in a practice account,
 * works the profile or add-clinic screens, and checks both the backend's clinic records and what
 * the screens show. The add form is filled by one shared helper, and the refusal test then blanks
 * one field. The RecyclerViews are measured and laid out by hand before their rows are read.
 * Dialogs and menus are answered through the latest AlertDialog or PopupMenu.
 */
package com.valderix.practice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.Valderix;
import com.valderix.activity.ClinicDetailActivity;
import com.valderix.activity.ClinicGalleryActivity;
import com.valderix.activity.ManageDetailActivity;
import com.valderix.activity.NewAddClinicActivity;
import com.valderix.activity.ProfileActivity;
import com.valderix.activity.YourClinicActivity;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ClinicsTest {
    /**
     * Sets the given name and fixed values for every other text field of the add form. Callers can
     * clear one field afterwards to test a refusal.
     */
    private static void fillClinic(Activity add, String name) {
        ((EditText) add.findViewById(R.id.editTextName)).setText(name);
        ((EditText) add.findViewById(R.id.editTextFriendlyName)).setText("Rao Clinic");
        ((EditText) add.findViewById(R.id.editTextMobile)).setText("9800000002");
        ((EditText) add.findViewById(R.id.editTextAddress)).setText("12 Main Rd");
        ((EditText) add.findViewById(R.id.edtTxtCity)).setText("Pune");
        ((EditText) add.findViewById(R.id.edtTxtState)).setText("Maharashtra");
        ((EditText) add.findViewById(R.id.editTextPincode)).setText("411001");
    }

    /** Profile (as its notification opens it) → Add clinic, with its appointment terms → saved; Manage Settings → Clinics lists it and keeps it in SQLite. */
    @Test
    public void addedClinicIsListed() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity profile = AppHost.start(new Intent(AppHost.application(), ProfileActivity.class));
        // the add button shows on the Clinics tab
        ViewGroup tabs = profile.findViewById(R.id.tabLayout);
        // The tab strip's first child holds the tabs. Waiting for two makes sure the Clinics tab
        // at index 1 exists before it is tapped.
        PracticeHost.await(() -> ((ViewGroup) tabs.getChildAt(0)).getChildCount() == 2);
        PracticeHost.tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        PracticeHost.tap(profile.findViewById(R.id.buttonAdd));
        Activity add = PracticeHost.awaitNext(profile);
        assertTrue(String.valueOf(add), add instanceof NewAddClinicActivity);
        fillClinic(add, "Rao Health Centre");
        // appointment terms: instant, 15-minute slots, Mondays 07:00 to 08:00 (ButterKnife takes one click per frame)
        ((RadioButton) add.findViewById(R.id.rdBtnInstant)).setChecked(true);
        add.findViewById(R.id.txtVwAppointmentDuration).performClick();
        // Duration item 2 is the choice that the stored timeSlotDuration of 15 shows to mean
        // 15-minute slots.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        AppHost.idle(100);
        add.findViewById(R.id.txtVwSlots).performClick();
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 is checked in the days dialog and confirmed, which the stored dayOfWeeks=1
        // reflects.
        shadowOf(days).clickOnItem(1);
        days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        // The time dialog is answered twice: item 0 is the start and item 4 the end. The check
        // reads array_time_am_pm from resources and expects the entries at those indices, not
        // fixed strings.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        // Menu item 1 is the save action, and the form finishing shows it was accepted.
        shadowOf(add).clickMenuItem(1);
        PracticeHost.await(add::isFinishing);
        List<Map<String, Object>> clinics = AppHost.backend().practice.practice(account).clinics;
        assertEquals("Rao Health Centre", clinics.get(0).get("name"));
        assertEquals(15, clinics.get(0).get("timeSlotDuration"));
        assertEquals(true, clinics.get(0).get("instantAppointmentAllowed"));
        String[] times = add.getResources().getStringArray(R.array.array_time_am_pm);
        assertEquals("[{dayOfWeeks=1, startTime=" + times[0] + ", endTime=" + times[4] + "}]", String.valueOf(clinics.get(0).get("availablities")));

        Activity manage = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_manageSettings);
        assertTrue(manage instanceof ManageDetailActivity);
        PracticeHost.tap(manage.findViewById(R.id.lnrLyt_clinics));
        Activity yours = PracticeHost.awaitNext(manage);
        assertTrue(String.valueOf(yours), yours instanceof YourClinicActivity);
        RecyclerView list = yours.findViewById(R.id.recycler_vw_items);
        PracticeHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView builds no rows until it is measured and laid out. 480 by 800 is room
        // enough for the single row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // The name and the friendly name share one text view, joined by a newline and a label.
        assertEquals("Rao Health Centre\nFriendly Name: Rao Clinic", ((TextView) list.getChildAt(0).findViewById(R.id.tv_clinic_name)).getText().toString());
        // The clinic must also be in the local database that the app component's dbAdapter reads.
        assertEquals(1, ((Valderix) AppHost.application()).getComponent().dbAdapter().getAllClinics().size());
    }

    /** A clinic without a pin code is refused on the screen and nothing reaches the backend. */
    @Test
    public void clinicWithoutPinCodeIsRefused() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Activity add = AppHost.start(new Intent(AppHost.application(), NewAddClinicActivity.class));
        fillClinic(add, "Rao Health Centre");
        ((EditText) add.findViewById(R.id.editTextPincode)).setText("");
        shadowOf(add).clickMenuItem(1);
        // idle(200) gives the check time to show its toast before it is read.
        AppHost.idle(200);
        assertEquals("Pin Code cannot be blank", ShadowToast.getTextOfLatestToast());
        // The form stays open and the backend's clinic list stays empty, so nothing was sent.
        assertFalse(add.isFinishing());
        assertTrue(AppHost.backend().practice.practice(account).clinics.isEmpty());
    }

    /** Profile → Clinics tab: a clinic's card opens its details; its photo opens the gallery, where Delete removes it on the backend and the emptied gallery closes. */
    @Test
    public void clinicCardOpensDetailsAndGalleryDeletesAPhoto() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        // photos is a mutable list placed inside the clinic record. Because the test keeps this
        // same reference, a deletion on the backend shows up in it. List.of alone could not be
        // emptied.
        List<Map<String, Object>> photos = new ArrayList<>(List.of(Map.of("id", 9, "thumbnailPath", "clinic/9", "contentPath", "clinic/9")));
        AppHost.backend().practice.practice(account).clinics.add(new HashMap<>(Map.of("id", "1", "name", "Rao Health Centre", "friendlyName", "Rao Clinic", "city", "Pune", "photos", photos)));
        Activity profile = AppHost.start(new Intent(AppHost.application(), ProfileActivity.class));
        PracticeHost.await(() -> profile.findViewById(R.id.recyclerVw_clinics) != null);
        RecyclerView cards = profile.findViewById(R.id.recyclerVw_clinics);
        PracticeHost.await(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1);
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 800);
        // The card itself opens details. Below, its iv_1 photo opens the gallery from the same
        // profile screen, which is why awaitNext is called on profile again.
        cards.getChildAt(0).performClick();
        Activity details = PracticeHost.awaitNext(profile);
        assertTrue(String.valueOf(details), details instanceof ClinicDetailActivity);
        assertEquals("Rao Health Centre", ((TextView) details.findViewById(R.id.vw_clinic_name)).getText().toString());

        cards.getChildAt(0).findViewById(R.id.iv_1).performClick();
        Activity gallery = PracticeHost.awaitNext(profile);
        assertTrue(String.valueOf(gallery), gallery instanceof ClinicGalleryActivity);
        View photo = gallery.findViewById(R.id.iv_clinicPhoto);
        long now = SystemClock.uptimeMillis();
        // The tap is sent as raw touch events, a down then an up 50 ms later at the photo's
        // centre, rather than performClick. idle(500) lets the screen respond before the menu is
        // tapped.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, photo.getWidth() / 2f, photo.getHeight() / 2f, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, photo.getWidth() / 2f, photo.getHeight() / 2f, 0));
        AppHost.idle(500);
        PracticeHost.tap(gallery.findViewById(R.id.ivThreeDotsMenu));
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The shown popup's listener is called directly with its Delete item, and the confirmation
        // dialog that follows is accepted.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the only photo empties the gallery, so it finishes, and the backend's photos
        // list is empty.
        PracticeHost.await(gallery::isFinishing);
        assertTrue(photos.isEmpty());
    }
}
