// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: a view of bars and lines together.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {
    /** The kinds of data, in the order they are drawn: a later one is drawn over an earlier one. */
    public enum DrawOrder { BAR, LINE }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
    }

    @Override
    float xSpace() {
        return getData().getBarData() == null ? 0 : getData().getBarData().getBarWidth() / 2;
    }

    @Override
    void drawData(Canvas canvas) {
        for (DrawOrder kind : drawOrder) {
            if (kind == DrawOrder.BAR && getData().getBarData() != null) {
                drawBars(canvas, getData().getBarData());
            } else if (kind == DrawOrder.LINE && getData().getLineData() != null) {
                drawLines(canvas, getData().getLineData());
            }
        }
    }
}
