// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: what a chart reads from a line's data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
    /** In dp. */
    float getLineWidth();

    boolean isDrawCirclesEnabled();
}
