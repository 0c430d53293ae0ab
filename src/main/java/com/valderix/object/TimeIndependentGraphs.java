/*
 * Parses four graphs from one JSON object, each taken from the "data" object nested under its own
 * key and handed to GraphData. Getters and setters then just expose the four fields.
 */
package com.valderix.object;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeIndependentGraphs {
    private GraphData billedPerMonth;

    private GraphData totalOutstanding;

    private GraphData outstandingBalanceDue;

    private GraphData outstandingDays;

    /**
     * Each of the four keys, and a "data" object inside each, is required. getJSONObject throws
     * JSONException on a missing or non-object value, so the caller gets an exception rather than
     * a partly built object.
     */
    public TimeIndependentGraphs(JSONObject data) throws JSONException {
        billedPerMonth = new GraphData(data.getJSONObject("billedPerMonth").getJSONObject("data"));
        totalOutstanding = new GraphData(data.getJSONObject("totalOutstanding").getJSONObject("data"));
        outstandingBalanceDue = new GraphData(data.getJSONObject("outstandingBalanceDue").getJSONObject("data"));
        outstandingDays = new GraphData(data.getJSONObject("outstandingDays").getJSONObject("data"));
    }

    public GraphData getOutstandingDays() {
        return outstandingDays;
    }

    public void setOutstandingDays(GraphData outstandingDays) {
        this.outstandingDays = outstandingDays;
    }

    public GraphData getOutstandingBalanceDue() {
        return outstandingBalanceDue;
    }

    public void setOutstandingBalanceDue(GraphData outstandingBalanceDue) {
        this.outstandingBalanceDue = outstandingBalanceDue;
    }

    public GraphData getBilledPerMonth() {
        return billedPerMonth;
    }

    public void setBilledPerMonth(GraphData billedPerMonth) {
        this.billedPerMonth = billedPerMonth;
    }

    public GraphData getTotalOutstanding() {
        return totalOutstanding;
    }

    public void setTotalOutstanding(GraphData totalOutstanding) {
        this.totalOutstanding = totalOutstanding;
    }
}
