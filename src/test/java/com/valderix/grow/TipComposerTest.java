package com.valderix.grow;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valderix.activity.ActivityCustomComposer;
import com.valderix.backend.Backend;
import com.valderix.backend.GrowRoutes;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.lib.composer4a.R;
import com.valderix.service.ComposerPostService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
@Config(qualifiers = FeedHost.TALL_SCREEN)
public class TipComposerTest {
    /** The HEALTH TIPS composer card opens the tip composer; posting hands the tip to the posting service, which stores it under the doctor's name. */
    @Test
    public void writeAHealthTip() {
        AppHost.backend().grow.writeTip(AppHost.backend().createAccount("Dr Vikram Sen", "vikram@clinic.example", "9876500001", "secret1"),
                "Stay hydrated", "Drink at least eight glasses of water a day in summer.");
        Backend.Account me = FeedHost.signedIn("Dr Asha Rao");
        Activity home = QuestionsTest.questionsPage();
        ((ViewPager) home.findViewById(com.valderix.R.id.viewPager)).setCurrentItem(3);
        assertTrue(FeedHost.await(() -> FeedHost.texts(home).contains("Drink at least eight glasses of water")));
        ((RecyclerView) home.findViewById(com.valderix.R.id.recycler_vw_items)).getChildAt(0).performClick();
        Activity composer = AppHost.next(home);
        assertTrue(String.valueOf(composer), composer instanceof ActivityCustomComposer);

        ((EditText) composer.findViewById(R.id.edtTxt_title)).setText("Sun safety");
        ((EditText) composer.findViewById(R.id.edtTxt_statusUpdate)).setText("Use a sunscreen of SPF 30 or more when outdoors.");
        composer.findViewById(R.id.btn_post).performClick();
        AppHost.idle(100);
        assertTrue(composer.isFinishing());
        // the device runs the posting service the composer started
        Intent post;
        do
            post = shadowOf(AppHost.application()).getNextStartedService();
        while (post != null && !ComposerPostService.class.getName().equals(post.getComponent().getClassName()));
        assertTrue(post != null);
        int before = AppHost.backend().grow.tips.size();
        Robolectric.buildService(ComposerPostService.class, post).create().startCommand(0, 1);
        assertTrue(FeedHost.await(() -> AppHost.backend().grow.tips.size() == before + 1));
        GrowRoutes.Tip tip = AppHost.backend().grow.tips.get(0);
        assertEquals(me, tip.doctor);
        assertEquals("Sun safety", tip.title);
        assertEquals("Use a sunscreen of SPF 30 or more when outdoors.", tip.content);
    }
}
