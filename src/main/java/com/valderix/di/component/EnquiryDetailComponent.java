/*
 * Declares an injection entry point for EnquiryDetailActivity.
 */
package com.valderix.di.component;

import com.valderix.activity.EnquiryDetailActivity;

public interface EnquiryDetailComponent {
    void inject(EnquiryDetailActivity inboxActivity);
}
