// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: turns axis and entry values into text; by default the number itself.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return new DecimalFormat("#,##0.##").format(value);
    }
}
