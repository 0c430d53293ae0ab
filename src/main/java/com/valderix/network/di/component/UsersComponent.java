/*
 * Declares one entry point, inject, taking the UsersActivity to fill.
 */
package com.valderix.network.di.component;

import com.valderix.network.profile.UsersActivity;

public interface UsersComponent {
    void inject(UsersActivity activity);
}
