// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: a bar chart view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;

public class BarChart extends BarLineChartBase<BarData> {
    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Half a bar always pads each end; the library pads only with setFitBars(true).
     */
    @Override
    float xSpace() {
        return getData().getBarWidth() / 2;
    }

    @Override
    void drawData(Canvas canvas) {
        drawBars(canvas, getData());
    }
}
