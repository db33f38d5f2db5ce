// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: the legend, one coloured square and label per entry.
package com.github.mikephil.charting.components;

/**
 * The legend sits below the chart, centred, its entries in a row; these enums hold just those
 * placements, the only ones the app asks for. With word wrap the row breaks where the next entry
 * would not fit; without it, it runs on past the edge.
 */
public class Legend {
    public enum LegendVerticalAlignment { BOTTOM }

    public enum LegendHorizontalAlignment { CENTER }

    public enum LegendOrientation { HORIZONTAL }

    public enum LegendPosition { BELOW_CHART_CENTER }

    private boolean wordWrapEnabled;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;

    public void setWordWrapEnabled(boolean enabled) {
        wordWrapEnabled = enabled;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }

    public void setPosition(LegendPosition position) {
    }

    /** Space between entries of a row, in dp. */
    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    /** Space between rows, in dp. */
    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }
}
