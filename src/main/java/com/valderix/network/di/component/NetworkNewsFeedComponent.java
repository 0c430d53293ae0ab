/*
 * Declares a component that injects members into a NewsFeedActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.news.NewsFeedActivity;

public interface NetworkNewsFeedComponent {
    void inject(NewsFeedActivity newsFeedActivity);
}
