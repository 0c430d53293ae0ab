/*
 * Builds a date and a list of time-slot strings from one org.json object. It reads "date" as epoch
 * milliseconds and "timeSlots" as an array of strings.
 */
package com.valderix.im4a.object;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoTimeSlot {
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    Date date;

    public ArrayList<String> getTimeSlots() {
        return timeSlots;
    }

    public void setTimeSlots(ArrayList<String> timeSlots) {
        this.timeSlots = timeSlots;
    }

    ArrayList<String> timeSlots;

    public VideoTimeSlot(JSONObject timesJsonObject) {
        try {
            // If "date" is missing or not numeric, this throws before either setter runs, which
            // leaves both fields null.
            long miliSeconds = timesJsonObject.getLong("date");
            setDate(new Date(miliSeconds));
            JSONArray timeSlotArray = timesJsonObject.getJSONArray("timeSlots");
            ArrayList<String> timeSlots = null;
            // An empty array leaves timeSlots null rather than an empty list, so
            // {"date":0,"timeSlots":[]} gives a date and null slots.
            if (timeSlotArray != null && timeSlotArray.length() > 0) {

                timeSlots = new ArrayList<>();
                for (int i = 0; i < timeSlotArray.length(); i++) {
                    timeSlots.add(timeSlotArray.getString(i));
                }
            }
            setTimeSlots(timeSlots);
        } catch (JSONException e) {

        }
    }
}
