/*
 * Builds one consultation's worth of activity on the backend for a signed-in practice: a private
 * reply that is rated, a payment, a thank-you, an enquiry and an answered public question. It then
 * opens the summary screen from the hub and reads each figure. The figures arrive asynchronously,
 * so one count is polled and the rest are read once it appears.
 */
package com.valderix.practice;

import android.app.Activity;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.activity.RoiSummaryActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.ConsultRoutes;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class RoiSummaryTest {
    /**
     * Hub → Summary: the practice's figures from the backend: this month's private and public answers, a patient's rating
     * and thanks, an enquiry and what a patient paid.
     */
    @Test
    public void summaryShowsThePracticesAnswers() {
        Backend.Account account = PracticeHost.signIn("VFD", 1);
        Backend backend = AppHost.backend();
        // The patient's question opens a conversation; the reply added next carries fromType
        // "doctor", which makes it the practice's private answer.
        ConsultRoutes.Conversation c = backend.consult.ask(account, "Ravi Kumar", "Is this rash serious?");
        // The reply's code is the conversation code plus "-r", and the rating below is keyed by
        // that exact code.
        c.messages.add(new java.util.HashMap<>(java.util.Map.of("fromType", "doctor", "body", "Send me a photo please", "created", System.currentTimeMillis(), "code", c.code + "-r")));
        // the patient's app: the reply is rated helpful, the consultation paid, a thank-you note left; another patient enquires
        backend.consultExtra.ratings.put(c.code + "-r", "Good");
        // One pending payment of 300 is what the consult amount is expected to end with.
        c.payments.add(new java.util.HashMap<>(java.util.Map.of("totalAmount", 300, "status", "PND")));
        backend.consult.patientPays(c);
        backend.grow.feedback(account, "Ravi Kumar", "Thank you, doctor");
        backend.consult.enquire(account, "Sita Devi", "Do you treat eczema?");
        // A public question answered as this account supplies the public answer count of 1.
        backend.grow.answerAs(account, backend.grow.ask("Anil", "Fever", "Fever for two days"), "Rest and drink fluids");
        Activity roi = PracticeHost.openFromHub(PracticeHost.openHub(), R.id.txtVw_viewmore);
        assertTrue(String.valueOf(roi), roi instanceof RoiSummaryActivity);
        TextView privateAnswers = roi.findViewById(R.id.txtVw_LastMonthPrivateCount);
        // Only this count is awaited; the other figures are read as soon as it shows "1".
        PracticeHost.await(() -> "1".equals(privateAnswers.getText().toString()));
        assertEquals("1", text(roi, R.id.txtVw_LastMonthPublicCount));
        assertEquals("1", text(roi, R.id.txtVw_LastWeekHelpcount));
        assertEquals("1", text(roi, R.id.txtVw_ThankNumber));
        assertEquals("1", text(roi, R.id.txtVwEnquiriesNumber));
        // Only the trailing amount is checked, so any prefix before 300 still passes; the text
        // itself is the failure message.
        assertTrue(text(roi, R.id.txtVwConsultAmount), text(roi, R.id.txtVwConsultAmount).endsWith("300"));
    }

    /**
     * Reads a view's text by id and assumes the view is a TextView, otherwise the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
