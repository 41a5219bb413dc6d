/*
 * Base for ruler renderers. It builds the paints and text metrics from a RulerAttributes object
 * once, at construction, and holds the size, paddings and currentValue that a subclass's layout()
 * and draw() work with. It also provides helpers that draw lines, the outline, the marker and
 * labels, and it formats values. The measure methods give a default size from the measured text.
 * Text metrics and paints are fixed at construction, so later changes to config do not reach them.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;

import java.text.DecimalFormat;

public abstract class ChartRenderer {
    public final RulerAttributes config;
    /**
     * boldGridPaint shares the out-of-range color with axisLinePaint; the first strokes
     * subdivisions, the second major ticks.
     */
    public final Paint fillPaint, gridPaint, boldGridPaint;
    public final Paint tickPaint, axisLinePaint;
    public final Paint areaPaint, highlightPaint;
    public final TextPaint valueTextPaint, divisionTextPaint, unitLabelPaint;

    /**
     * Paddings around the content; layout may enlarge them to center the content
     * when more space is available than measured.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight, paddingBottom;
    /**
     * Measured once in the constructor from text bounds; the value and tick-label sizes come from
     * the same sample string.
     */
    public final int valueTextHeight, valueTextWidth, unitLabelHeight, unitLabelDescent, divisionTextHeight;
    public final int unitLabelWidth, divisionTextWidth;
    public int width = 0, height = 0;
    /**
     * Value the ruler centers on. It starts at initialValue and is read on every draw.
     */
    public float currentValue;
    /**
     * Shared by drawQuad and drawMarker; each resets it first, so the two must not run at the same
     * time.
     */
    public final Path path;
    /**
     * When true, formatLabel rounds to a multiple of scale before formatting.
     */
    public boolean roundValues = true;
    /**
     * At least one integer digit and at most two decimals, with no trailing zeros; the decimal
     * separator follows the default locale.
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("0.##");
    public ChartRenderer(RulerAttributes config) {
        this.config = config;
        currentValue = config.initialValue;

        path = new Path();
        // tick values
        divisionTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        divisionTextPaint.setColor(config.divisionTextColor);
        divisionTextPaint.setTextSize(config.divisionTextSize);
        // current value
        valueTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        valueTextPaint.setColor(config.valueTextColor);
        valueTextPaint.setTextSize(config.valueTextSize);
        // label
        unitLabelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        unitLabelPaint.setColor(config.labelColor);
        unitLabelPaint.setTextSize(config.labelSize);
        unitLabelPaint.setTextAlign(Paint.Align.CENTER);
        // gridline markers
        gridPaint = createPaint(Paint.Style.STROKE, config.subdivisionLineColor, config.subdivisionLineWidth);
        boldGridPaint = createPaint(Paint.Style.STROKE, config.subdivisionLineOutOfRangeColor, config.subdivisionLineWidth);
        // ticks on a gauge ruler
        tickPaint = createPaint(Paint.Style.STROKE, config.divisionLineColor, config.divisionLineWidth);
        axisLinePaint = createPaint(Paint.Style.STROKE, config.subdivisionLineOutOfRangeColor, config.divisionLineWidth);
        // ruler outline
        areaPaint = createPaint(Paint.Style.STROKE, config.borderColor, config.borderWidth);
        // center axis indicator
        fillPaint = createPaint(Paint.Style.FILL, config.indicatorColor, 0);
        highlightPaint = createPaint(Paint.Style.STROKE, config.indicatorColor, config.subdivisionLineWidth);

        // text bounds
        Rect rect = new Rect();
        // The sample is the value one scale step beyond endValue, formatted like a tick label; its
        // bounds size both the value text and the tick labels.
        String sampleLabel = formatValue(config.endValue + config.scale);
        // valueTextHeight and valueTextWidth measure the current-value paint. divisionTextHeight and divisionTextWidth,
        // below, measure the tick-label paint.
        valueTextPaint.getTextBounds(sampleLabel, 0, sampleLabel.length(), rect);
        valueTextHeight = rect.height();
        valueTextWidth = rect.width();
        if (config.hasLabel) {
            unitLabelPaint.getTextBounds(config.label, 0, config.label.length(), rect);
            unitLabelHeight = rect.height();
            unitLabelWidth = rect.width();
            // FontMetrics.bottom is the largest distance below the baseline, truncated to int.
            unitLabelDescent = (int) unitLabelPaint.getFontMetrics().bottom;
        } else {
            unitLabelHeight = 0;
            unitLabelWidth = 0;
            unitLabelDescent = 0;
        }
        divisionTextPaint.getTextBounds(sampleLabel, 0, sampleLabel.length(), rect);
        divisionTextHeight = rect.height();
        divisionTextWidth = rect.width();
    }

    /**
     * strokeWidth applies only to STROKE paints, so the 0 passed for fillPaint has no effect.
     */
    public static Paint createPaint(Paint.Style style, int color, int strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        paint.setColor(color);
        if (style == Paint.Style.STROKE) {
            paint.setStrokeWidth(strokeWidth);
        }
        return paint;
    }

    /**
     * Rows stacked top to bottom. Example: paddings 8 and 8, value text 30, indicator space 10,
     * offset 6 and tick labels 20 give 82; a 20 px label with padding 4 makes it 106.
     */
    public int measureHeight() {
        int requested = paddingTop + valueTextHeight + config.indicatorSpace + config.divisionTextOffset + divisionTextHeight + paddingBottom;
        if (config.hasLabel) {
            requested += unitLabelHeight + config.labelPadding;
        }
        return requested;
    }

    /**
     * Columns side by side. With a label, the value column widens to the wider of value and label
     * text, so value 40 with label 60 adds 20.
     */
    public int measureWidth() {
        int requested = paddingLeft + valueTextWidth + config.indicatorSpace + config.borderWidth + config.divisionTextOffset + divisionTextWidth + paddingRight;
        if (config.hasLabel) {
            requested = requested - valueTextWidth + Math.max(valueTextWidth, unitLabelWidth);
        }
        return requested;
    }

    public abstract void layout();

    public abstract void draw(Canvas canvas);
    public final void drawLabel(Canvas canvas, Point next, String label) {
        canvas.drawText(label, next.x, next.y, divisionTextPaint); // tick value
    }
    public final void drawTickLine(Canvas canvas, Point lineStart, Point lineEnd) {
        canvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, tickPaint);
    }
    public final void drawGridLine(Canvas canvas, Point lineStart, Point lineEnd) {
        canvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, gridPaint);
    }

    /**
     * Strokes the path p1→p2→p3→p4 with areaPaint; it is not closed, so p4 is never joined back to
     * p1.
     */
    public final void drawQuad(Canvas canvas, Point p1, Point p2, Point p3, Point p4) {
        path.reset();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p4.x, p4.y);
        canvas.drawPath(path, areaPaint);
    }

    /**
     * Draws a little polygon (arrow) that marks the current gauge value.
     */
    public final void drawMarker(Canvas canvas, Point p1, Point p2, Point p3, Point p4) {
        // Fills the closed triangle p1, p2, p3, then strokes p3 to p4 in the indicator color.
        path.reset();
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawLine(p3.x, p3.y, p4.x, p4.y, highlightPaint);
    }

    public final void drawAxisLine(Canvas canvas, Point lineStart, Point lineEnd) {
        canvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, axisLinePaint);
    }

    public final void drawBoldLine(Canvas canvas, Point lineStart, Point lineEnd) {
        canvas.drawLine(lineStart.x, lineStart.y, lineEnd.x, lineEnd.y, boldGridPaint);
    }


    /**
     * Uses the shared decimalFormat; DecimalFormat is not synchronized, so calls belong on one
     * thread.
     */
    public final String formatValue(float value) {
        return decimalFormat.format(value);
    }


    /**
     * Rounds to the nearest multiple of scale. Example: 23.7 with scale 5 gives round(4.74) = 5,
     * then 25, printed "25". With scale 0.5, 2.3 gives round(4.6) × 0.5 = 2.5, printed "2.5" by
     * decimalFormat.
     */
    public final String formatLabel(float value) {
        String label;
        if (roundValues) {
            float scale = config.scale;
            float roundedValue = Math.round(value / scale);
            roundedValue *= scale;
            // A whole scale gives whole multiples, so the int cast drops only a zero fraction.
            if (scale % 1f == 0) {
                label = String.valueOf((int) roundedValue);
            } else {
                label = formatValue(roundedValue);
            }
        } else {
            // no rounding: format according to decimalFormat
            label = formatValue(value);
        }
        return label;
    }

}
