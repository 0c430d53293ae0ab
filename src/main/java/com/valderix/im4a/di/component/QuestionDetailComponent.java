/*
 * Declares the only injection entry point for the NewQuestionDetailActivity graph.
 */
package com.valderix.im4a.di.component;

import com.valderix.im4a.activity.NewQuestionDetailActivity;

public interface QuestionDetailComponent {
    void inject(NewQuestionDetailActivity askedQuestionFragment);
}
