/*
 * Builds chart data from a JSONObject. It reads three required labels, optional x categories and y
 * values as arrays, and two optional lists of TimeSeries, one per array element. A missing x or y
 * leaves that array null, while the series lists start empty and only grow.
 */
package com.valderix.object;

import com.valderix.utils.Utils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GraphData {
	
	public static int TYPE_SERIES_TIME = 1;
	public static int TYPE_SERIES_LABLE = 2;
	
	private String yAxisLabel = "";
	private String title = "";
	private String xAxisLabel = "";
	
	private ArrayList<TimeSeries> series1 = new ArrayList<TimeSeries>();
	private ArrayList<TimeSeries> series2 = new ArrayList<TimeSeries>();
	
	private String[] x;
	private float[] y;
	
	
	public ArrayList<TimeSeries> getSeries1() {
		return series1;
	}

	public ArrayList<TimeSeries> getSeries2() {
		return series2;
	}

	public float[] getY() {
		return y;
	}

	public void setY(float[] y) {
		this.y = y;
	}

	public GraphData(JSONObject data) throws JSONException {
		// getString throws JSONException when yAxisLabel, title or xAxisLabel is missing, so all
		// three keys are required.
		setyAxisLabel(Utils.validate(data.getString("yAxisLabel")));
		setTitle(data.getString("title"));
		setxAxisLabel(Utils.validate(data.getString("xAxisLabel")));		
		// Its length is not compared with y, so the two arrays may differ in size.
		if(data.has("x")) {
			JSONArray xJson = data.getJSONArray("x");
			x = new String[xJson.length()];
			for (int i = 0; i < xJson.length(); i++) {
				x[i] = xJson.getString(i);
			}
		}
		if(data.has("y")) {
			JSONArray yJson = data.getJSONArray("y");
			y = new float[yJson.length()];
			for (int i = 0; i < yJson.length(); i++) {
				// Each value is read through getString, so both JSON numbers and numeric strings
				// work: 2.5 and "2.5" both give 2.5f. A non-numeric entry throws
				// NumberFormatException, which the constructor does not catch.
				y[i] = Float.parseFloat(yJson.getString(i));		}
		}
		if(data.has("series1")) {
			JSONArray series1Json = data.getJSONArray("series1");
			for (int i = 0; i < series1Json.length(); i++) {
				// Each element must be a JSON object; getJSONObject throws otherwise and aborts
				// construction.
				series1.add(new TimeSeries(series1Json.getJSONObject(i)));
			}
		}
		if(data.has("series2")) {
			JSONArray series2Json = data.getJSONArray("series2");
			for (int i = 0; i < series2Json.length(); i++) {
				series2.add(new TimeSeries(series2Json.getJSONObject(i)));
			}
		}
	}

	public String getyAxisLabel() {
		return yAxisLabel;
	}

	public void setyAxisLabel(String yAxisLabel) {
		this.yAxisLabel = yAxisLabel;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getxAxisLabel() {
		return xAxisLabel;
	}

	public void setxAxisLabel(String xAxisLabel) {
		this.xAxisLabel = xAxisLabel;
	}

	public String[] getX() {
		return x;
	}

	public void setX(String[] x) {
		this.x = x;
	}
	
	

}
