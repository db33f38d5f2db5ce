// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: the one data set of a pie.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;

public class PieData extends ChartData<PieDataSet> {
    public PieData(PieDataSet dataSet) {
        super(new ArrayList<>(Collections.singletonList(dataSet)));
    }

    public PieDataSet getDataSet() {
        return dataSets.get(0);
    }

    /** For every slice's value text, in dp. */
    public void setValueTextSize(float size) {
        getDataSet().setValueTextSize(size);
    }

    /** For every slice's value text. */
    public void setValueTextColor(int color) {
        getDataSet().setValueTextColor(color);
    }
}
