/*
 * Feeds the app a fixed address book through a content provider. It then runs the contact sync
 * that the splash screen starts, and follows the doctor from home to chat search. There the test
 * checks that a contact who is already a member shows only as a member and opens a chat, while a
 * contact who is not a member can be invited. Each step waits on the fake backend or the screen,
 * because uploads and searches finish later.
 */
package com.valderix.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.utils.RavenPreferences;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.chatSearch.GoodMDChatSearchActivity;
import com.valderix.service.DataForceService;
import com.valderix.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class ChatInviteTest {
    /** The phone's address book: one data row (phone or e-mail) per line, as contact id, name, kind, value. */
    public static class AddressBook extends ContentProvider {
        /**
         * Each row has four values, matching a four-column projection. Contact 2 has two data
         * rows, a phone and an e-mail, so the sync should yield two contacts from three rows.
         */
        static final Object[][] ROWS = {
                {1L, "Arjun Rao", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "+91 98111 11111"},
                {2L, "Kiran Shah", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "98555 55555"},
                {2L, "Kiran Shah", ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "kiran@example.org"}};

        @Override
        public boolean onCreate() {
            // Returning true tells the system the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The caller's projection becomes the column set, so a query whose projection does not
            // have four columns makes addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Uri, selection and sort order are ignored, so every query returns all three rows in
            // this order.
            for (Object[] row : ROWS)
                cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: writes change nothing, insert returns null and delete and
            // update report zero rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** After the contact sync the splash starts, chat search opens a chat with a member and lists contacts who are not members yet; Invite sends the invitation. */
    @Test
    public void invitesASyncedContact() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        // The verification status is set before the app's first fetch of account state.
        me.account.verificationStatus = "VFD";
        AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        // Registering under the contacts authority routes the app's ContactsContract queries to
        // AddressBook.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        // the doctor allowed the contact sync earlier (the network's onboarding stores this)
        RavenPreferences.setContactsSyncPermission(AppHost.application());
        // The same flag ChatListTest sets before opening home.
        AppPreferences.setShouldShowMessagesNux(AppHost.application());
        Activity splash = AppHost.launch();
        // Robolectric only records started services, so the test drains the queue and runs only
        // DataForceService, using flags 0 and start id 1; any other queued service is dropped.
        for (Intent intent; (intent = shadowOf(AppHost.application()).getNextStartedService()) != null; )
            if (intent.getComponent().getClassName().equals(DataForceService.class.getName()))
                Robolectric.buildService(DataForceService.class, intent).create().startCommand(0, 1);
        Map<Backend.Account, List<Map<String, Object>>> synced = AppHost.backend().doctorChat.contacts;
        // The sync posts from another thread, so the test waits for this doctor's entry before
        // counting it.
        ChatDetailTest.idleUntil(() -> synced.containsKey(me.account));
        // Two entries, one per contact id, from the three address-book rows.
        assertEquals(2, synced.get(me.account).size());

        // peekNextStartedActivity leaves the splash's intent in the queue instead of taking it.
        ChatDetailTest.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity home = AppHost.next(splash);
        // The activity itself is the failure message, so a wrong screen names what opened instead.
        assertTrue(String.valueOf(home), home instanceof NewHomeScreenActivity);
        ((TabLayout) home.findViewById(R.id.bottom_navigation)).getTabAt(2).select();
        // Lets work queued by the tab switch run before the search card is tapped.
        AppHost.idle(0);
        home.findViewById(R.id.cardVw_search).performClick();
        Activity search = AppHost.next(home);
        assertTrue(String.valueOf(search), search instanceof GoodMDChatSearchActivity);
        RecyclerView results = search.findViewById(R.id.recyclerView_Search);
        EditText query = search.findViewById(R.id.editText_search);
        // Search results arrive later, so each check below first waits for the row it reads.
        query.setText("arjun");
        ChatDetailTest.idleUntil(() -> ChatListTest.rowNamed(results, "Dr. Arjun Rao") != null);
        // Member rows carry the "Dr." display name and hide the invite action.
        assertEquals("a member is not invited", View.GONE,
                ChatListTest.rowNamed(results, "Dr. Arjun Rao").findViewById(R.id.txtVw_invite).getVisibility());
        // The address book's "Arjun Rao" (+91 98111 11111) is the member created with 9811111111,
        // so only the member row is expected.
        assertNull("a member's contact is not offered", ChatListTest.rowNamed(results, "Arjun Rao"));
        ChatListTest.rowNamed(results, "Dr. Arjun Rao").performClick();
        // The chat opens on top of search, but the search activity and its views stay usable for
        // the second query below.
        Activity chat = AppHost.next(search);
        assertTrue(String.valueOf(chat), chat instanceof GoodMDChatDetailActivity);
        assertEquals("Dr. Arjun Rao", ((TextView) chat.findViewById(R.id.txt_person_name)).getText().toString());

        query.setText("kiran");
        ChatDetailTest.idleUntil(() -> ChatListTest.rowNamed(results, "Kiran Shah") != null);
        // Kiran has no account, so the row shows the contact name and a visible invite.
        View invite = ChatListTest.rowNamed(results, "Kiran Shah").findViewById(R.id.txtVw_invite);
        assertEquals(View.VISIBLE, invite.getVisibility());

        invite.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Index 1 is Kiran, the second contact in the order the sync sent them, and the backend
        // stores its contact id.
        Object kiran = synced.get(me.account).get(1).get("contactId");
        List<String> invites = AppHost.backend().doctorChat.invites;
        // The backend records invites as "inviter uid -> contact id". The exact list check below
        // also shows that no invite went to the member.
        ChatDetailTest.idleUntil(() -> invites.contains(me.account.uid + " -> " + kiran));
        assertEquals(List.of(me.account.uid + " -> " + kiran), invites);
    }
}
