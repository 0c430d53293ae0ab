/*
 * Reads a health package from a JSONObject into price, enabled flag, type, duration and
 * per-channel consult counts. Every key is optional, and absent keys keep Java defaults: 0, false
 * or null. All parsing runs in one try block, so the first JSONException stops it and every later
 * field keeps its default.
 */
package com.valderix.object;

import org.json.JSONException;
import org.json.JSONObject;

public class HealthPackageSRO {

    public int getOnlinePrice() {
        return onlinePrice;
    }

    public void setOnlinePrice(int onlinePrice) {
        this.onlinePrice = onlinePrice;
    }

    private int onlinePrice;

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    private boolean isEnabled;

    public String getPackageType() {
        return packageType;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    private String packageType;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getAudioConsult() {
        return audioConsult;
    }

    public void setAudioConsult(int audioConsult) {
        this.audioConsult = audioConsult;
    }

    public int getVideoConsult() {
        return videoConsult;
    }

    public void setVideoConsult(int videoConsult) {
        this.videoConsult = videoConsult;
    }

    public int getTextConsult() {
        return textConsult;
    }

    public void setTextConsult(int textConsult) {
        this.textConsult = textConsult;
    }

    private int duration;

    private int audioConsult;

    private int videoConsult;

    private int textConsult;

    public HealthPackageSRO(JSONObject healthPackageSRO) {
        try {
            // Only onlinePrice and type are guarded against JSON null; the other keys are checked
            // with has alone, so a null value there throws.
            if(healthPackageSRO.has("onlinePrice") && !healthPackageSRO.isNull("onlinePrice")) {
                setOnlinePrice(healthPackageSRO.getInt("onlinePrice"));
            }
            if(healthPackageSRO.has("enable")) {
                setIsEnabled(healthPackageSRO.getBoolean("enable"));
            }
            if(healthPackageSRO.has("type") && !healthPackageSRO.isNull("type")) {
                setPackageType(healthPackageSRO.getString("type"));
            }
            // Reads onlinePrice again with the same guard, giving the same value as the first
            // read.
            if(healthPackageSRO.has("onlinePrice") && !healthPackageSRO.isNull("onlinePrice")) {
                setOnlinePrice(healthPackageSRO.getInt("onlinePrice"));
            }
            // Example: for {"type":"GOLD","audioConsult":null,"duration":30}, getInt throws here,
            // so videoConsult, textConsult and duration all stay 0 although duration was sent.
            if(healthPackageSRO.has("audioConsult")) {
                setAudioConsult(healthPackageSRO.getInt("audioConsult"));
            }
            if(healthPackageSRO.has("videoConsult")) {
                setVideoConsult(healthPackageSRO.getInt("videoConsult"));
            }
            if(healthPackageSRO.has("textConsult")) {
                setTextConsult(healthPackageSRO.getInt("textConsult"));
            }
            if(healthPackageSRO.has("duration")) {
                // getInt also accepts numeric strings, so "30" gives 30, while text such as
                // "thirty" throws and leaves duration at 0.
                setDuration(healthPackageSRO.getInt("duration"));
            }
        } catch (JSONException e) {
            // The error is only printed; the object is still built with whatever fields were set
            // before it.
            e.printStackTrace();
        }
    }
}
