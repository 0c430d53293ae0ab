/*
 * Declares one entry point, inject, taking the QuizActivity to fill.
 */
package com.valderix.network.di.component;

import com.valderix.network.quiz.QuizActivity;

public interface QuizComponent {
    void inject(QuizActivity activity);
}
