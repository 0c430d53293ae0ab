/*
 * Declares a component that injects members into a NewPostDetailActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.newFeedDetail.NewPostDetailActivity;

public interface NewPostDetailComponent {
    void inject(NewPostDetailActivity newPostDetailActivity);
}
