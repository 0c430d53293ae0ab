// The app's start on its host: Robolectric runs com.valderix.Valderix and the launcher activity from
// the manifest, with the backend stand-in on 127.0.0.1, lets the splash's timer run, follows each
// screen the app starts, and saves a PNG of what each shows (each page of a pager) under target/screens.
// Run by the README's start command through JUnit's runner, which hosts Robolectric.
package com.valderix.host;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() {
        System.out.println("backend stand-in at " + AppHost.backend().baseUrl());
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
