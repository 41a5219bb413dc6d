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
    public final int accentColor;
    public final int arcWidth;
    public final int bandGap;
    public final int bandHalfWidth;
    public final int bandWidth;
    public final int cursorColor;
    public final int cursorMargin;
    public final float endValue;
    public final int gaugeColor;
    public final boolean hasLabel;
    public final String label;
    public final int labelColor;
    public final int labelPadding;
    public final int labelSize;
    public final float majorStep;
    public final float majorSpacing;
    public final int majorTickColor;
    public final int majorTickLength;
    public final int minorTickColor;
    public final int minorTickLength;
    public final int pointerColor;
    public final int pointerLength;
    public final int pointerExtent;
    public final int pointerOffset;
    public final int pointerWidth;
    public final float rotationSpeed;
    public final float scale;
    public final int scaleMode;
    public final boolean showCenterLine;
    public final float startValue;
    public final int tickSpacing;
    public final int ticksPerMajor;
    public final int ticksPerUnit;
    public final float unitDistance;
    public final int indicatorTint;
    public final int indicatorSize;
    public final int indicatorMargin;
    public final int totalBandSpace;

    public RulerAttributes(Context context, AttributeSet attrs, int[] res) {
        TypedArray a = context.obtainStyledAttributes(attrs, res, 0, 2132083144);

        scaleMode = a.getInteger(15, 0);
        arcWidth = a.getDimensionPixelSize(2, 15);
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
        minorTickLength = a.getDimensionPixelSize(20, 4);
        majorTickLength = a.getDimensionPixelSize(17, 30);
        // Value covered per tick spacing; with the defaults, 1 * 2 = 2.
        unitDistance = scale * ticksPerUnit;
        majorTickColor = a.getColor(18, Color.BLACK);
        minorTickColor = a.getColor(19, Color.GRAY);

        // Value span between two major ticks, and its width in pixels; with the defaults, 5 * 2 =
        // 10 and 5 * 20 = 100 px.
        majorStep = ticksPerMajor * unitDistance;
        majorSpacing = ticksPerMajor * tickSpacing;

        pointerWidth = a.getDimensionPixelSize(6, 6);
        pointerLength = a.getDimensionPixelSize(3, 50);
        pointerOffset = a.getDimensionPixelOffset(9, 0);
        pointerColor = a.getColor(7, 0);
        // Radial distance from the arc inward to the value labels; with the defaults, 0 + 50 = 50.
        pointerExtent = a.getDimensionPixelOffset(8, 0) + pointerLength;

        gaugeColor = a.getColor(4, Color.BLACK);
        a.getColor(5, Color.GRAY);
        bandWidth = a.getDimensionPixelSize(12, 20);
        bandGap = a.getDimensionPixelSize(11, 4);
        accentColor = a.getColor(10, Color.RED);
        showCenterLine = a.getBoolean(16, true);
        // Integer division drops an odd pixel, so a width of 21 gives 10.
        bandHalfWidth = bandWidth / 2;

        cursorMargin = a.getDimensionPixelSize(1, 6);
        cursorColor = a.getColor(0, Color.BLACK);

        rotationSpeed = a.getFloat(29, 50);
        startValue = a.getFloat(14, 0f);
        endValue = a.getFloat(13, 100f);

        indicatorSize = a.getDimensionPixelSize(32, 48);
        indicatorTint = a.getColor(30, Color.BLACK);
        indicatorMargin = a.getDimensionPixelSize(31, 0);

        // With the defaults, 10 + 4 + 0 = 14.
        totalBandSpace = bandHalfWidth + bandGap + indicatorMargin;

        // Every read must happen before this, because the TypedArray may not be used after
        // recycling.
        a.recycle();
    }
}
