package chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Immutable set of ruler settings, read once from the styled attributes. The derived fields are
 * computed here from the raw ones, so they never change after construction.
 */
public final class RulerAttributes {
    public final int indicatorColor;
    public final int curveHeight;
    public final int indicatorOffset;
    public final int indicatorTriangleHalfWidth;
    public final int indicatorTriangleWidth;
    public final int borderColor;
    public final int borderWidth;
    public final float endValue;
    public final int divisionLineColor;
    public final boolean hasLabel;
    public final String label;
    public final int labelColor;
    public final int labelPadding;
    public final int labelSize;
    public final float majorStep;
    public final float majorSpacing;
    public final int subdivisionLineColor;
    public final int subdivisionLineHeight;
    public final int subdivisionLineOutOfRangeColor;
    public final int subdivisionLineWidth;
    public final int divisionTextColor;
    public final int divisionLineHeight;
    public final int divisionTextOffset;
    public final int divisionTextSize;
    public final int divisionLineWidth;
    public final float initialValue;
    public final float scale;
    public final int orientation;
    public final boolean showCenterLine;
    public final float startValue;
    public final int tickSpacing;
    public final int ticksPerMajor;
    public final int ticksPerUnit;
    public final float unitDistance;
    public final int valueTextColor;
    public final int valueTextSize;
    public final int valueTextMargin;
    public final int indicatorSpace;

    public RulerAttributes(Context context, AttributeSet attrs, int[] res) {
        TypedArray a = context.obtainStyledAttributes(attrs, res, 0, 2132083144);

        orientation = a.getInteger(15, 0);
        curveHeight = a.getDimensionPixelSize(2, 15);
        label = a.getString(25);
        labelSize = a.getDimensionPixelSize(28, 32);
        labelColor = a.getColor(27, Color.BLACK);
        labelPadding = a.getDimensionPixelSize(26, 0);
        // A missing (null) label and an empty label both count as no label, so drawing and layout
        // skip the label line in either case.
        hasLabel = label != null && !label.equals("");

        scale = a.getFloat(23, 1f);
        ticksPerUnit = a.getInteger(24, 2);
        tickSpacing = a.getDimensionPixelSize(21, 20);
        ticksPerMajor = a.getInteger(22, 5);
        subdivisionLineWidth = a.getDimensionPixelSize(20, 4);
        subdivisionLineHeight = a.getDimensionPixelSize(17, 30);
        // Value covered per tick spacing; with the defaults, 1 * 2 = 2.
        unitDistance = scale * ticksPerUnit;
        subdivisionLineColor = a.getColor(18, Color.BLACK);
        subdivisionLineOutOfRangeColor = a.getColor(19, Color.GRAY);

        // Value span between two major ticks, and its width in pixels; with the defaults, 5 * 2 =
        // 10 and 5 * 20 = 100 px.
        majorStep = ticksPerMajor * unitDistance;
        majorSpacing = ticksPerMajor * tickSpacing;

        divisionLineWidth = a.getDimensionPixelSize(6, 6);
        divisionLineHeight = a.getDimensionPixelSize(3, 50);
        divisionTextSize = a.getDimensionPixelOffset(9, 0);
        divisionTextColor = a.getColor(7, 0);
        // Radial distance from the arc inward to the value labels; with the defaults, 0 + 50 = 50.
        divisionTextOffset = a.getDimensionPixelOffset(8, 0) + divisionLineHeight;

        divisionLineColor = a.getColor(4, Color.BLACK);
        a.getColor(5, Color.GRAY);
        indicatorTriangleWidth = a.getDimensionPixelSize(12, 20);
        indicatorOffset = a.getDimensionPixelSize(11, 4);
        indicatorColor = a.getColor(10, Color.RED);
        showCenterLine = a.getBoolean(16, true);
        // Integer division drops an odd pixel, so a width of 21 gives 10.
        indicatorTriangleHalfWidth = indicatorTriangleWidth / 2;

        borderWidth = a.getDimensionPixelSize(1, 6);
        borderColor = a.getColor(0, Color.BLACK);

        initialValue = a.getFloat(29, 50);
        startValue = a.getFloat(14, 0f);
        endValue = a.getFloat(13, 100f);

        valueTextSize = a.getDimensionPixelSize(32, 48);
        valueTextColor = a.getColor(30, Color.BLACK);
        valueTextMargin = a.getDimensionPixelSize(31, 0);

        // With the defaults, 10 + 4 + 0 = 14.
        indicatorSpace = indicatorTriangleHalfWidth + indicatorOffset + valueTextMargin;

        // Every read must happen before this, because the TypedArray may not be used after
        // recycling.
        a.recycle();
    }
}
