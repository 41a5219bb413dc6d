// Stand-in for MPAndroidChart (not served): charts keep their data and draw it plainly (bars, lines,
// axes, labels, legend, marker) with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

/** Bars: one per entry, centred on its x, as wide as the data's bar width. */
public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawValueAboveBar = true;
    protected boolean mDrawBarShadow = false;

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void calcMinMax() {
        super.calcMinMax();
        // Half a bar of room at both ends, so the first and last bars are whole.
        float half = mData.getBarWidth() / 2f;
        // MPAndroidChart pads the x range by half a bar only after setFitBars(true), and by
        // default does not pad; this stub always pads and has no setFitBars.
        mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        // Bars grow from zero, so zero stays in range unless the app set a bound.
        if (!mAxisLeft.isAxisMinCustom() && mAxisLeft.mAxisMinimum > 0f) mAxisLeft.calculate(0f, Math.max(0f, mData.getYMax()));
        if (!mAxisRight.isAxisMinCustom() && mAxisRight.mAxisMinimum > 0f) mAxisRight.calculate(0f, Math.max(0f, mData.getYMax()));
    }

    public void setDrawValueAboveBar(boolean enabled) { mDrawValueAboveBar = enabled; }

    public void setDrawBarShadow(boolean enabled) { mDrawBarShadow = enabled; }

    @Override
    protected void drawData(Canvas c) {
        float half = mData.getBarWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible()) continue;
            float base = yToPixel(Math.max(getAxis(set.getAxisDependency()).mAxisMinimum, 0f), set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xToPixel(e.getX() - half), right = xToPixel(e.getX() + half);
                if (mDrawBarShadow) {
                    mRenderPaint.setColor(set.getBarShadowColor());
                    c.drawRect(left, mContent.top, right, mContent.bottom, mRenderPaint);
                }
                float top = yToPixel(e.getY(), set.getAxisDependency());
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(left, Math.min(top, base), right, Math.max(top, base), mRenderPaint);
            }
        }
        if (valuesToHighlight()) {
            for (Highlight h : mIndicesToHighlight) {
                IBarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                BarEntry e = set == null ? null : (BarEntry) mData.getEntryForHighlight(h);
                if (e == null) continue;
                // MPAndroidChart fills a highlighted bar with the set's highlight colour; this
                // stub uses the set's first bar colour instead, at the same highlight alpha.
                mRenderPaint.setColor(set.getColor(0));
                mRenderPaint.setAlpha(set.getHighLightAlpha());
                float base = yToPixel(Math.max(getAxis(set.getAxisDependency()).mAxisMinimum, 0f), set.getAxisDependency());
                float top = yToPixel(e.getY(), set.getAxisDependency());
                c.drawRect(xToPixel(e.getX() - half), Math.min(top, base), xToPixel(e.getX() + half), Math.max(top, base), mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        if (mData.getEntryCount() > mMaxVisibleCount) return;
        float offset = Utils.convertDpToPixel(4.5f);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            mTextPaint.setTextSize(set.getValueTextSize());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                if (x < mContent.left || x > mContent.right) continue;
                float top = yToPixel(e.getY(), set.getAxisDependency());
                float y = mDrawValueAboveBar ? top - offset : top + offset + set.getValueTextSize();
                mTextPaint.setColor(set.getValueTextColor());
                c.drawText(set.getValueFormatter().getBarLabel(e), x, y, mTextPaint);
            }
        }
    }
}
