/*
 * Declares a component with two inject overloads: NetworkNuxActivity and PymkNuxFragment.
 */
package com.valderix.network.di.component;

import com.valderix.network.nux.NetworkNuxActivity;
import com.valderix.network.nux.PymkNuxFragment;

public interface NetworkNuxComponent {
    void inject(NetworkNuxActivity networkNuxActivity);
    void inject(PymkNuxFragment pymkNuxFragment);
}
