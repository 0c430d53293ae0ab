/*
 * Declares removing an education entry described by a query map; the callback reports bare success
 * or an error string.
 */
package com.valderix.network.domain;

import java.util.Map;

public interface RemoveEducation {

    void removeEducation(Map<String, String> query, RemoveEducationCallback removeEducationCallback);

    interface RemoveEducationCallback {

        void onSuccess();

        void onError(String error);
    }
}
