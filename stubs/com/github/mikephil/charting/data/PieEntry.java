// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: one pie slice, its value and its label.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
