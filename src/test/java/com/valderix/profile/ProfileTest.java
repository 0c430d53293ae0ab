/*
 * Covers another doctor's profile as seen by the signed-in viewer. The tests reach it from a chat
 * header or from its start intent, check the name, the speciality and city line, and the doctor's
 * posts, then press Follow or Recommend. Every test seeds the backend directly and polls with
 * idleUntil, because the backend answers on its own thread. Each action is asserted twice: once
 * through the key stored in the backend, and once through the text the button switches to.
 */
package com.valderix.profile;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valderix.R;
import com.valderix.backend.Backend;
import com.valderix.chat.SignedInDoctor;
import com.valderix.feed.FeedHost;
import com.valderix.host.AppHost;
import com.valderix.host.HostRunner;
import com.valderix.network.chatDetail.GoodMDChatDetailActivity;
import com.valderix.network.data.response.GoodMDChatUser;
import com.valderix.network.profile.NewProfileDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(HostRunner.class)
public class ProfileTest {
    /**
     * Returns once the condition holds. The assertion that follows each wait repeats the check, so
     * a failure gives a clear message.
     */
    static void idleUntil(java.util.function.BooleanSupplier done) {
        AppHost.await(done); // the backend answers on its own thread, in real time
    }

    /** The chat's person name opens the other doctor's profile, which lists their posts; Follow is stored, and Following shown. */
    @Test
    @Config(qualifiers = FeedHost.TALL_SCREEN)
    public void opensADoctorsProfileAndFollows() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun@example.org", "9811111111", "pw");
        AppHost.backend().profile.profile(arjun).speciality = "Cardiologist";
        AppHost.backend().profile.profile(arjun).city = "Pune";
        AppHost.backend().feed.publish(arjun, "Dengue cases are rising in Pune this week");
        // The chat screen reads its partner from the "user" extra. Only the uid and display name
        // are set here; the profile itself is loaded by uid from the backend.
        GoodMDChatUser user = new GoodMDChatUser();
        user.personUid = arjun.uid;
        user.displayName = "Dr. Arjun Rao";
        Intent intent = new Intent(AppHost.application(), GoodMDChatDetailActivity.class);
        intent.putExtra("user", user);
        Activity chat = AppHost.start(intent);
        chat.findViewById(R.id.txt_person_name).performClick();
        Activity profile = AppHost.next(chat);
        assertTrue(String.valueOf(profile), profile instanceof NewProfileDetailActivity);
        TextView name = profile.findViewById(R.id.txtVw_name);
        // The name is filled in asynchronously, so an empty TextView means the profile has not
        // loaded yet.
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("Dr. Arjun Rao", name.getText().toString());
        // The speciality and the city are joined with a comma and a space: "Cardiologist" and
        // "Pune" give "Cardiologist, Pune".
        assertEquals("Cardiologist, Pune", ((TextView) profile.findViewById(R.id.txtVw_specialitycity)).getText().toString());
        // the doctor's posts are listed under the profile
        idleUntil(() -> FeedHost.texts(profile).contains("Dengue cases are rising in Pune this week"));
        // The listed texts serve as the failure message, so a failure shows what was actually
        // listed.
        assertTrue(FeedHost.texts(profile), FeedHost.texts(profile).contains("Dengue cases are rising in Pune this week"));
        TextView follow = profile.findViewById(R.id.txtVw_follow);
        // Before the click there is no follow entry, so the button offers to follow.
        assertEquals("Follow", follow.getText().toString());

        profile.findViewById(R.id.lnrLyt_Follow).performClick();
        // The follow is stored as "viewerUid>profileUid", in that order.
        idleUntil(() -> AppHost.backend().profile.follows.contains(me.account.uid + ">" + arjun.uid));
        assertTrue(AppHost.backend().profile.follows.contains(me.account.uid + ">" + arjun.uid));
        // The label is read from the same TextView captured before the click, so this checks that
        // the view itself changed.
        assertEquals("Following", follow.getText().toString());
    }

    /** Recommend on another doctor's profile is recorded for that doctor, and the button reads Recommended. */
    @Test
    public void recommendsADoctor() {
        SignedInDoctor me = new SignedInDoctor("Meera Iyer");
        Backend.Account arjun = AppHost.backend().createAccount("Arjun Rao", "arjun.rao@example.org", "9811111111", "pw");
        Activity profile = AppHost.start(NewProfileDetailActivity.getStartIntent(AppHost.application(), arjun.uid));
        TextView recommend = profile.findViewById(R.id.txtVw_recommend);
        idleUntil(() -> ((TextView) profile.findViewById(R.id.txtVw_name)).getText().length() > 0);
        // The label is checked only after the name has appeared, so it reflects the loaded
        // profile.
        assertEquals("Recommend", recommend.getText().toString());

        profile.findViewById(R.id.lnrLyt_Recommend).performClick();
        // The recommendation key runs from the recommender to the recommended doctor.
        String key = me.account.uid + ">" + arjun.uid;
        idleUntil(() -> AppHost.backend().profile.recommendations.containsKey(key));
        assertTrue(AppHost.backend().profile.recommendations.containsKey(key));
        assertEquals("Recommended", recommend.getText().toString());
    }
}
