// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: a row of bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
