// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: the data sets a chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    final List<T> dataSets;

    ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** The largest x of all entries; 0 when there are none. */
    public float getXMax() {
        float max = Float.NEGATIVE_INFINITY;
        for (T set : dataSets) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max == Float.NEGATIVE_INFINITY ? 0f : max;
    }

    /** The smallest x of all entries; 0 when there are none. */
    public float getXMin() {
        float min = Float.POSITIVE_INFINITY;
        for (T set : dataSets) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getX());
            }
        }
        return min == Float.POSITIVE_INFINITY ? 0f : min;
    }

    /** {smallest, largest} finite y of the sets scaled on that axis; null when there is none. */
    public float[] getYRange(YAxis.AxisDependency axis) {
        float min = Float.POSITIVE_INFINITY;
        float max = Float.NEGATIVE_INFINITY;
        for (T set : dataSets) {
            if (set.getAxisDependency() != axis) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                if (!Float.isNaN(e.getY()) && !Float.isInfinite(e.getY())) {
                    min = Math.min(min, e.getY());
                    max = Math.max(max, e.getY());
                }
            }
        }
        return min > max ? null : new float[]{min, max};
    }
}
