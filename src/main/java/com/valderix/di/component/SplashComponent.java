/*
 * Declares members-injection entry points for the splash, mobile verification and email sign-in
 * activities; each inject overload fills in one activity's injected fields.
 */
package com.valderix.di.component;

import com.valderix.activity.EmailSignInActivity;
import com.valderix.activity.MobileVerificationActivity;
import com.valderix.activity.SplashActivity;

public interface SplashComponent {

    void inject(SplashActivity splashActivity);

    void inject(MobileVerificationActivity mobileVerificationActivity);

    void inject(EmailSignInActivity emailSignInActivity);
}
