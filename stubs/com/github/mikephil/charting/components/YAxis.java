// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: a y axis; a chart has one on each side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /** The axis a data set is scaled against. */
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency side;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
