// Stand-in for MPAndroidChart (not served): charts keep their data and draw it plainly (bars, lines,
// axes, labels, legend, marker) with Canvas.
package com.github.mikephil.charting.data;

/** A value (y), with optional data. */
public abstract class BaseEntry {
    private float y;
    private Object data;

    public BaseEntry(float y) { this.y = y; }

    public BaseEntry(float y, Object data) {
        this.y = y;
        this.data = data;
    }

    public float getY() { return y; }

    public Object getData() { return data; }
}
