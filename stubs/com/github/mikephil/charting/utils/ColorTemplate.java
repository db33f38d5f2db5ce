// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: a ready set of colours.
package com.github.mikephil.charting.utils;

public final class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            0xFF1E88E5, 0xFFE53935, 0xFF43A047, 0xFFFB8C00, 0xFF8E24AA, 0xFF00ACC1
    };

    private ColorTemplate() {
    }
}
