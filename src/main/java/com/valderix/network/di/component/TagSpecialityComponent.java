/*
 * Declares one entry point, inject, taking the TagSpecialityActivity to fill.
 */
package com.valderix.network.di.component;

import com.valderix.network.composer.TagSpecialityActivity;

public interface TagSpecialityComponent {
    void inject(TagSpecialityActivity activity);
}
