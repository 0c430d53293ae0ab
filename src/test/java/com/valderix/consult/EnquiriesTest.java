/*
 * Drives the Grow tab's enquiry list against the test backend. Each test signs a doctor in, has
 * the backend hold one patient enquiry, opens home on pager page 2 and picks a row with a question
 * view. The helpers must run in that order, since enquiryRow reads only the children that
 * enquiriesTab's layout created.
 */
package com.valderix.consult;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.NewHomeScreenActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.ConsultRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.activity.MessageActivity;
import com.valderix.practice.PracticeHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class EnquiriesTest {
    /** Grow → Enquiries lists a patient's enquiry; "chat" turns it into a consultation and opens its chat. */
    @Test
    public void chattingOnAnEnquiryOpensItsConsultation() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        // The asserts below read this object's status and conversationCode after the taps, so they
        // rely on the backend changing this same instance.
        ConsultRoutes.Enquiry enquiry = AppHost.backend().consult.enquire(doctor, "Meena Shah", "Do you treat migraines?");
        Activity home = enquiriesTab();
        android.view.View row = enquiryRow(home);
        assertEquals("Do you treat migraines?", ((TextView) row.findViewById(R.id.txtVw_question)).getText().toString());
        row.findViewById(R.id.lnrLyt_chat).performClick();
        Activity chat = PracticeHost.awaitNext(home);
        // String.valueOf puts the actual activity, or "null", into the failure message.
        assertTrue(String.valueOf(chat), chat instanceof MessageActivity);
        assertEquals("CHAT", enquiry.status);
        assertEquals(enquiry.conversationCode, chat.getIntent().getStringExtra("extra_code"));
    }

    /** On an enquiry's detail screen the call row, not the message row, shows the call-hours notice before the call is asked for. */
    @Test
    public void callingFromAnEnquiryShowsTheCallHoursNotice() {
        Backend.Account doctor = PracticeHost.signIn("VFD", 1);
        ConsultRoutes.Enquiry enquiry = AppHost.backend().consult.enquire(doctor, "Meena Shah", "Do you treat migraines?");
        Activity home = enquiriesTab();
        enquiryRow(home).performClick();
        Activity detail = PracticeHost.awaitNext(home);
        // Clears earlier dialogs so getLatestDialog below can only return one raised by the call
        // tap.
        ShadowDialog.reset();
        detail.findViewById(R.id.lnrLyt_call).performClick();
        android.support.v7.app.AlertDialog notice = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue("no call-hours notice", notice != null && notice.isShowing());
        // Polled rather than asserted at once, so the backend's status change may land after the
        // click returns.
        PracticeHost.await(() -> "CALL".equals(enquiry.status));
    }

    /** Home's Grow tab, its enquiry list loaded and laid out. */
    private static Activity enquiriesTab() {
        Activity home = AppHost.start(new Intent(AppHost.application(), NewHomeScreenActivity.class));
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Gives the switched page 200 ms of looper time so its list view exists before it is
        // looked up.
        AppHost.idle(200);
        RecyclerView list = home.findViewById(R.id.recyclerVw_enquiry);
        // An empty adapter would leave no row to pick, so this waits until at least one item has
        // loaded.
        PracticeHost.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates child views only on layout; without it getChildCount is 0 and
        // enquiryRow returns null.
        ConsultationsTest.laidOut(list);
        return home;
    }

    /** The last enquiry row shown (rows without a question, such as the nux card, are passed over). */
    private static android.view.View enquiryRow(Activity home) {
        RecyclerView list = home.findViewById(R.id.recyclerVw_enquiry);
        android.view.View row = null;
        // Each matching child overwrites the last, so with several question rows the bottom-most
        // wins; with none, null comes back and the caller's first use of the row throws.
        for (int i = 0; i < list.getChildCount(); i++)
            if (list.getChildAt(i).findViewById(R.id.txtVw_question) != null)
                row = list.getChildAt(i);
        return row;
    }
}
