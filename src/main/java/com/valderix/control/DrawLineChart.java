/*
 * Draws a filled line chart of one series with horizontal grid lines, axis labels and a dot per
 * point. The constructor turns GraphData into parallel label and value arrays. onSizeChanged
 * derives the grid step, pixel scale and origin from the view size. draw maps each value through
 * calculateXY using that shared state, so onSizeChanged must run before draw because calculateXY
 * reads origin.
 */
package com.valderix.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import com.valderix.object.GraphData;
import com.valderix.object.TimeSeries;
import com.valderix.utils.Utils;

import java.util.ArrayList;
import java.util.Date;

public class DrawLineChart extends View {

	private int mLineColor = Color.parseColor("#B40006");
	private int mFillColor = Color.parseColor("#F7D2D0");

	PointF origin = null;
	Paint paint = new Paint();
	Paint textPaint = new TextPaint();

	int c[] = { 0xFF0000FF, 0xFFFF0000 };
	Canvas mCanvas = new Canvas();
	private String xValues[] = { "Feb'13", "Mar'13", "Apr'13", "May'13" };
	private float yValues[] = { 1800, 800, 800, 1700 };

	private int YScale = 1000;
	private float XScale = 1;

	private static float PADING_LEFT = 5;
	private float LABLE_X_HEIGHT = 30;
	private float LABLE_Y_WIDTH = 30;
	private float GRAPH_WIDTH = 100;
	private float LABLE_WIDTH = 0;
	private float yScalePix = 0;

	private int mDotRadius;

	private int mLineStroke;

	GraphData graphData;

	public DrawLineChart(Context context, GraphData graphData) {
		super(context);

		this.graphData = graphData;

		paint = new Paint();

		// Both branches replace the default arrays. A non-empty first series gives month labels
		// from timestamps and counts as values; otherwise the raw x and y arrays are used, with
		// null turned into empty arrays.
		if (graphData.getSeries1().size() > 0) {

			xValues = new String[graphData.getSeries1().size()];
			yValues = new float[graphData.getSeries1().size()];

			for (int i = 0; i < graphData.getSeries1().size(); i++) {
				TimeSeries series = graphData.getSeries1().get(i);
				xValues[i] = Utils.getMMMyy(new Date(series.getTimestamp()));
				yValues[i] = series.getCount();
			}
		} else {

			xValues = graphData.getX();
			yValues = graphData.getY();

			if (xValues == null) {
				xValues = new String[] {};
			}

			if (yValues == null) {
				yValues = new float[] {};
			}
		}

		mDotRadius = Utils.dipToPix(getResources(), 4);
		mLineStroke = Utils.dipToPix(getResources(), 1);
		super.draw(mCanvas);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		textPaint.setColor(Color.BLACK);
		textPaint.setStyle(Style.FILL);
		textPaint.setStrokeWidth(mLineStroke);
		textPaint.setTextSize(Utils.dipToPix(getResources(), 11));
		textPaint.setTextAlign(Align.CENTER);
		textPaint.setAntiAlias(true);

		// The bottom band is three text lines tall, holding tick labels and the x-axis title.
		LABLE_X_HEIGHT = (textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent) * 3f;

		LABLE_Y_WIDTH = textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent;
		LABLE_WIDTH = textPaint.measureText("0000K");

		float max = getYMax();

		// Aims for about four grid steps. With values {1800, 800, 800, 1700}, max 1800 gives
		// YScale 450; since 450 lies between 100 and 1000 it gains 450 % 1000 and becomes 900.
		// Between 1000 and 100000 the step rises to the next multiple of 10000, so 12345 becomes
		// 20000.
		YScale = (int) (max / 4f);

		// Round the Y scale
		if (YScale < 1000 && YScale > 100) {
			YScale += YScale % 1000;
		} else if (YScale < 100000 && YScale > 1000) {
			YScale += 10000 - YScale % 10000;
		}

		YScale = YScale != 0 ? YScale : 1;
		// Rounds max up to the top grid line, and an exact multiple still gains a full step: 1800
		// with step 900 becomes 2700.
		max += YScale - (max % YScale);
		// Value units per pixel over the plot height, so 2700 over a 270-pixel plot gives 10 per
		// pixel.
		yScalePix = max / (h - LABLE_X_HEIGHT - PADING_LEFT);
		GRAPH_WIDTH = getWidth() - LABLE_WIDTH - LABLE_Y_WIDTH - PADING_LEFT;
		XScale = GRAPH_WIDTH / xValues.length;

		// When getWidth equals w, origin x is the label column plus axis title width plus padding;
		// y sits 8 pixels below the top of the bottom label band.
		origin = new PointF(w - GRAPH_WIDTH, h - LABLE_X_HEIGHT + 8f);

		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public void draw(Canvas canvas) {
		// Repeats the rounding from onSizeChanged with the stored YScale, so the top grid line
		// matches the scale used by calculateXY.
		float max = getYMax();

		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(1);
		paint.setTextSize(20);
		paint.setAntiAlias(true);
		paint.setStyle(Style.FILL);
		paint.setColor(Color.parseColor("#E2E2E2"));
		canvas.drawColor(Color.WHITE);

		// Round the max value up to a multiple of the scale
		max += YScale - (max % YScale);
		// Number of grid steps; the loop draws h + 1 lines from 0 to the rounded max and labels
		// all but the zero line.
		float h = (int) (max / YScale);

		textPaint.setTextAlign(Align.RIGHT);

		for (int i = 0; i <= h; i++) {
			PointF ap = calculateXY(0, i * YScale);
			float xAxis = ap.x;
			float yAxis = ap.y;

			int yLable = i * YScale;
			String label = yLable + "";

			// Amount axes show thousands with integer division, so 2700 reads "2k".
			if (graphData.getyAxisLabel().trim().startsWith("Amount")) {
				label = yLable / 1000 + "k";
			}

			// Drawing the text on the axis
			if (i != 0)
				canvas.drawText(label, xAxis - LABLE_WIDTH / 4f, yAxis + LABLE_X_HEIGHT / 4, textPaint);

			// Draw the line
			canvas.drawLine(xAxis, yAxis, getWidth(), yAxis, paint);

		}

		textPaint.setTextAlign(Align.CENTER);
		// The first and last labels are always drawn. With more than 7 points, only every (length
		// / 6)-th index up to length - length / 6 is labelled, so 20 points label indices 0, 3, 6,
		// 9, 12, 15 and 19.
		for (int i = 0; i < xValues.length; i++) {

			if (i == xValues.length - 1) {
				PointF xy = calculateXY(i, 0);
				canvas.drawText(xValues[i] + "", xy.x, xy.y + LABLE_X_HEIGHT / 3f, textPaint);

			} else {

				if (i == 0) {
					PointF xy = calculateXY(i, 0);
					canvas.drawText(xValues[i] + "", xy.x, xy.y + LABLE_X_HEIGHT / 3f, textPaint);
				} else {
					if (xValues.length > 7 && (i % (xValues.length / 6)) == 0
							&& i <= xValues.length - xValues.length / 6) {
						PointF xy = calculateXY(i, 0);
						canvas.drawText(xValues[i] + "", xy.x, xy.y + LABLE_X_HEIGHT / 3f, textPaint);
					} else if (xValues.length <= 7) {
						PointF xy = calculateXY(i, 0);
						canvas.drawText(xValues[i] + "", xy.x, xy.y + LABLE_X_HEIGHT / 3f, textPaint);
					}
				}
			}
		}

		// The shape starts on the baseline under the first point, runs through every value and
		// drops to the baseline under the last one. It is then filled with the FILL style set
		// above.
		Path draw = new Path();
		ArrayList<PointF> ypoints = new ArrayList<PointF>();
		PointF p = calculateXY(0, 0);
		float x = p.x;
		float y = p.y;
		draw.moveTo(x, y);
		for (int i = 0; i < yValues.length; i++) {
			p = calculateXY(i, yValues[i]);
			x = p.x;
			y = p.y;
			draw.lineTo(x, y);
			ypoints.add(p);
		}

		p = calculateXY(yValues.length - 1, 0);
		x = p.x;
		y = p.y;
		draw.lineTo(x, y);

		paint.setColor(mFillColor);
		canvas.drawPath(draw, paint);

		// Draw the lines and dots
		paint.setColor(mLineColor);
		// Segments and dots are drawn over the fill; the last point has no following segment.
		for (int i = 0; i < ypoints.size(); i++) {
			PointF pf = ypoints.get(i);

			if (i < ypoints.size() - 1)
				canvas.drawLine(pf.x, pf.y, ypoints.get(i + 1).x, ypoints.get(i + 1).y, paint);

			canvas.drawCircle(pf.x, pf.y, mDotRadius, paint);
		}

		Rect bounds = new Rect();
		textPaint.getTextBounds(graphData.getyAxisLabel(), 0, graphData.getyAxisLabel().length(), bounds);

		canvas.save();
		// After turning -90 degrees about the left edge at mid-height, the local x axis points up.
		// The centred title then runs bottom to top, and the y offset of LABLE_Y_WIDTH shifts it
		// right into view.
		canvas.translate(0, getHeight() / 2f);
		canvas.rotate(-90);
		canvas.drawText(graphData.getyAxisLabel(), 0, LABLE_Y_WIDTH, textPaint);
		canvas.restore();

		canvas.drawText(graphData.getxAxisLabel(), origin.x + GRAPH_WIDTH / 2f, origin.y
				+ LABLE_X_HEIGHT / 1.5f, textPaint);

	}

	private float getYMax() {
		float max = 0;

		for (float v : yValues) {
			if (v > max)
				max = v;
		}

		return max;
	}

	// Calculate the x and y value with scalling
	private PointF calculateXY(int x, float y) {
		return new PointF(origin.x + x * XScale, origin.y - (y / yScalePix));
	}

}
