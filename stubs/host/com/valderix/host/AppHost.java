// The host's part of running the app under Robolectric, shared by the start (Start) and the tests
// (which run under HostRunner): the backend stand-in, the launcher activity taken from the manifest, the next screen
// the app starts, the main looper's clock, and a PNG of what a screen shows.
package com.valderix.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.valderix.backend.Backend;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

public final class AppHost {
    private AppHost() {
    }

    /** The backend stand-in that HostRunner started before the app. */
    public static Backend backend() {
        return Backend.shared();
    }

    public static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity the manifest names as the launcher, the way a device's home screen does. */
    public static Activity launch() {
        backend();
        Application app = application();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(intent);
    }

    public static Activity start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(0);
        return activity;
    }

    /** The activity that the app asked to start most recently (after the given one), started; null if none. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null)
            intent = shadowOf(application()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    /** Lets the main looper's clock run on by the given milliseconds, running what falls due. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, with real time for the network and background work, until the condition holds (5 s at most); whether it holds. */
    public static boolean await(java.util.function.BooleanSupplier condition) {
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 100 && !met; i++) {
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            met = condition.getAsBoolean();
        }
        return met;
    }

    /** The view's window, laid out now at the screen's size, as the next frame would: content added since the last frame shows. */
    public static View laidOut(View view) {
        View root = view.getRootView();
        int w = view.getResources().getDisplayMetrics().widthPixels;
        int h = view.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        return root;
    }

    /** Draws what the activity's window shows into target/screens/NAME.png and returns the file. */
    public static File screenshot(Activity activity, String name) {
        idle(0);
        View root = laidOut(activity.getWindow().getDecorView());
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }
}
