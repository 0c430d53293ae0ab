/*
 * Maps one step of a tip plan to JSON with Jackson: its sequence, the duration from a start date
 * with its unit, and the tip it points to. Null fields are left out on output, and the four
 * properties are written in the listed order.
 */
package com.valderix.object;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "sequence",
        "durationFromStartDate",
        "durationUnit",
        "tipId"
})
public class TipPlanSchedule {

    // A boxed Long, so an absent sequence or tipId stays null and NON_NULL then drops it.
    @JsonProperty("sequence")
    private Long sequence;
    // Typed as Object, so Jackson keeps whatever JSON type arrives: a number, a string, or a Map
    // for a nested object. Callers must check the type before use.
    @JsonProperty("durationFromStartDate")
    private Object durationFromStartDate;
    // Uses the same Object typing as durationFromStartDate, and no unit value is checked.
    @JsonProperty("durationUnit")
    private Object durationUnit;
    @JsonProperty("tipId")
    private Long tipId;
    // Ignored as a property itself; its entries are written flat through getAdditionalProperties.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * @return The sequence
     */
    @JsonProperty("sequence")
    public Long getSequence() {
        return sequence;
    }

    /**
     * @param sequence The sequence
     */
    @JsonProperty("sequence")
    public void setSequence(Long sequence) {
        this.sequence = sequence;
    }

    /**
     * @return The durationFromStartDate
     */
    @JsonProperty("durationFromStartDate")
    public Object getDurationFromStartDate() {
        return durationFromStartDate;
    }

    /**
     * @param durationFromStartDate The durationFromStartDate
     */
    @JsonProperty("durationFromStartDate")
    public void setDurationFromStartDate(Object durationFromStartDate) {
        this.durationFromStartDate = durationFromStartDate;
    }

    /**
     * @return The durationUnit
     */
    @JsonProperty("durationUnit")
    public Object getDurationUnit() {
        return durationUnit;
    }

    /**
     * @param durationUnit The durationUnit
     */
    @JsonProperty("durationUnit")
    public void setDurationUnit(Object durationUnit) {
        this.durationUnit = durationUnit;
    }

    /**
     * @return The tipId
     */
    @JsonProperty("tipId")
    public Long getTipId() {
        return tipId;
    }

    /**
     * @param tipId The tipId
     */
    @JsonProperty("tipId")
    public void setTipId(Long tipId) {
        this.tipId = tipId;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

}
