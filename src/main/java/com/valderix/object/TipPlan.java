package com.valderix.object;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One tip plan in a doctor's list of plans.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TipPlan {
}
