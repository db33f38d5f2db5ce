// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: the x axis, labelled under the plot.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /** Labels go under the plot, the one place the app puts them. */
    public enum XAxisPosition { BOTTOM }

    private boolean granularityEnabled = true;
    private float labelRotationAngle;
    private boolean centerAxisLabels;

    public void setPosition(XAxisPosition position) {
    }

    /** Off, labels are spread evenly over the range instead of falling on multiples of the granularity. */
    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    /** Degrees, clockwise. */
    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    /** Puts each label half a step to the right, between its grid lines. */
    public void setCenterAxisLabels(boolean enabled) {
        centerAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return centerAxisLabels;
    }
}
