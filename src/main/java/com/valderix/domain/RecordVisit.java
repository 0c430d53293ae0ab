/*
 * Contract for recording a visit from a parameter map; the success callback carries no data.
 */
package com.valderix.domain;

import java.util.Map;

public interface RecordVisit {
    void recordVisit(Map<String, String> params, RecordVisitCallback recordVisitCallback);

    interface RecordVisitCallback {
        void onSuccess();

        void onActionFailed(String visitId);
    }
}
