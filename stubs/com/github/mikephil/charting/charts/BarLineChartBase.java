// Stand-in for MPAndroidChart (not served): charts keep their data and draw it plainly (bars, lines,
// axes, labels, legend, marker) with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with x and y axes. It shows a window of the x range (setVisibleXRangeMaximum,
 * moveViewToX, dragging), maps values to the content area, and draws grid, labels and legend;
 * subclasses draw the data.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {
    protected int mMaxVisibleCount = 100;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected Paint mGridBackgroundPaint;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    /** The x value at the left edge of the content area. */
    protected float mViewLeftX = Float.NaN;
    protected final RectF mContent = new RectF();
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTouchStartX, mTouchStartY, mTouchLastX;
    private boolean mDragging;

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
    }

    // ---- settings ----

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) { return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight; }

    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }

    // Only stored: the chart in this stub never zooms, and touches only drag the x window or tap
    // to highlight. MPAndroidChart scales the viewport on pinch and double tap.
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    // Both flags are only stored and never read here, so scaling stays off whatever is passed,
    // unlike MPAndroidChart, which zooms along the enabled axes.
    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    // Only stored: a drag in this stub moves the x window and never highlights, while
    // MPAndroidChart, with this on, can highlight the values the finger drags across.
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    // ---- ranges ----

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        calcMinMax();
        clampViewport();
        invalidate();
    }

    @Override
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        float leftMin = Float.MAX_VALUE, leftMax = -Float.MAX_VALUE, rightMin = Float.MAX_VALUE, rightMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getEntryCount() == 0) continue;
            if (set.getAxisDependency() == YAxis.AxisDependency.LEFT) {
                leftMin = Math.min(leftMin, set.getYMin());
                leftMax = Math.max(leftMax, set.getYMax());
            } else {
                rightMin = Math.min(rightMin, set.getYMin());
                rightMax = Math.max(rightMax, set.getYMax());
            }
        }
        // An axis with no data set of its own follows the other one, as in the library.
        if (leftMin == Float.MAX_VALUE) { leftMin = rightMin; leftMax = rightMax; }
        if (rightMin == Float.MAX_VALUE) { rightMin = leftMin; rightMax = leftMax; }
        if (leftMin == Float.MAX_VALUE) { leftMin = 0f; leftMax = 0f; rightMin = 0f; rightMax = 0f; }
        mAxisLeft.calculate(leftMin, leftMax);
        mAxisRight.calculate(rightMin, rightMax);
    }

    /** The widest x range shown at once; the rest is reached by dragging or moveViewToX. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        clampViewport();
        invalidate();
    }

    public float getVisibleXRange() { return Math.min(mVisibleXRangeMaximum, Math.max(mXAxis.mAxisRange, 0f)); }

    /** Puts the left edge of the visible window at xValue (kept inside the data). */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        clampViewport();
        invalidate();
    }

    private void clampViewport() {
        float min = mXAxis.mAxisMinimum, max = mXAxis.mAxisMaximum;
        float range = getVisibleXRange();
        if (Float.isNaN(mViewLeftX)) mViewLeftX = min;
        mViewLeftX = Math.max(min, Math.min(mViewLeftX, max - range));
    }

    public float getLowestVisibleX() { return Float.isNaN(mViewLeftX) ? mXAxis.mAxisMinimum : mViewLeftX; }

    public float getHighestVisibleX() { return getLowestVisibleX() + getVisibleXRange(); }

    // ---- value <-> pixel ----

    protected float xToPixel(float x) {
        float range = getVisibleXRange();
        if (range <= 0f) return mContent.centerX();
        return mContent.left + (x - getLowestVisibleX()) / range * mContent.width();
    }

    protected float yToPixel(float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float range = axis.mAxisRange;
        if (range <= 0f) return mContent.centerY();
        float f = (y - axis.mAxisMinimum) / range;
        if (axis.isInverted()) f = 1f - f;
        return mContent.bottom - f * mContent.height();
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            super.onDraw(canvas);
            return;
        }
        computeContentRect();
        if (mDrawGridBackground) canvas.drawRect(mContent, mGridBackgroundPaint);
        drawGridAndAxes(canvas);
        int save = canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restoreToCount(save);
        drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** Draws the data sets inside the content area. */
    protected abstract void drawData(Canvas c);

    /** Draws value texts above the points or bars. */
    protected abstract void drawValues(Canvas c);

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled() || axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) return 0f;
        mTextPaint.setTextSize(axis.getTextSize());
        ValueFormatter f = axis.getValueFormatter();
        float w = Math.max(mTextPaint.measureText(f.getAxisLabel(axis.mAxisMaximum, axis)),
                mTextPaint.measureText(f.getAxisLabel(axis.mAxisMinimum, axis)));
        return w + axis.getXOffset() * 2;
    }

    protected void computeContentRect() {
        float pad = Utils.convertDpToPixel(10f);
        float left = getPaddingLeft() + Math.max(pad, labelWidth(mAxisLeft));
        float right = getWidth() - getPaddingRight() - Math.max(pad, labelWidth(mAxisRight));
        float top = getPaddingTop() + pad;
        float bottom = getHeight() - getPaddingBottom() - pad;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = mXAxis.getTextSize() + mXAxis.getYOffset() * 2;
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) bottom -= h;
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        if (mLegend.isEnabled() && !mLegend.isDrawInsideEnabled()) {
            float h = Math.max(mLegend.getTextSize(), Utils.convertDpToPixel(mLegend.getFormSize())) + mLegend.getYOffset() * 2;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += h;
            else bottom -= h;
        }
        mContent.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private void drawGridAndAxes(Canvas c) {
        drawYAxis(c, mAxisLeft, true);
        drawYAxis(c, mAxisRight, false);
        drawXAxis(c);
    }

    private void drawYAxis(Canvas c, YAxis axis, boolean left) {
        if (!axis.isEnabled()) return;
        int count = axis.getLabelCount();
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTypeface(axis.getTypeface());
        boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
        mTextPaint.setTextAlign(left == outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? (outside ? mContent.left - axis.getXOffset() : mContent.left + axis.getXOffset())
                : (outside ? mContent.right + axis.getXOffset() : mContent.right - axis.getXOffset());
        ValueFormatter f = axis.getValueFormatter();
        for (int i = 0; i < count; i++) {
            // Labels are always spaced evenly from the axis minimum to the maximum, whatever the
            // granularity or force flag say. MPAndroidChart does this only for a forced label
            // count and otherwise picks rounded intervals.
            float value = axis.mAxisMinimum + axis.mAxisRange * i / (count - 1);
            float y = yToPixel(value, axis.getAxisDependency());
            if (axis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(axis.getGridColor());
                mLinePaint.setStrokeWidth(axis.getGridLineWidth());
                c.drawLine(mContent.left, y, mContent.right, y, mLinePaint);
            }
            if (axis.isDrawLabelsEnabled()) c.drawText(f.getAxisLabel(value, axis), labelX, y + axis.getTextSize() / 3f, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(axis.getAxisLineColor());
            mLinePaint.setStrokeWidth(axis.getAxisLineWidth());
            float x = left ? mContent.left : mContent.right;
            c.drawLine(x, mContent.top, x, mContent.bottom, mLinePaint);
        }
    }

    private void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        float low = getLowestVisibleX(), high = getHighestVisibleX();
        float range = Math.max(high - low, 0f);
        float step = range / Math.max(1, mXAxis.getLabelCount() - 1);
        if (mXAxis.isGranularityEnabled()) step = Math.max(step, mXAxis.getGranularity());
        // The step is only rounded up to a multiple of the granularity, while MPAndroidChart also
        // rounds the label interval to a tidy significant value.
        if (step > 0f && mXAxis.isGranularityEnabled()) step = (float) Math.ceil(step / mXAxis.getGranularity()) * mXAxis.getGranularity();
        mTextPaint.setTextSize(mXAxis.getTextSize());
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTypeface(mXAxis.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        XAxis.XAxisPosition p = mXAxis.getPosition();
        boolean bottom = p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED || p == XAxis.XAxisPosition.BOTTOM_INSIDE;
        boolean top = p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED || p == XAxis.XAxisPosition.TOP_INSIDE;
        ValueFormatter f = mXAxis.getValueFormatter();
        if (step > 0f) {
            float first = (float) Math.ceil(low / step) * step;
            for (float x = first; x <= high + step * 0.001f; x += step) {
                float px = xToPixel(x);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mLinePaint.setColor(mXAxis.getGridColor());
                    mLinePaint.setStrokeWidth(mXAxis.getGridLineWidth());
                    c.drawLine(px, mContent.top, px, mContent.bottom, mLinePaint);
                }
                if (mXAxis.isDrawLabelsEnabled()) {
                    String label = f.getAxisLabel(x, mXAxis);
                    if (bottom) c.drawText(label, px, mContent.bottom + mXAxis.getYOffset() + mXAxis.getTextSize(), mTextPaint);
                    if (top) c.drawText(label, px, mContent.top - mXAxis.getYOffset(), mTextPaint);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(mXAxis.getAxisLineColor());
            mLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            if (bottom) c.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mLinePaint);
            if (top) c.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mLinePaint);
        }
    }

    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled() || mLegend.getForm() == Legend.LegendForm.NONE) return;
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTypeface(mLegend.getTypeface());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = Utils.convertDpToPixel(mLegend.getFormSize());
        float gap = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        float space = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float total = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            total += form + gap + mTextPaint.measureText(String.valueOf(set.getLabel())) + space;
        }
        float x;
        switch (mLegend.getHorizontalAlignment()) {
            case CENTER: x = (getWidth() - total) / 2f; break;
            case RIGHT: x = getWidth() - getPaddingRight() - mLegend.getXOffset() - total; break;
            default: x = getPaddingLeft() + mLegend.getXOffset();
        }
        float lineHeight = Math.max(form, mLegend.getTextSize());
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? getPaddingTop() + mLegend.getYOffset()
                : getHeight() - getPaddingBottom() - mLegend.getYOffset() - lineHeight;
        // One form per data set in a single row, coloured by set.getColor() and never wrapped.
        // MPAndroidChart builds legend entries that can show every colour of a multi-coloured set
        // and can wrap or stack them.
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getColor());
            float cy = y + lineHeight / 2f;
            if (mLegend.getForm() == Legend.LegendForm.CIRCLE) c.drawCircle(x + form / 2f, cy, form / 2f, mRenderPaint);
            else if (mLegend.getForm() == Legend.LegendForm.LINE) c.drawRect(x, cy - 1, x + form, cy + 1, mRenderPaint);
            else if (mLegend.getForm() != Legend.LegendForm.EMPTY) c.drawRect(x, cy - form / 2f, x + form, cy + form / 2f, mRenderPaint);
            x += form + gap;
            String label = String.valueOf(set.getLabel());
            c.drawText(label, x, cy + mLegend.getTextSize() / 3f, mTextPaint);
            x += mTextPaint.measureText(label) + space;
        }
    }

    private void drawMarkers(Canvas c) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            if (e == null || set == null) continue;
            float px = xToPixel(e.getX()), py = yToPixel(e.getY(), set.getAxisDependency());
            if (px < mContent.left - 1 || px > mContent.right + 1) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(c, px, py);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = mTouchLastX = event.getX();
                mTouchStartY = event.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.hypot(event.getX() - mTouchStartX, event.getY() - mTouchStartY) > slop) mDragging = true;
                if (mDragging && mDragEnabled && mContent.width() > 0) {
                    float dx = event.getX() - mTouchLastX;
                    moveViewToX(getLowestVisibleX() - dx / mContent.width() * getVisibleXRange());
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                mTouchLastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDragging && mHighLightPerTapEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    Highlight[] current = mIndicesToHighlight;
                    if (h == null || (current != null && current.length > 0 && h.equalTo(current[0]))) highlightValue(null, true);
                    else highlightValue(h, true);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    /** The entry nearest a touched point (by x, then by distance), if any is drawn near it. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mContent.width() <= 0) return null;
        Highlight best = null;
        double bestDistance = Double.MAX_VALUE;
        float maxDistance = Utils.convertDpToPixel(500f);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isHighlightEnabled()) continue;
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float px = xToPixel(e.getX()), py = yToPixel(e.getY(), set.getAxisDependency());
                double d = Math.abs(px - x) * 1000.0 + Math.abs(py - y);
                if (Math.abs(px - x) <= maxDistance && d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
