/*
 * Reads the picker's styled attributes once and keeps them, with a few derived values, in final
 * fields that renderers such as DialRenderer read during layout and drawing. Values come from the
 * XML attributes first, then from the ScaleNumberPicker style, and last from the literal defaults
 * below. Together they describe the tick scale in value units and in pixels, the range limits, the
 * pointer and the text styling.
 */
package chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.talnotec.gym.dumbbellworkout.R;

public final class RulerAttributes {
    public final int indicatorColor;
    /**
     * Sagitta of the arc in pixels; DialRenderer divides by it when fitting the circle, so 0
     * yields an infinite radius.
     */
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
    /**
     * Value span between two labelled major ticks.
     */
    public final float majorStep;
    public final float majorSpacing;
    public final int subdivisionLineColor;
    public final int subdivisionLineHeight;
    public final int subdivisionLineOutOfRangeColor;
    public final int subdivisionLineWidth;
    public final int divisionTextColor;
    public final int divisionLineHeight;
    /**
     * Distance from the arc inward to the division labels, already including the major tick
     * length.
     */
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
        // Attributes set in XML override the default style; the literal fallbacks below apply only
        // when neither sets a value.
        TypedArray a = context.obtainStyledAttributes(attrs, res, 0, R.style.ScaleNumberPicker);

        orientation = a.getInteger(R.styleable.ScaleNumberPicker_snp_orientation, 0);
        // Fallbacks passed to getDimensionPixelSize come back unchanged, so these defaults are raw
        // pixels.
        curveHeight = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_curve_height, 15);
        label = a.getString(R.styleable.ScaleNumberPicker_snp_unit_label);
        labelSize = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_unit_label_text_size, 32);
        labelColor = a.getColor(R.styleable.ScaleNumberPicker_snp_unit_label_text_colour, Color.BLACK);
        labelPadding = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_unit_label_margin, 0);
        // A null or empty label turns the label off, and DialRenderer then neither positions nor
        // draws it.
        hasLabel = label != null && !label.equals("");

        scale = a.getFloat(R.styleable.ScaleNumberPicker_snp_tick_value, 1f);
        ticksPerUnit = a.getInteger(R.styleable.ScaleNumberPicker_snp_ticks_count_per_subdivision, 2);
        tickSpacing = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_subdivision_width, 20);
        ticksPerMajor = a.getInteger(R.styleable.ScaleNumberPicker_snp_subdivisions_count_per_division, 5);
        subdivisionLineWidth = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_subdivision_line_width, 4);
        subdivisionLineHeight = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_subdivision_line_height, 30);
        // Value span of one minor tick: the defaults scale 1 and ticksPerUnit 2 give 2.
        unitDistance = scale * ticksPerUnit;
        subdivisionLineColor = a.getColor(R.styleable.ScaleNumberPicker_snp_subdivision_line_in_range_colour, Color.BLACK);
        subdivisionLineOutOfRangeColor = a.getColor(R.styleable.ScaleNumberPicker_snp_subdivision_line_out_of_range_colour, Color.GRAY);

        // With ticksPerMajor 5 the defaults give a majorStep of 10 and a majorSpacing of 100 px.
        majorStep = ticksPerMajor * unitDistance;
        majorSpacing = ticksPerMajor * tickSpacing;

        divisionLineWidth = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_division_line_width, 6);
        divisionLineHeight = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_division_line_height, 50);
        // getDimensionPixelOffset truncates, while getDimensionPixelSize rounds as the other
        // dimensions do.
        divisionTextSize = a.getDimensionPixelOffset(R.styleable.ScaleNumberPicker_snp_division_text_size, 0);
        divisionTextColor = a.getColor(R.styleable.ScaleNumberPicker_snp_division_text_colour, 0);
        // Adding the major tick height puts the labels past the inner end of the major ticks.
        divisionTextOffset = a.getDimensionPixelOffset(R.styleable.ScaleNumberPicker_snp_division_text_margin, 0) + divisionLineHeight;

        divisionLineColor = a.getColor(R.styleable.ScaleNumberPicker_snp_division_line_in_range_colour, Color.BLACK);
        a.getColor(R.styleable.ScaleNumberPicker_snp_division_line_out_of_range_colour, Color.GRAY);
        indicatorTriangleWidth = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_indicator_triangle_width, 20);
        indicatorOffset = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_indicator_offset, 4);
        indicatorColor = a.getColor(R.styleable.ScaleNumberPicker_snp_indicator_colour, Color.RED);
        showCenterLine = a.getBoolean(R.styleable.ScaleNumberPicker_snp_show_indicator_needle, true);
        // Integer halving drops an odd pixel, e.g. a width of 21 gives 10.
        indicatorTriangleHalfWidth = indicatorTriangleWidth / 2;

        borderWidth = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_border_width, 6);
        borderColor = a.getColor(R.styleable.ScaleNumberPicker_snp_border_colour, Color.BLACK);

        initialValue = a.getFloat(R.styleable.ScaleNumberPicker_snp_value, 50);
        startValue = a.getFloat(R.styleable.ScaleNumberPicker_snp_min_value, 0f);
        endValue = a.getFloat(R.styleable.ScaleNumberPicker_snp_max_value, 100f);

        valueTextSize = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_value_text_size, 48);
        valueTextColor = a.getColor(R.styleable.ScaleNumberPicker_snp_value_text_colour, Color.BLACK);
        valueTextMargin = a.getDimensionPixelSize(R.styleable.ScaleNumberPicker_snp_value_text_margin, 0);

        // Vertical room taken above the text by the pointer triangle, its gap and the value
        // margin.
        indicatorSpace = indicatorTriangleHalfWidth + indicatorOffset + valueTextMargin;

        // The TypedArray returns to its pool here, so every read must come before this call.
        a.recycle();
    }
}
