package com.valderix.object;

import com.valderix.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A dashboard table: a title, two column headings and one named value per row ("series1").
 */
public class BasicTabularData {

	private String title = "";
	private String xAxisLabel = "";
	private String yAxisLabel = "";
	private ArrayList<TextSeries> series1 = new ArrayList<TextSeries>();

	/**
	 * title and the two labels must be present; series1 may be absent, leaving the table empty.
	 */
	public BasicTabularData(JSONObject data) throws JSONException {
		title = data.getString("title");
		xAxisLabel = Utils.validate(data.getString("xAxisLabel"));
		yAxisLabel = Utils.validate(data.getString("yAxisLabel"));
		if (data.has("series1")) {
			JSONArray series1Json = data.getJSONArray("series1");
			for (int i = 0; i < series1Json.length(); i++) {
				series1.add(new TextSeries(series1Json.getJSONObject(i)));
			}
		}
	}

	public String getTitle() {
		return title;
	}

	public String getxAxisLabel() {
		return xAxisLabel;
	}

	public String getyAxisLabel() {
		return yAxisLabel;
	}

	public ArrayList<TextSeries> getSeries1() {
		return series1;
	}

	/**
	 * One row: a name (a treatment) and its value (a count or an amount).
	 */
	public static class TextSeries {
		private String name;
		private double value;

		public TextSeries(JSONObject data) throws JSONException {
			name = data.getString("name");
			value = data.getDouble("value");
		}

		public String getName() {
			return name;
		}

		public double getValue() {
			return value;
		}
	}
}
