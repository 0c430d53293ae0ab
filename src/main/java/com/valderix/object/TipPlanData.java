/*
 * Wraps a list of TipPlan entries under the JSON key "tipPlan" for Jackson, leaving null
 * properties out when written.
 */
package com.valderix.object;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "tipPlan"
})
public class TipPlanData {

    // Starts as an empty list, so reading JSON without "tipPlan" gives an empty list rather than
    // null. Setting it to null leaves the key out on output.
    @JsonProperty("tipPlan")
    private java.util.List<TipPlan> tipPlan = new ArrayList<TipPlan>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The tipPlan
     */
    @JsonProperty("tipPlan")
    public java.util.List<TipPlan> getTipPlan() {
        return tipPlan;
    }

    /**
     * @param tipPlan The tipPlan
     */
    @JsonProperty("tipPlan")
    public void setTipPlan(java.util.List<TipPlan> tipPlan) {
        this.tipPlan = tipPlan;
    }

    // Entries in this map are written as extra top-level properties next to tipPlan.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

}
