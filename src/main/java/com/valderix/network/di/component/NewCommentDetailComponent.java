/*
 * Declares a component that injects members into a NewCommentDetailActivity.
 */
package com.valderix.network.di.component;

import com.valderix.network.newFeedDetail.NewCommentDetailActivity;

public interface NewCommentDetailComponent {

    void inject(NewCommentDetailActivity newCommentDetailActivity);
}
