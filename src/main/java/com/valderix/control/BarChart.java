/*
 * Builds the label and value arrays once, in the constructor, and draws from them on each draw
 * call. draw scales every bar against the largest value. The tallest bar fills the space between
 * one text line at the top and one at the bottom. Each bar is centred in an equal slice of the
 * width.
 */
package com.valderix.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.text.TextPaint;
import android.view.View;

import com.valderix.object.GraphData;
import com.valderix.object.TimeSeries;
import com.valderix.utils.Utils;

import java.util.Date;

/**
 * Draws one series as vertical bars, scaled to the largest value, with the value above each bar
 * and its label below. Series1 is used when present, else the plain X/Y arrays.
 */
public class BarChart extends View {

	private int mBarColor = Color.parseColor("#B40006");

	Paint paint = new Paint();
	Paint textPaint = new TextPaint();

	private String xValues[];
	private float yValues[];

	GraphData graphData;

	public BarChart(Context context, GraphData graphData) {
		super(context);
		this.graphData = graphData;

		// Needs getSeries1() to return a list; when that list is empty, the X and Y arrays are
		// used instead.
		if (graphData.getSeries1().size() > 0) {
			xValues = new String[graphData.getSeries1().size()];
			yValues = new float[graphData.getSeries1().size()];
			for (int i = 0; i < graphData.getSeries1().size(); i++) {
				TimeSeries series = graphData.getSeries1().get(i);
				// Each timestamp becomes a month-and-year label through Utils.getMMMyy.
				xValues[i] = Utils.getMMMyy(new Date(series.getTimestamp()));
				yValues[i] = series.getCount();
			}
		} else {
			// Missing X or Y arrays become empty ones, so draw can take their lengths without a
			// null check.
			xValues = graphData.getX() != null ? graphData.getX() : new String[] {};
			yValues = graphData.getY() != null ? graphData.getY() : new float[] {};
		}

		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(mBarColor);
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Align.CENTER);
		// 11 dp of text, converted to pixels for the screen's density.
		textPaint.setTextSize(Utils.dipToPix(getResources(), 11));
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		canvas.drawColor(Color.WHITE);
		// If the arrays differ in length, only the shorter length is drawn: 5 labels and 4 values
		// give 4 bars.
		int count = Math.min(xValues.length, yValues.length);
		if (count == 0)
			return;

		float lineHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
		// One text line above the bars for the values and one below for the labels.
		float top = lineHeight;
		float bottom = getHeight() - lineHeight;
		float max = 0;
		for (int i = 0; i < count; i++) {
			if (yValues[i] > max)
				max = yValues[i];
		}
		// Example: a width of 400 px and 4 bars give 100 px slices and 50 px bars centred at 50,
		// 150, 250 and 350.
		float slot = getWidth() / (float) count;
		float barWidth = slot / 2f;

		for (int i = 0; i < count; i++) {
			float centre = slot * i + slot / 2f;
			// Height scales linearly. With top 30, bottom 270 and max 80, a value of 40 gives
			// barTop 270 - 240 * 40 / 80 = 150. Negative values are raised to 0 and drawn flat,
			// and a max of 0 keeps every bar flat.
			float barTop = max > 0 ? bottom - (bottom - top) * Math.max(yValues[i], 0) / max : bottom;
			canvas.drawRect(centre - barWidth / 2f, barTop, centre + barWidth / 2f, bottom, paint);
			// Values are cut to int for display. The baseline sits one descent above the bar top,
			// so the text clears the bar.
			canvas.drawText(String.valueOf((int) yValues[i]), centre, barTop - textPaint.getFontMetrics().descent, textPaint);
			// Joining with "" turns a null label into the text "null" instead of throwing.
			canvas.drawText(xValues[i] + "", centre, getHeight() - textPaint.getFontMetrics().descent, textPaint);
		}
	}
}
