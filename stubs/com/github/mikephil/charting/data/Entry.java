// Stand-in for MPAndroidChart (com.github.mikephil.charting), which the package registry does not
// serve: one value at one x position.
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** Whatever the caller attached to the entry. */
    public Object getData() {
        return data;
    }
}
