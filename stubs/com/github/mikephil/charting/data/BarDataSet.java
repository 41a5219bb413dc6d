// Stand-in for MPAndroidChart (not served): charts keep their data and draw it plainly (bars, lines,
// axes, labels, legend, marker) with Canvas.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** A bar series. */
public class BarDataSet extends BarLineScatterCandleRadarDataSet<BarEntry> implements IBarDataSet {
    private int mBarShadowColor = Color.rgb(215, 215, 215);
    private int mHighLightAlpha = 120;
    private float mBarBorderWidth = 0f;
    private int mBarBorderColor = Color.BLACK;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
        mHighLightColor = Color.BLACK;
    }

    public void setBarShadowColor(int color) { mBarShadowColor = color; }

    @Override public int getBarShadowColor() { return mBarShadowColor; }

    public void setHighLightAlpha(int alpha) { mHighLightAlpha = alpha; }

    @Override public int getHighLightAlpha() { return mHighLightAlpha; }

    public void setBarBorderWidth(float width) { mBarBorderWidth = width; }

    public float getBarBorderWidth() { return mBarBorderWidth; }

    public void setBarBorderColor(int color) { mBarBorderColor = color; }

    public int getBarBorderColor() { return mBarBorderColor; }
}
