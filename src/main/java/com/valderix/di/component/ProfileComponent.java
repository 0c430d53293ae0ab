/*
 * Declares an injection entry point for ProfileActivity.
 */
package com.valderix.di.component;

import com.valderix.activity.ProfileActivity;

public interface ProfileComponent {
    void inject(ProfileActivity profileActivity);
}
