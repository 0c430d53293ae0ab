/*
 * Holds one process-wide MainComponent in a static field. initComponent must run before
 * getComponent, which otherwise returns null. Each later call replaces the held graph with a fresh
 * one.
 */
package com.valderix.im4a.di;

import android.content.Context;

import com.valderix.im4a.di.component.DaggerMainComponent;
import com.valderix.im4a.di.component.MainComponent;
import com.valderix.im4a.di.module.MainModule;

public abstract class RavenDaggerWrapper {
    private static MainComponent mComponent;

    public static MainComponent getComponent() {
        return mComponent;
    }

    public static void initComponent(Context context) {
        DaggerMainComponent.Builder builder = DaggerMainComponent.builder();
        MainModule mainModule = new MainModule(context);
        builder.mainModule(mainModule);
        mComponent = builder.build();
    }
}
