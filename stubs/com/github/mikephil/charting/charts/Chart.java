// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: what every chart view shares: its data, description and legend.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    static final int TEXT_COLOR = 0xFF424242;

    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    final ValueFormatter valueFormatter = new ValueFormatter();
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces what the chart shows. */
    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Adds the label and colour of each legend entry. */
    abstract void legendEntries(List<String> labels, List<Integer> colors);

    /** Draws the data inside area. Called only when there is data. */
    abstract void drawChart(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pad = dp(8);
        float legendHeight = legend(null, 0, pad);
        if (data != null) {
            drawChart(canvas, new RectF(pad, pad, getWidth() - pad, getHeight() - pad - legendHeight));
        }
        legend(canvas, getHeight() - pad, pad);
        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setColor(TEXT_COLOR);
            textPaint.setTextSize(dp(8));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - pad, getHeight() - pad - legendHeight, textPaint);
        }
    }

    /** Writes value in the set's text colour and size, centred on x, with its baseline at y. */
    void drawValue(Canvas canvas, int color, float size, float value, float x, float y) {
        textPaint.setColor(color);
        textPaint.setTextSize(dp(size));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(valueFormatter.getFormattedValue(value), x, y, textPaint);
    }

    /**
     * Lays the legend entries out in rows, centred across the view, the last row ending at bottom:
     * one row, or as many as word wrap needs. Draws them when canvas is not null, and returns the
     * height they take.
     */
    private float legend(Canvas canvas, float bottom, float pad) {
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        if (data != null) {
            legendEntries(labels, colors);
        }
        if (labels.isEmpty()) {
            return 0;
        }
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(dp(11));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(8);
        float gap = dp(4);
        float xSpace = dp(legend.getXEntrySpace());
        float ySpace = dp(legend.getYEntrySpace());
        float lineHeight = Math.max(form, textPaint.getFontSpacing());
        float width = getWidth() - 2 * pad;
        List<Integer> rowStarts = new ArrayList<>();
        List<Float> rowWidths = new ArrayList<>();
        float rowWidth = 0;
        rowStarts.add(0);
        for (int i = 0; i < labels.size(); i++) {
            float w = form + gap + textPaint.measureText(labels.get(i));
            if (rowWidth > 0 && legend.isWordWrapEnabled() && rowWidth + xSpace + w > width) {
                rowWidths.add(rowWidth);
                rowStarts.add(i);
                rowWidth = 0;
            }
            rowWidth += (rowWidth > 0 ? xSpace : 0) + w;
        }
        rowWidths.add(rowWidth);
        int rows = rowStarts.size();
        float height = rows * lineHeight + (rows - 1) * ySpace;
        if (canvas != null) {
            float top = bottom - height;
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            for (int r = 0; r < rows; r++) {
                float x = pad + Math.max(0, (width - rowWidths.get(r)) / 2);
                int end = r + 1 < rows ? rowStarts.get(r + 1) : labels.size();
                for (int i = rowStarts.get(r); i < end; i++) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(colors.get(i));
                    canvas.drawRect(x, top + (lineHeight - form) / 2, x + form, top + (lineHeight + form) / 2, paint);
                    canvas.drawText(labels.get(i), x + form + gap, top + lineHeight / 2 - (metrics.ascent + metrics.descent) / 2, textPaint);
                    x += form + gap + textPaint.measureText(labels.get(i)) + xSpace;
                }
                top += lineHeight + ySpace;
            }
        }
        return height + dp(4);
    }
}
