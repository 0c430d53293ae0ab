/*
 * Builds a set of dashboard graphs from one JSON object: three entries become GraphData and two
 * become BasicTabularData, each built from the object under that entry's "data" key. All five keys
 * and their "data" objects must be present, since getJSONObject throws JSONException on a missing
 * or non-object value and the constructor then builds nothing. After construction the fields are
 * plain holders with getters and setters.
 */
package com.valderix.object;

import org.json.JSONException;
import org.json.JSONObject;

public class TimeDependentGraph {
    GraphData appointmentWeekDay;

    BasicTabularData topTreatmentsByVolume;

    BasicTabularData topTreatmentsByValue;

    GraphData billedProfile;

    GraphData dailyAppointmentsAndTrend;

    /**
     * The order of the five reads does not change the result. However, the first missing key stops
     * the whole parse, so a partly filled object is never returned.
     */
    public TimeDependentGraph(JSONObject data) throws JSONException {
        appointmentWeekDay = new GraphData(data.getJSONObject("appointmentWeekDay").getJSONObject("data"));

        topTreatmentsByVolume = new BasicTabularData(data.getJSONObject("topTreatmentsByVolume").getJSONObject("data"));

        topTreatmentsByValue = new BasicTabularData(data.getJSONObject("topTreatmentsByValue").getJSONObject("data"));

        billedProfile = new GraphData(data.getJSONObject("billedProfile").getJSONObject("data"));

        dailyAppointmentsAndTrend = new GraphData(data.getJSONObject("dailyAppointmentsAndTrend").getJSONObject("data"));

    }

    public GraphData getAppointmentWeekDay() {
        return appointmentWeekDay;
    }

    public void setAppointmentWeekDay(GraphData appointmentWeekDay) {
        this.appointmentWeekDay = appointmentWeekDay;
    }

    public BasicTabularData getTopTreatmentsByVolume() {
        return topTreatmentsByVolume;
    }

    public void setTopTreatmentsByVolume(BasicTabularData topTreatmentsByVolume) {
        this.topTreatmentsByVolume = topTreatmentsByVolume;
    }

    public BasicTabularData getTopTreatmentsByValue() {
        return topTreatmentsByValue;
    }

    public void setTopTreatmentsByValue(BasicTabularData topTreatmentsByValue) {
        this.topTreatmentsByValue = topTreatmentsByValue;
    }

    public GraphData getBilledProfile() {
        return billedProfile;
    }

    public void setBilledProfile(GraphData billedProfile) {
        this.billedProfile = billedProfile;
    }

    public GraphData getDailyAppointmentsAndTrend() {
        return dailyAppointmentsAndTrend;
    }

    public void setDailyAppointmentsAndTrend(GraphData dailyAppointmentsAndTrend) {
        this.dailyAppointmentsAndTrend = dailyAppointmentsAndTrend;
    }

}
