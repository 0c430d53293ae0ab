package com.valderix.object;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One point of a dashboard series: a time (epoch millis) and the count or amount at that time.
 */
public class TimeSeries {

	private long timestamp;
	private float count;

	/**
	 * Both "timestamp" and "count" must be present, otherwise JSONException is thrown.
	 */
	public TimeSeries(JSONObject data) throws JSONException {
		timestamp = data.getLong("timestamp");
		count = (float) data.getDouble("count");
	}

	public long getTimestamp() {
		return timestamp;
	}

	public float getCount() {
		return count;
	}
}
