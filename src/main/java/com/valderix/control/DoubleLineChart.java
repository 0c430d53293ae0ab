/*
 * Draws series1 and series2 as two coloured lines, with a dot at each point, on one shared Y
 * scale. draw finds the largest count across both series and the horizontal step, then calls
 * drawLine once per series. It labels the X axis with the first and last timestamps of the longer
 * series. Points are spaced by the longer series' length, so a shorter series stops before the
 * right edge.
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
import java.util.List;

/**
 * Draws series1 and series2 as two lines on one scale (for example appointments and their trend),
 * with the first and last time labels under the X axis.
 */
public class DoubleLineChart extends View {

	private int mFirstLineColor = Color.parseColor("#B40006");
	private int mSecondLineColor = Color.parseColor("#1565C0");

	Paint paint = new Paint();
	Paint textPaint = new TextPaint();

	GraphData graphData;

	/**
	 * Also used as the margin on the left, right and top, so the dots at the edges are not cut
	 * off.
	 */
	private int mDotRadius;

	public DoubleLineChart(Context context, GraphData graphData) {
		super(context);
		this.graphData = graphData;
		mDotRadius = Utils.dipToPix(getResources(), 3);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(Utils.dipToPix(getResources(), 1));
		textPaint.setColor(Color.BLACK);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(Utils.dipToPix(getResources(), 11));
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		canvas.drawColor(Color.WHITE);
		List<TimeSeries> first = graphData.getSeries1();
		List<TimeSeries> second = graphData.getSeries2();
		// count sets the spacing. Both lists must be non-null, and nothing is drawn when both are
		// empty.
		int count = Math.max(first.size(), second.size());
		if (count == 0)
			return;

		float max = 0;
		for (TimeSeries series : first)
			max = Math.max(max, series.getCount());
		for (TimeSeries series : second)
			max = Math.max(max, series.getCount());

		float lineHeight = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
		float bottom = getHeight() - lineHeight;
		// Example: a width of 300 px, a radius of 3 px and 5 points give a step of (300 - 6) / 4 =
		// 73.5. A single point gets step 0 and sits at x = radius.
		float step = count > 1 ? (getWidth() - 2f * mDotRadius) / (count - 1) : 0;

		drawLine(canvas, first, max, bottom, step, mFirstLineColor);
		drawLine(canvas, second, max, bottom, step, mSecondLineColor);

		// Labels come from the longer series, which cannot be empty because count is above 0.
		List<TimeSeries> labels = first.size() >= second.size() ? first : second;
		// Left-aligned at x 0 and right-aligned at the full width, so both labels stay inside the
		// view.
		textPaint.setTextAlign(Align.LEFT);
		canvas.drawText(Utils.getMMMyy(new Date(labels.get(0).getTimestamp())), 0, getHeight() - textPaint.getFontMetrics().descent, textPaint);
		textPaint.setTextAlign(Align.RIGHT);
		canvas.drawText(Utils.getMMMyy(new Date(labels.get(labels.size() - 1).getTimestamp())), getWidth(), getHeight() - textPaint.getFontMetrics().descent, textPaint);
	}

	private void drawLine(Canvas canvas, List<TimeSeries> series, float max, float bottom, float step, int color) {
		// The paint is shared, so each call sets its own colour before drawing.
		paint.setColor(color);
		float previousX = 0, previousY = 0;
		for (int i = 0; i < series.size(); i++) {
			float x = mDotRadius + step * i;
			// With bottom 200, radius 3 and max 50, a count of 25 maps to y = 200 - 197 * 25 / 50
			// = 101.5. A max of 0 keeps every point on the baseline.
			float y = max > 0 ? bottom - (bottom - mDotRadius) * series.get(i).getCount() / max : bottom;
			// The first point has no predecessor, so only its dot is drawn.
			if (i > 0)
				canvas.drawLine(previousX, previousY, x, y, paint);
			canvas.drawCircle(x, y, mDotRadius, paint);
			previousX = x;
			previousY = y;
		}
	}
}
