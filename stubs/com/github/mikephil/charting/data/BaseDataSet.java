// Stand-in for MPAndroidChart (not served): charts keep their data and draw it plainly (bars, lines,
// axes, labels, legend, marker) with Canvas.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The styling every data set has: label, colours, value text. */
public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {
    protected List<Integer> mColors;
    protected List<Integer> mValueColors;
    private String mLabel = "DataSet";
    protected YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    protected boolean mHighlightEnabled = true;
    protected ValueFormatter mValueFormatter;
    protected boolean mDrawValues = true;
    protected boolean mDrawIcons = true;
    protected float mValueTextSize = 17f;
    protected boolean mVisible = true;

    public BaseDataSet() {
        mColors = new ArrayList<>();
        mValueColors = new ArrayList<>();
        mColors.add(Color.rgb(140, 234, 255));
        mValueColors.add(Color.BLACK);
    }

    public BaseDataSet(String label) {
        this();
        this.mLabel = label;
    }

    /** Recomputes the minimum and maximum after the entries changed. */
    public void notifyDataSetChanged() { calcMinMax(); }

    @Override public List<Integer> getColors() { return mColors; }

    @Override public int getColor() { return mColors.get(0); }

    @Override public int getColor(int index) { return mColors.get(index % mColors.size()); }

    public void setColor(int color) {
        resetColors();
        mColors.add(color);
    }

    public void resetColors() {
        if (mColors == null) mColors = new ArrayList<>();
        mColors.clear();
    }

    @Override public String getLabel() { return mLabel; }

    @Override public void setHighlightEnabled(boolean enabled) { mHighlightEnabled = enabled; }

    @Override public boolean isHighlightEnabled() { return mHighlightEnabled; }

    @Override public void setValueFormatter(ValueFormatter f) { mValueFormatter = f; }

    @Override public ValueFormatter getValueFormatter() {
        // With no formatter set, this stub builds a new one-decimal DefaultValueFormatter on every
        // call. MPAndroidChart instead returns one shared default formatter from Utils, so
        // repeated calls there give the same instance.
        return mValueFormatter != null ? mValueFormatter : new DefaultValueFormatter(1);
    }

    @Override public void setValueTextColor(int color) {
        mValueColors.clear();
        mValueColors.add(color);
    }

    @Override public int getValueTextColor() { return mValueColors.get(0); }

    @Override public void setValueTextSize(float size) { mValueTextSize = Utils.convertDpToPixel(size); }

    @Override public float getValueTextSize() { return mValueTextSize; }

    @Override public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }

    @Override public void setVisible(boolean visible) { mVisible = visible; }

    @Override public boolean isVisible() { return mVisible; }

    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }

    @Override public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
}
