// The app's start on its host: Robolectric runs com.valderix.Valderix and the launcher activity from
// the manifest, with the backend stand-in on 127.0.0.1, lets the splash's timer run, follows each
// screen the app starts, and saves a PNG of what each shows (each page of a pager) under target/screens.
// Past the tour it does what a user would: skip, e-mail sign-in as the demo doctor the backend holds
// (demo@clinic.example / demo-password), on to the home screen.
// Run by the README's start command through JUnit's runner, which hosts Robolectric.
package com.valderix.host;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.valderix.R;
import com.valderix.activity.AppTourMain;
import com.valderix.activity.EmailSignInActivity;
import com.valderix.activity.MobileSignInActivity;
import com.valderix.backend.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() {
        System.out.println("backend stand-in at " + AppHost.backend().baseUrl());
        Backend.Account demo = AppHost.backend().createAccount("Dr Demo", "demo@clinic.example", "9000000001", "demo-password");
        Activity activity = AppHost.launch();
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            String name = String.format("%02d-%s", screen, activity.getClass().getSimpleName());
            System.out.println("screen " + name + ": " + AppHost.screenshot(activity, name));
            ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
            for (int page = 1; pager != null && pager.getAdapter() != null && page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page, false);
                AppHost.idle(100);
                System.out.println("  page " + (page + 1) + ": " + AppHost.screenshot(activity, name + "-page" + (page + 1)));
            }
            if (activity instanceof AppTourMain)
                activity.findViewById(R.id.txtVw_skip).performClick();
            if (activity instanceof MobileSignInActivity)
                activity.findViewById(R.id.btn_email_login).performClick();
            if (activity instanceof EmailSignInActivity) {
                ((EditText) activity.findViewById(R.id.editText_email)).setText(demo.email);
                ((EditText) activity.findViewById(R.id.editText_password)).setText(demo.password);
                activity.findViewById(R.id.button_login).performClick();
            }
            // the network's answers come on other threads: let the clock run until the next screen starts
            for (int i = 0; i < 50 && org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() == null; i++) {
                AppHost.idle(100);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    break;
                }
            }
            AppHost.idle(1500);
            activity = AppHost.next(activity);
        }
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
