package com.valderix.grow;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.valderix.activity.ManageDetailActivity;
import com.valderix.backend.Backend;
import com.valderix.backend.GrowRoutes;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.im4a.R;
import com.valderix.im4a.activity.NewAddResponseActivity;
import com.valderix.im4a.activity.NewQuestionDetailActivity;
import com.valderix.im4a.dialogs.DialogCustomizeOpen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class QuestionsTest {
    private static final String COUGH = "Dry cough at night for two weeks, no fever. Is it asthma?";
    private static final String FEVER = "My son has had a fever of 101F for three days. Should we test for dengue?";
    // the backend is shared by the tests of a run: a question another test asked stays open for a new doctor
    private static final String RASH = "A red rash on my daughter's arms since yesterday, it itches. Is it an allergy?";

    /** The home screen's Grow tab, on its QUESTIONS page. */
    static Activity questionsPage() {
        Activity home = FeedHost.home();
        ((TabLayout) home.findViewById(com.valderix.R.id.bottom_navigation)).getTabAt(3).select();
        AppHost.idle(100);
        ((ViewPager) home.findViewById(com.valderix.R.id.viewPager)).setCurrentItem(1);
        return home;
    }

    /** A patient's open question is listed; the doctor answers it, the answer is stored, and the question leaves the list for its thread. */
    @Test
    public void answerAnOpenQuestion() {
        AppHost.backend().grow.ask("Ravi", "Knee pain", "Knee pain when climbing stairs for a month. Which test should I get?");
        GrowRoutes.Question q = AppHost.backend().grow.ask("Meena", "Rash since yesterday", RASH);
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = questionsPage();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains(RASH)));

        FeedHost.rowWith(home.getWindow().getDecorView(), RASH).performClick();
        int requestCode = shadowOf(home).peekNextStartedActivityForResult().requestCode;
        Activity answer = AppHost.next(home);
        assertTrue(String.valueOf(answer), answer instanceof NewAddResponseActivity);
        ((EditText) answer.findViewById(R.id.editText_reply)).setText("Yes: an NS1 antigen test now, and a platelet count.");
        shadowOf(answer).clickMenuItem(R.id.action_add);
        assertTrue(FeedHost.await(() -> q.answers.size() == 1));
        assertEquals(me, q.answers.get(0).doctor);
        assertTrue(FeedHost.await(answer::isFinishing));

        shadowOf(home).callOnActivityResult(requestCode, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        assertTrue(FeedHost.await(() -> !FeedHost.texts(home).contains(RASH)));
        assertTrue(AppHost.next(home) instanceof NewQuestionDetailActivity);
    }

    /** A reported question leaves the list once the feedback is rated; the list, now short, is topped up after the questions still shown. */
    @Test
    public void aReportedQuestionIsRemovedAndTheListToppedUp() {
        String knee = "Knee pain when climbing stairs for a month. Which test should I get?";
        AppHost.backend().grow.questions.clear();
        AppHost.backend().grow.ask("Ravi", "Knee pain", knee);
        AppHost.backend().grow.ask("Meena", "Rash since yesterday", RASH);
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = questionsPage();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains(knee) && FeedHost.texts(home).contains(RASH)));
        AppHost.backend().grow.ask("Sunil", "Fever for three days", FEVER);
        FeedHost.rowWith(home.getWindow().getDecorView(), knee).findViewById(R.id.imgVw_reportIssue).performClick();
        ShadowDialog.getLatestDialog().cancel();
        // what the feedback dialog posts once the doctor rates
        de.greenrobot.event.EventBus.getDefault().post(new com.valderix.im4a.CallBack.EventFeedbackCallback(true));
        FeedHost.await(() -> !FeedHost.texts(home).contains(knee));
        // the backend still lists the reported question, now after a newer one: the top-up from the count shown brings it back
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains(knee)));
        assertTrue(FeedHost.texts(home).contains(RASH));
    }

    /** A question another doctor answered opens its thread with that answer; its prompt and buttons say what they do, and agreeing with it is stored on the backend and counted. */
    @Test
    public void agreeWithAnAnswerInTheThread() {
        GrowRoutes.Question q = AppHost.backend().grow.ask("Kiran", "Dry cough", COUGH);
        GrowRoutes.Answer theirs = AppHost.backend().grow.answerAs(
                AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"), q, "A peak-flow test would tell; see a chest physician.");
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = questionsPage();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains(COUGH)));
        FeedHost.rowWith(home.getWindow().getDecorView(), COUGH).performClick();
        Activity thread = AppHost.next(home);
        assertTrue(String.valueOf(thread), thread instanceof NewQuestionDetailActivity);
        assertTrue(FeedHost.await(() -> FeedHost.texts(thread).contains("A peak-flow test would tell; see a chest physician.")));
        assertTrue(FeedHost.texts(thread).contains("Do you agree with this answer?\nDisagree\nAgree\n"));
        AppHost.screenshot(thread, "question-thread");
        thread.findViewById(R.id.txtVw_rateYes).performClick();
        assertTrue(FeedHost.await(() -> theirs.agreed.contains(me)));
        // rated: the prompt goes and the count shows the agreement
        assertTrue(FeedHost.await(() -> FeedHost.texts(thread).contains("1 doctor agreed") && !FeedHost.texts(thread).contains("Disagree")));
    }

    /** A question withdrawn after it was listed: its thread says so and stops showing that it loads. */
    @Test
    public void aWithdrawnQuestionStopsLoading() {
        GrowRoutes.Question q = AppHost.backend().grow.ask("Kiran", "Dry cough", COUGH);
        AppHost.backend().grow.answerAs(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"), q, "See a chest physician.");
        FeedHost.signedIn("Dr Asha Rao");
        Activity home = questionsPage();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains(COUGH)));
        AppHost.backend().grow.questions.remove(q);
        FeedHost.rowWith(home.getWindow().getDecorView(), COUGH).performClick();
        Activity thread = AppHost.next(home);
        assertTrue(FeedHost.await(() -> "This question is no longer available".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, thread.findViewById(R.id.progressBar_loadData).getVisibility());
        assertEquals(View.GONE, thread.findViewById(R.id.progBar_horizontal).getVisibility());
    }

    /** My Answers (the profile hub's entry, ManageDetailActivity 11) lists the answers the doctor gave; Edit on one changes it on the backend. */
    @Test
    public void myAnswersListsTheDoctorsAnswers() {
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        GrowRoutes.Answer mine = AppHost.backend().grow.answerAs(me, AppHost.backend().grow.ask("Sunil", "Back pain", "Lower back pain after lifting. Rest or exercise?"),
                "Gentle stretching after two days of rest; see an orthopaedist if it spreads to the leg.");
        Activity answers = AppHost.start(ManageDetailActivity.getStartIntent(AppHost.application(), 11));
        assertTrue(FeedHost.await(() -> FeedHost.texts(answers).contains("Gentle stretching after two days of rest")));

        FeedHost.rowWith(answers.getWindow().getDecorView(), "Gentle stretching").findViewById(R.id.txtVw_edit).performClick();
        Activity edit = AppHost.next(answers);
        assertTrue(String.valueOf(edit), edit instanceof NewAddResponseActivity);
        ((EditText) edit.findViewById(R.id.editText_reply)).setText("Two days of rest, then gentle stretching.");
        shadowOf(edit).clickMenuItem(R.id.action_add);
        assertTrue(FeedHost.await(() -> "Two days of rest, then gentle stretching.".equals(mine.body)));
    }

    /** The Grow tab's button on QUESTIONS opens the topics; the chosen topic is stored and the list keeps only its questions. */
    @Test
    public void chooseTopicsForOpenQuestions() {
        String knee = "Knee pain when climbing stairs for a month. Which test should I get?";
        AppHost.backend().grow.ask("Ravi", "Knee pain", knee);
        AppHost.backend().grow.ask("Meena", "Fever for three days", FEVER);
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = questionsPage();
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains(knee) && FeedHost.texts(home).contains(FEVER)));
        home.findViewById(com.valderix.R.id.fab_options).performClick();
        AppHost.idle(100);
        View topics = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogCustomizeOpen).findFirst().get().getWindow().getDecorView();
        assertTrue(FeedHost.await(() -> FeedHost.rowWith(topics, "Fever") != null));
        FeedHost.rowWith(topics, "Fever").findViewById(R.id.txtVw_keyword).performClick();
        assertTrue(FeedHost.texts(topics).contains("1 out of 5 keywords selected"));
        AppHost.idle(100);
        topics.findViewById(R.id.txtVw_submit).performClick();
        assertTrue(FeedHost.await(() -> Set.of(1).equals(AppHost.backend().grow.subscriptions.get(me))));
        assertTrue(FeedHost.await(() -> !FeedHost.texts(home).contains(knee)));
        assertTrue(FeedHost.texts(home).contains(FEVER));
    }
}
