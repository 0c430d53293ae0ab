/*
 * Keeps the app-wide MainComponent in a static field. getComponent returns null until
 * initComponent has run. Each initComponent call builds a new component from the given context and
 * NetworkRegisterInterface and replaces the previous one.
 */
package com.valderix.network.di;

import android.content.Context;

import com.valderix.network.NetworkRegisterInterface;
import com.valderix.network.di.component.DaggerMainComponent;
import com.valderix.network.di.component.MainComponent;
import com.valderix.network.di.module.MainModule;

public abstract class NetworkDaggerWrapper {
    private static MainComponent mComponent;

    public static MainComponent getComponent() {
        return mComponent;
    }

    public static void initComponent(Context context, NetworkRegisterInterface networkRegisterInterface) {
        mComponent = DaggerMainComponent.builder().mainModule(new MainModule(context, networkRegisterInterface)).build();
    }
}
