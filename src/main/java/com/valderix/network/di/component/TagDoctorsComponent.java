/*
 * Declares one entry point, inject, taking the TagDoctorsActivity to fill.
 */
package com.valderix.network.di.component;

import com.valderix.network.composer.TagDoctorsActivity;

public interface TagDoctorsComponent {
    void inject(TagDoctorsActivity activity);
}
