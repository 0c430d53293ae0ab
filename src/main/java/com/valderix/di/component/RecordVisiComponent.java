/*
 * Declares the NewRecordVisitActivity injection entry point that DaggerRecordVisiComponent
 * implements.
 */
package com.valderix.di.component;

import com.valderix.activity.NewRecordVisitActivity;

public interface RecordVisiComponent {
    void inject(NewRecordVisitActivity recordVisitActivity);
}
