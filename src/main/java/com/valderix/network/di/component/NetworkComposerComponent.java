/*
 * Declares one component with three inject overloads: PostComposerActivity, SelectPostTypeFragment
 * and SharePostFragment.
 */
package com.valderix.network.di.component;

import com.valderix.network.composer.PostComposerActivity;
import com.valderix.network.composer.SelectPostTypeFragment;
import com.valderix.network.composer.SharePostFragment;

public interface NetworkComposerComponent {
    void inject(PostComposerActivity postComposerActivity);
    void inject(SelectPostTypeFragment selectPostTypeFragment);
    void inject(SharePostFragment sharePostFragment);
}
