/*
 * Declares one members-injection entry point, which fills in a NewTipDetailActivity's injected
 * fields.
 */
package com.valderix.di.component;

import com.valderix.activity.NewTipDetailActivity;

public interface TipDetailComponent {

    void inject(NewTipDetailActivity activity);
}
