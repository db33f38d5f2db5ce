// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: what bar, line and combined charts share: a plot with an x axis under it and a y axis on each
// side, each axis fixed where the caller set its ends and following the data elsewhere.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private static final int GRID_BACKGROUND = 0xFFF0F0F0;
    private static final int GRID_LINE = 0xFFD6D6D6;
    private static final int AXIS_LINE = 0xFF8A8A8A;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawGridBackground;

    // where the last onDraw put the plot, and the ranges it maps
    private final RectF plot = new RectF();
    private float xMin;
    private float xMax;
    private float[] leftRange;
    private float[] rightRange;

    BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The chart always shows all its data, so there is nothing to drag. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The chart always shows all its data, so there is nothing to zoom. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The chart always shows all its data, so there is nothing to zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** Values are not selected by touch on these charts. */
    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /** Fills the plot area with light grey. */
    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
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

    /** Room left beyond the first and last x when the x axis follows the data: half a bar. */
    float xSpace() {
        return 0;
    }

    /** Draws the data sets. */
    abstract void drawData(Canvas canvas);

    @Override
    void legendEntries(List<String> labels, List<Integer> colors) {
        for (IDataSet<? extends Entry> set : getData().getDataSets()) {
            labels.add(set.getLabel() == null ? "" : set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    @Override
    void drawChart(Canvas canvas, RectF area) {
        T data = getData();
        xMin = Float.isNaN(xAxis.getAxisMinimum()) ? data.getXMin() - xSpace() : xAxis.getAxisMinimum();
        xMax = Float.isNaN(xAxis.getAxisMaximum()) ? data.getXMax() + xSpace() : xAxis.getAxisMaximum();
        if (!(xMax > xMin)) {
            xMax = xMin + 1;
        }
        leftRange = yRange(axisLeft, data.getYRange(YAxis.AxisDependency.LEFT));
        rightRange = yRange(axisRight, data.getYRange(YAxis.AxisDependency.RIGHT));

        textPaint.setTextSize(dp(10));
        textPaint.setColor(TEXT_COLOR);
        float labelHeight = textPaint.getFontSpacing();
        float leftWidth = leftRange == null ? 0 : yLabelsWidth(axisLeft, leftRange) + dp(4);
        float rightWidth = rightRange == null ? 0 : yLabelsWidth(axisRight, rightRange) + dp(4);

        // x labels: one per multiple of the step, every skip-th one when they would crowd
        float step = xAxis.isGranularityEnabled() && xAxis.getGranularity() > 0 ? xAxis.getGranularity() : niceStep((xMax - xMin) / 6);
        while ((xMax - xMin) / step > 500) {
            step *= 10;
        }
        float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0;
        long first = (long) Math.ceil((xMin - offset) / step);
        long last = (long) Math.floor((xMax - offset) / step);
        double angle = Math.toRadians(xAxis.getLabelRotationAngle());
        float labelWidth = 0;
        for (long k = first; k <= last; k++) {
            labelWidth = Math.max(labelWidth, textPaint.measureText(xAxis.getValueFormatter().getFormattedValue(k * step + offset)));
        }
        float labelsHeight = (float) (Math.abs(labelWidth * Math.sin(angle)) + Math.abs(labelHeight * Math.cos(angle)));

        plot.set(area.left + leftWidth, area.top + dp(4), area.right - rightWidth, area.bottom - labelsHeight - dp(4));
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(GRID_BACKGROUND);
            canvas.drawRect(plot, paint);
        }
        paint.setStrokeWidth(dp(0.7f));
        if (leftRange != null) {
            drawYAxis(canvas, axisLeft, leftRange);
        }
        if (rightRange != null) {
            drawYAxis(canvas, axisRight, rightRange);
        }

        float needed = Math.sin(angle) == 0 ? labelWidth + dp(4) : Math.min(labelWidth + dp(4), (float) (labelHeight / Math.abs(Math.sin(angle))));
        long skip = Math.max(1, (long) Math.ceil(needed / (step * plot.width() / (xMax - xMin))));
        for (long k = (long) Math.ceil(first / (double) skip) * skip; k <= last; k += skip) {
            float value = k * step + offset;
            float px = x(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(GRID_LINE);
                canvas.drawLine(px, plot.top, px, plot.bottom, paint);
            }
            // each label turned about its centre, which sits under its x
            String label = xAxis.getValueFormatter().getFormattedValue(value);
            textPaint.setTextSize(dp(10));
            textPaint.setColor(TEXT_COLOR);
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float extent = (float) (Math.abs(textPaint.measureText(label) * Math.sin(angle)) + Math.abs(labelHeight * Math.cos(angle)));
            canvas.save();
            canvas.translate(px, plot.bottom + dp(4) + extent / 2);
            canvas.rotate(xAxis.getLabelRotationAngle());
            canvas.drawText(label, 0, -(metrics.ascent + metrics.descent) / 2, textPaint);
            canvas.restore();
        }

        paint.setColor(AXIS_LINE);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
        if (leftRange != null || rightRange == null) {
            canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
        }
        if (rightRange != null) {
            canvas.drawLine(plot.right, plot.top, plot.right, plot.bottom, paint);
        }
        drawData(canvas);
    }

    /** {min, max} of an axis: its fixed ends, else the data's with 0 included and room above; null if no set uses it. */
    private static float[] yRange(YAxis axis, float[] data) {
        if (data == null) {
            return null;
        }
        float min = Float.isNaN(axis.getAxisMinimum()) ? Math.min(0, data[0]) : axis.getAxisMinimum();
        float max = Math.max(0, data[1]);
        if (Float.isNaN(axis.getAxisMaximum())) {
            max += (max - min) * 0.1f;
        } else {
            max = axis.getAxisMaximum();
        }
        if (!(max > min)) {
            max = min + 1;
        }
        return new float[]{min, max};
    }

    /** 1, 2 or 5 times a power of ten, at least raw. */
    private static float niceStep(float raw) {
        if (!(raw > 0) || Float.isInfinite(raw)) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        return (float) ((n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * magnitude);
    }

    private float yLabelsWidth(YAxis axis, float[] range) {
        float step = niceStep((range[1] - range[0]) / 5);
        float width = 0;
        for (long k = (long) Math.ceil(range[0] / step); k <= (long) Math.floor(range[1] / step); k++) {
            width = Math.max(width, textPaint.measureText(axis.getValueFormatter().getFormattedValue(k * step)));
        }
        return width;
    }

    /** Labels about five evenly spaced values beside the plot, with grid lines across it. */
    private void drawYAxis(Canvas canvas, YAxis axis, float[] range) {
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float step = niceStep((range[1] - range[0]) / 5);
        textPaint.setTextSize(dp(10));
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (long k = (long) Math.ceil(range[0] / step); k <= (long) Math.floor(range[1] / step); k++) {
            float py = y(k * step, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(GRID_LINE);
                canvas.drawLine(plot.left, py, plot.right, py, paint);
            }
            canvas.drawText(axis.getValueFormatter().getFormattedValue(k * step),
                    left ? plot.left - dp(4) : plot.right + dp(4), py - (metrics.ascent + metrics.descent) / 2, textPaint);
        }
    }

    float x(float value) {
        return plot.left + (value - xMin) / (xMax - xMin) * plot.width();
    }

    /** NaN when no data set uses that axis. */
    float y(float value, YAxis.AxisDependency axis) {
        float[] range = axis == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
        return range == null ? Float.NaN : plot.bottom - (value - range[0]) / (range[1] - range[0]) * plot.height();
    }

    /** Each bar centred on its x, barWidth x units wide, from 0 to its value, with the value above it. */
    void drawBars(Canvas canvas, BarData bars) {
        float half = bars.getBarWidth() / 2;
        canvas.save();
        canvas.clipRect(plot.left, 0, plot.right, plot.bottom);
        for (BarDataSet set : bars.getDataSets()) {
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry e = entries.get(i);
                float top = y(e.getY(), set.getAxisDependency());
                float base = y(0, set.getAxisDependency());
                if (Float.isNaN(top) || Float.isInfinite(top)) {
                    continue;
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                canvas.drawRect(x(e.getX() - half), Math.min(top, base), x(e.getX() + half), Math.max(top, base), paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set.getValueTextColor(), set.getValueTextSize(), e.getY(), x(e.getX()), Math.min(top, base) - dp(3));
                }
            }
        }
        canvas.restore();
    }

    /** Each set as a line through its entries, with dots and values when the set asks for them. */
    void drawLines(Canvas canvas, LineData lines) {
        // the dots and values at the ends of the range show whole
        canvas.save();
        canvas.clipRect(plot.left - dp(6), 0, plot.right + dp(6), plot.bottom + dp(6));
        for (ILineDataSet set : lines.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            boolean open = false;
            for (Entry e : entries) {
                float py = y(e.getY(), set.getAxisDependency());
                if (Float.isNaN(py) || Float.isInfinite(py)) {
                    open = false;
                } else if (open) {
                    path.lineTo(x(e.getX()), py);
                } else {
                    path.moveTo(x(e.getX()), py);
                    open = true;
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(dp(set.getLineWidth()));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                float py = y(e.getY(), set.getAxisDependency());
                if (Float.isNaN(py) || Float.isInfinite(py)) {
                    continue;
                }
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getColor(i));
                    canvas.drawCircle(x(e.getX()), py, dp(4), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set.getValueTextColor(), set.getValueTextSize(), e.getY(), x(e.getX()), py - dp(7));
                }
            }
        }
        canvas.restore();
        paint.setStrokeWidth(dp(0.7f));
    }
}
