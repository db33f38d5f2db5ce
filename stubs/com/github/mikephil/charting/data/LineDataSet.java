// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: one line through its entries, drawn in one colour.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private float lineWidth = 1f;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setColor(int color) {
        colors.clear();
        colors.add(color);
    }

    /** In dp. */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /** Whether each entry gets a dot on the line. */
    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /**
     * The opacity (0-255) of the area under the line. That area is filled only when asked, which the
     * app never does, so this changes nothing drawn.
     */
    public void setFillAlpha(int alpha) {
    }
}
