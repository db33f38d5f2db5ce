// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: a pie chart view. A tap on a slice selects it (the slice moves out) and tells the
// listener which entry it is; a tap elsewhere, or on the selected slice again, selects nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private static final int HOLE_COLOR = 0xFFFFFFFF;
    /** The see-through ring around the hole reaches this far, in percent of the radius. */
    private static final float TRANSPARENT_CIRCLE_RADIUS = 55f;

    private float holeRadius = 50f;
    private int transparentCircleAlpha = 100;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private boolean drawEntryLabels = true;
    private float rotationAngle = 270f;
    private OnChartValueSelectedListener listener;
    /** Index of the selected slice, or -1. */
    private int selected = -1;

    // where the last onDraw put the pie
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The pie does not turn under the finger; it stays at its rotation angle. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** Opacity (0-255) of the white ring around the hole. */
    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    /** In percent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    /** Written in the hole. */
    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** Whether each slice shows its entry's label over its value. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** The pie is shown at once; this only redraws it. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    /** Selects the slices at the highlights' x (their index); null or none clears the selection. */
    public void highlightValues(Highlight[] highlights) {
        selected = highlights == null || highlights.length == 0 ? -1 : (int) highlights[0].getX();
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    void legendEntries(List<String> labels, List<Integer> colors) {
        PieDataSet set = getData().getDataSet();
        for (int i = 0; i < set.getEntries().size(); i++) {
            String label = set.getEntries().get(i).getLabel();
            labels.add(label == null ? "" : label);
            colors.add(set.getColor(i));
        }
    }

    /** The sum of the values the slices share out. */
    private static float total(List<PieEntry> entries) {
        float total = 0;
        for (PieEntry e : entries) {
            if (e.getY() > 0 && !Float.isInfinite(e.getY())) {
                total += e.getY();
            }
        }
        return total;
    }

    private static float sweep(PieEntry e, float total) {
        return e.getY() > 0 && !Float.isInfinite(e.getY()) ? e.getY() / total * 360f : 0f;
    }

    @Override
    void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = getData().getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = total(entries);
        float shift = dp(set.getSelectionShift());
        centerX = area.centerX();
        centerY = area.centerY();
        radius = Math.min(area.width(), area.height()) / 2 - shift;
        if (total <= 0 || radius <= 0) {
            radius = 0;
            return;
        }
        float space = (float) Math.toDegrees(dp(set.getSliceSpace()) / radius);
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sweep(entries.get(i), total);
            if (sweep <= 0) {
                continue;
            }
            float gap = sweep > space ? space : 0;
            double middle = Math.toRadians(angle + sweep / 2);
            float dx = i == selected ? (float) (shift * Math.cos(middle)) : 0;
            float dy = i == selected ? (float) (shift * Math.sin(middle)) : 0;
            paint.setColor(set.getColor(i));
            canvas.drawArc(new RectF(centerX - radius + dx, centerY - radius + dy, centerX + radius + dx, centerY + radius + dy),
                    angle + gap / 2, sweep - gap, true, paint);
            angle += sweep;
        }

        float hole = radius * holeRadius / 100f;
        if (hole > 0) {
            paint.setColor(HOLE_COLOR);
            paint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(centerX, centerY, Math.max(hole, radius * TRANSPARENT_CIRCLE_RADIUS / 100f), paint);
            paint.setColor(HOLE_COLOR);
            canvas.drawCircle(centerX, centerY, hole, paint);
            if (centerText.length() > 0) {
                textPaint.setColor(TEXT_COLOR);
                textPaint.setTextSize(dp(centerTextSize));
                textPaint.setTextAlign(Paint.Align.CENTER);
                Paint.FontMetrics metrics = textPaint.getFontMetrics();
                canvas.drawText(centerText.toString(), centerX, centerY - (metrics.ascent + metrics.descent) / 2, textPaint);
            }
        }

        // label and value half way across each slice's ring
        float textRadius = hole > 0 ? (radius + hole) / 2 : radius * 0.65f;
        angle = rotationAngle;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = sweep(e, total);
            if (sweep <= 0) {
                continue;
            }
            double middle = Math.toRadians(angle + sweep / 2);
            float tx = centerX + (float) (textRadius * Math.cos(middle)) + (i == selected ? (float) (shift * Math.cos(middle)) : 0);
            float ty = centerY + (float) (textRadius * Math.sin(middle)) + (i == selected ? (float) (shift * Math.sin(middle)) : 0);
            float valueSize = dp(set.getValueTextSize());
            if (drawEntryLabels && e.getLabel() != null && !e.getLabel().isEmpty()) {
                textPaint.setColor(set.getValueTextColor());
                textPaint.setTextSize(valueSize);
                textPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(e.getLabel(), tx, ty, textPaint);
                ty += valueSize * 1.2f;
            }
            if (set.isDrawValuesEnabled()) {
                drawValue(canvas, set.getValueTextColor(), set.getValueTextSize(), e.getY(), tx, ty);
            }
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int index = sliceAt(event.getX(), event.getY());
            if (index < 0 || index == selected) {
                selected = -1;
                if (listener != null) {
                    listener.onNothingSelected();
                }
            } else {
                selected = index;
                PieEntry e = getData().getDataSet().getEntries().get(index);
                if (listener != null) {
                    listener.onValueSelected(e, new Highlight(index, e.getY(), 0));
                }
            }
            invalidate();
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Index of the slice under the point, or -1 for the hole, the outside, or no pie drawn yet. */
    private int sliceAt(float x, float y) {
        double distance = Math.hypot(x - centerX, y - centerY);
        if (getData() == null || radius <= 0 || distance > radius || distance < radius * holeRadius / 100f) {
            return -1;
        }
        List<PieEntry> entries = getData().getDataSet().getEntries();
        float total = total(entries);
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY, x - centerX)) - rotationAngle;
        angle = ((angle % 360f) + 360f) % 360f;
        float start = 0;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = sweep(entries.get(i), total);
            if (sweep > 0 && angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }
}
