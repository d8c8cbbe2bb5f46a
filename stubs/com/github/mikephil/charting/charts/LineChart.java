/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable here
 * serves: a View that draws its LineData as lines over its axes.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;

/**
 * Extends View and draws everything in onDraw; MPAndroidChart's LineChart builds on
 * BarLineChartBase, with renderers, touch gestures and zoom.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("0.#");
    private final float density;
    private Description description;
    private LineData data;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Stored but never drawn here, whereas MPAndroidChart draws an enabled description's text in a
     * corner of the chart.
     */
    public void setDescription(Description description) {
        this.description = description;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    /** Takes in entries added to the data since setData; call invalidate() to redraw. */
    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setPathEffect(null);
        if (data == null || data.getEntryCount() == 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float pad = 8 * density;
        float labelRoom = 24 * density;
        float left = pad + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? labelRoom : 0);
        float right = getWidth() - pad - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? labelRoom : 0);
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelRoom = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled() ? 14 * density : 0;
        float top = pad + (xBottom ? 0 : xLabelRoom);
        float bottom = getHeight() - pad - (xBottom ? xLabelRoom : 0);

        float xMin = data.getXMin();
        float xRange = data.getXMax() - xMin == 0 ? 1 : data.getXMax() - xMin;
        float yMin = data.getYMin();
        float yRange = data.getYMax() - yMin == 0 ? 1 : data.getYMax() - yMin;

        drawAxes(canvas, left, top, right, bottom, xBottom);

        for (ILineDataSet set : data.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            float[] xs = new float[count];
            float[] ys = new float[count];
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = left + (e.getX() - xMin) / xRange * (right - left);
                // The lowest value lands exactly on the bottom edge and the highest on the top;
                // MPAndroidChart's YAxis by default leaves 10% space above and below.
                ys[i] = bottom - (e.getY() - yMin) / yRange * (bottom - top);
            }
            Path line = new Path();
            line.moveTo(xs[0], ys[0]);
            for (int i = 1; i < count; i++) {
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (xs[i - 1] + xs[i]) / 2;
                    line.cubicTo(midX, ys[i - 1], midX, ys[i], xs[i], ys[i]);
                } else {
                    line.lineTo(xs[i], ys[i]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(xs[count - 1], bottom);
                fill.lineTo(xs[0], bottom);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                    drawable.draw(canvas);
                    canvas.restore();
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    // The fill uses the line's own colour here; MPAndroidChart takes the fill
                    // colour from a separate setFillColor setting.
                    paint.setColor(set.getColor());
                    paint.setAlpha(85);
                    canvas.drawPath(fill, paint);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * density);
            paint.setColor(set.getColor());
            canvas.drawPath(line, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(set.getValueTextSize() * density);
            for (int i = 0; i < count; i++) {
                paint.setColor(set.getCircleColor(i));
                canvas.drawCircle(xs[i], ys[i], set.getCircleRadius() * density, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(format.format(set.getEntryForIndex(i).getY()), xs[i],
                        ys[i] - set.getCircleRadius() * density - 2 * density, paint);
            }
        }
    }

    private void drawAxes(Canvas canvas, float left, float top, float right, float bottom, boolean xBottom) {
        paint.setTextSize(10 * density);
        float xLineY = xBottom ? bottom : top;
        if (xAxis.isEnabled()) {
            // Always draws five evenly spaced grid lines; MPAndroidChart places grid lines at its
            // computed label positions.
            for (int i = 0; i <= 4 && xAxis.isDrawGridLinesEnabled(); i++) {
                float x = left + (right - left) * i / 4;
                drawGridLine(canvas, xAxis, x, top, x, bottom);
            }
            if (xAxis.isDrawAxisLineEnabled()) {
                drawAxisLine(canvas, xAxis, left, xLineY, right, xLineY);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                float y = xBottom ? bottom + 12 * density : top - 4 * density;
                // Only the minimum and maximum are labelled; MPAndroidChart labels a series of
                // computed steps along the axis.
                drawLabel(canvas, data.getXMin(), left, y, Paint.Align.LEFT);
                drawLabel(canvas, data.getXMax(), right, y, Paint.Align.RIGHT);
            }
        }
        drawYAxis(canvas, axisLeft, left, top, right, bottom, left - 4 * density, Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, right, top, left, bottom, right + 4 * density, Paint.Align.LEFT);
    }

    /** lineX is where the axis line sits; otherX is the chart's opposite side. */
    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, float top, float otherX, float bottom,
                           float labelX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        for (int i = 0; i <= 4 && axis.isDrawGridLinesEnabled(); i++) {
            float y = top + (bottom - top) * i / 4;
            drawGridLine(canvas, axis, lineX, y, otherX, y);
        }
        if (axis.isDrawAxisLineEnabled()) {
            drawAxisLine(canvas, axis, lineX, top, lineX, bottom);
        }
        if (axis.isDrawLabelsEnabled()) {
            drawLabel(canvas, data.getYMax(), labelX, top + 10 * density, align);
            drawLabel(canvas, data.getYMin(), labelX, bottom, align);
        }
    }

    private void drawGridLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        float[] dash = axis.getGridDash();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.LTGRAY);
        paint.setPathEffect(dash == null ? null
                : new DashPathEffect(new float[]{dash[0] * density, dash[1] * density}, axis.getGridDashPhase()));
        canvas.drawLine(x1, y1, x2, y2, paint);
        paint.setPathEffect(null);
    }

    private void drawAxisLine(Canvas canvas, AxisBase axis, float x1, float y1, float x2, float y2) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(axis.getAxisLineColor());
        canvas.drawLine(x1, y1, x2, y2, paint);
    }

    private void drawLabel(Canvas canvas, float value, float x, float y, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(align);
        canvas.drawText(format.format(value), x, y, paint);
    }
}
