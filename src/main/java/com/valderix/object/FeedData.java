/*
 * Jackson-mapped holder for a feed response: the TipFeedSRO list and the selfFeed flag map to JSON
 * properties in that declared order, and null fields are left out when it is written.
 */
package com.valderix.object;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonPropertyOrder({
        "TipFeedSRO"
})
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class FeedData {

    @JsonProperty("TipFeedSRO")
    private List<TipFeedSRO> tipFeedSRO = new ArrayList<TipFeedSRO>();
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();
    @JsonProperty("selfFeed")
    private boolean isSelfFeed;

    /**
     * @return The tipFeedSRO
     */
    @JsonProperty("TipFeedSRO")
    public List<TipFeedSRO> getTipFeedSRO() {
        return tipFeedSRO;
    }

    /**
     * @param tipFeedSRO The TipFeedSRO
     */
    @JsonProperty("TipFeedSRO")
    public void setTipFeedSRO(List<TipFeedSRO> tipFeedSRO) {
        this.tipFeedSRO = tipFeedSRO;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("selfFeed")
    public void setSelfFeed(boolean isSelfFeed) {
        this.isSelfFeed = isSelfFeed;
    }

}
