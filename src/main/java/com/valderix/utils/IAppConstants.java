/*
 * Shared constants: the platform phone-number regex as a pattern string, and two patient-list mode
 * codes.
 */
package com.valderix.utils;

import android.util.Patterns;

public abstract class IAppConstants {

    public static final String PHONE_PATTERN = Patterns.PHONE.toString();

    public static final Integer LIST_PATIENTS_TO_ADD = 0;
    public static final Integer LIST_PATIENTS_TO_UPDATE = 2;

}
