// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: the lines of a chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData extends ChartData<ILineDataSet> {
    public LineData() {
        super(new ArrayList<ILineDataSet>());
    }

    public LineData(List<ILineDataSet> dataSets) {
        super(new ArrayList<>(dataSets));
    }

    public void addDataSet(ILineDataSet dataSet) {
        dataSets.add(dataSet);
    }
}
