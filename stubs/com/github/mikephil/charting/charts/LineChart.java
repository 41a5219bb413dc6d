// Stand-in for MPAndroidChart (not served): charts keep their data and draw it plainly (bars, lines,
// axes, labels, legend, marker) with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/** Lines: each data set's points joined in x order, with optional circles and fill. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawData(Canvas c) {
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Path line = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX()), y = yToPixel(e.getY(), set.getAxisDependency());
                if (i == 0) {
                    line.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                    Entry prev = set.getEntryForIndex(i - 1);
                    line.lineTo(x, yToPixel(prev.getY(), set.getAxisDependency()));
                    line.lineTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                float bottom = yToPixel(getAxis(set.getAxisDependency()).mAxisMinimum, set.getAxisDependency());
                fill.lineTo(xToPixel(set.getEntryForIndex(set.getEntryCount() - 1).getX()), bottom);
                fill.lineTo(xToPixel(set.getEntryForIndex(0).getX()), bottom);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
                mRenderPaint.setAlpha(255);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getLineWidth());
            mRenderPaint.setColor(set.getColor());
            c.drawPath(line, mRenderPaint);
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float x = xToPixel(e.getX()), y = yToPixel(e.getY(), set.getAxisDependency());
                    mRenderPaint.setColor(set.getCircleColor(i));
                    c.drawCircle(x, y, set.getCircleRadius(), mRenderPaint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mRenderPaint.setColor(set.getCircleHoleColor());
                        c.drawCircle(x, y, set.getCircleHoleRadius(), mRenderPaint);
                    }
                }
            }
        }
        if (valuesToHighlight()) {
            mLinePaint.setColor(Color.rgb(255, 187, 115));
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            for (com.github.mikephil.charting.highlight.Highlight h : mIndicesToHighlight) {
                ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
                Entry e = mData.getEntryForHighlight(h);
                if (set == null || e == null) continue;
                float x = xToPixel(e.getX()), y = yToPixel(e.getY(), set.getAxisDependency());
                c.drawLine(x, mContent.top, x, mContent.bottom, mLinePaint);
                c.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas c) {
        // Values are drawn when the entry count equals the maximum, while MPAndroidChart draws
        // them only when the count is below the maximum times the x scale.
        if (mData.getEntryCount() > mMaxVisibleCount) return;
        for (ILineDataSet set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            mTextPaint.setTextSize(set.getValueTextSize());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setColor(set.getValueTextColor());
            float lift = set.isDrawCirclesEnabled() ? set.getCircleRadius() * 1.75f : Utils.convertDpToPixel(5f);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                if (x < mContent.left || x > mContent.right) continue;
                c.drawText(set.getValueFormatter().getPointLabel(e), x, yToPixel(e.getY(), set.getAxisDependency()) - lift, mTextPaint);
            }
        }
    }
}
