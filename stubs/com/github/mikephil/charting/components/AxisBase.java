// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: what the x and y axes share.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase {
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private float granularity = 1f;
    private boolean drawGridLines = true;
    private ValueFormatter valueFormatter = new ValueFormatter();

    /** Fixes the lower end of the axis; unset, it follows the data. */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** NaN when the data decide. */
    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the upper end of the axis; unset, it follows the data. */
    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** NaN when the data decide. */
    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** The step between labels, at its smallest. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter == null ? new ValueFormatter() : formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
