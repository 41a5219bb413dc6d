/*
 * Lays out and draws a ruler-style gauge axis in one of three orientations chosen by variant: 0 is
 * horizontal, 1 is vertical with ticks and labels to the left, and any other value is vertical
 * with them to the right. layout() must run before draw(), because it sets originX/originY, the
 * text anchor points and the minBound/maxBound pixel range that draw() reads. draw() finds the
 * major tick nearest currentValue relative to the origin, walks outward in both directions drawing
 * ticks, subdivisions and tick labels up to the bounds, then adds the outline and the value
 * marker. The Point fields are reused for every drawing call instead of allocating new points.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public final class AxisRenderer extends ChartRenderer {
    /**
     * Selects the orientation. layout(), draw() and the constructor treat 0 and 1 specially and
     * send every other value to the right-pointing vertical branch; measureWidth() matches only 0
     * and measureHeight() only 1 and 2.
     */
    public final int variant;
    /**
     * Same object the superclass holds as config.
     */
    public final RulerAttributes settings;
    /**
     * Scratch points overwritten before each drawing call: lineStart/lineEnd carry tick ends and
     * label anchors, and all four carry the outline and marker corners.
     */
    public final Point lineStart = new Point();
    public final Point lineEnd = new Point();
    public final Point polyStart = new Point();
    public final Point polyEnd = new Point();
    /**
     * Set by layout(); valueTextPaint is centered, so x is the text's center and y its baseline.
     */
    public final Point valueTextPoint = new Point();
    /**
     * Set by layout() only when there is a label; the superclass centers unitLabelPaint, so x is
     * the center and y the baseline.
     */
    public final Point unitLabelPoint = new Point();
    /**
     * Pixel range the tick loops stay strictly inside: x in the horizontal variant, y in the
     * vertical ones.
     */
    public int minBound, maxBound;
    /**
     * Point on the axis where the current value sits; tick positions are offsets from it and the
     * marker points at it.
     */
    public int originX, originY;

    public AxisRenderer(RulerAttributes config, int variant) {
        super(config);
        this.variant = variant;
        this.settings = config;

        // Value text is centered on its anchor in every orientation, while tick-label alignment
        // depends on which side of the axis the labels lie.
        valueTextPaint.setTextAlign(Paint.Align.CENTER);
        switch (variant) {
            case 0:
                // horizontal
                divisionTextPaint.setTextAlign(Paint.Align.CENTER);
                break;
            case 1:
                // vertical, ticks pointing left
                divisionTextPaint.setTextAlign(Paint.Align.RIGHT);
                break;
            default:
                // vertical, ticks pointing right
                divisionTextPaint.setTextAlign(Paint.Align.LEFT);
                break;
        }
    }


    /**
     * Derives the origin, text anchors and tick bounds from the current size and paddings. When
     * there is surplus space it rewrites height or width and enlarges the paddings, so a later
     * call starts from those changed values.
     */
    @Override
    public final void layout() {
        int excess;
        int requested;
        switch (variant) {
            case 0:
                // horizontal
                excess = height - paddingTop - paddingBottom;
                requested = measureHeight();
                // Example: height 200 with paddings 10 and 10 gives excess 180; if requested is
                // 100, height becomes 100 and each padding grows by 40, to 50. An odd difference
                // loses one pixel to integer division.
                if (excess > requested) {
                    // more room than needed: center the content vertically
                    height = requested;
                    paddingTop = paddingTop + (excess - requested) / 2;
                    paddingBottom += (excess - requested) / 2;
                }
                // The current value sits at the middle of the content width, and the scale is
                // offset around it.
                originX = paddingLeft + width / 2;
                // The axis sits below the current-value text and the indicator space, and also below
                // the label and its padding when there is one.
                originY = paddingTop + valueTextHeight + settings.indicatorSpace + (settings.hasLabel ? unitLabelHeight + settings.labelPadding : 0);
                // text location: current value
                valueTextPoint.set(originX, paddingTop + valueTextHeight);
                if (settings.hasLabel) {
                    // text location: label, below the current value
                    int unitLabelBaseline = paddingTop + valueTextHeight + settings.valueTextMargin + unitLabelHeight;
                    unitLabelPoint.set(originX, unitLabelBaseline);
                }
                // Keeps the leftmost tick at least half a division stroke from x=0. A stroke of
                // divisionLineWidth is centered on its x, so this stops it being clipped.
                minBound = Math.max(paddingLeft, settings.divisionLineWidth / 2);
                // Ticks are drawn only while strictly below maxBound, so x = paddingLeft + width
                // itself stays empty.
                maxBound = paddingLeft + width;
                break;
            case 1:
                // vertical, ticks pointing left
                excess = width - paddingLeft - paddingRight;
                requested = measureWidth();
                // Same surplus check as the horizontal case, along the width: each padding grows
                // by half of excess minus requested, and width takes the value of excess.
                if (excess > requested) {
                    // we're bigger than expected
                    width = excess;
                    paddingLeft = paddingLeft + (excess - requested) / 2;
                    paddingRight += (excess - requested) / 2;
                }
                // Leaves a column as wide as the measured tick-label width plus
                // divisionTextOffset; right-aligned labels end at originX - divisionTextOffset, so
                // they fill that column.
                originX = paddingLeft + divisionTextWidth + settings.divisionTextOffset;
                originY = paddingTop + height / 2;
                // The value and label texts share one centered column. Its center lies this far
                // from the axis: indicator space plus half the wider text. For example, with indicator space
                // 10, value width 40 and label width 60, the offset is 40.
                int axisOffset = settings.indicatorSpace + Math.max(valueTextWidth, unitLabelWidth) / 2;
                // text location: current value
                valueTextPoint.set(originX + axisOffset, originY + valueTextHeight / 2);
                if (settings.hasLabel) {
                    // text location: label, below the current value
                    int toUnitLabel = settings.labelPadding + unitLabelHeight - unitLabelDescent;
                    int halfValueText = valueTextHeight / 2;
                    unitLabelPoint.set(originX + axisOffset, originY + toUnitLabel + halfValueText);
                }
                // Inset by half of borderWidth, the stroke width of the outline paint, so the
                // stroked ends of the outline stay inside the view.
                minBound = paddingTop + settings.borderWidth / 2;
                // Same inset at the bottom, so ticks stay strictly between these two y values.
                maxBound = paddingTop + height - settings.borderWidth / 2;
                break;
            default:
                // vertical, ticks pointing right
                excess = width - paddingLeft - paddingRight;
                requested = measureWidth();
                if (excess > requested) {
                    width = excess;
                    paddingLeft = paddingLeft + (excess - requested) / 2;
                    paddingRight += (excess - requested) / 2;
                }
                // Tick labels go on the right here, so the axis is placed after room for the value
                // and label column and the indicator space instead.
                originX = paddingLeft + Math.max(valueTextWidth, unitLabelWidth) + settings.indicatorSpace;
                originY = paddingTop + height / 2;
                // Same offset as variant 1, but subtracted below, because the value column lies
                // left of the axis here.
                axisOffset = settings.indicatorSpace + Math.max(valueTextWidth, unitLabelWidth) / 2;
                // text location: current value
                valueTextPoint.set(originX - axisOffset, originY + valueTextHeight / 2);
                if (settings.hasLabel) {
                    // text location: label, below the current value
                    int toUnitLabel = settings.labelPadding + unitLabelHeight - unitLabelDescent;
                    int halfValueText = valueTextHeight / 2;
                    unitLabelPoint.set(originX - axisOffset, originY + toUnitLabel + halfValueText);
                }
                // Same vertical bounds as variant 1.
                minBound = paddingTop + settings.borderWidth / 2;
                maxBound = paddingTop + height - settings.borderWidth / 2;
                break;
        }
    }

    /**
     * Draws in a fixed order: the value and label text first, then, per variant, the ticks on each
     * side of the origin, then the outline, and last the marker so it paints over the ticks.
     * currentValue may change between calls without a new layout(), since only it moves the ticks.
     */
    @Override
    public final void draw(Canvas canvas) {
        int pos, endPos;
        float startPos;
        float alpha;
        final String displayLabel;
        // formatLabel may round, so the shown value can differ from currentValue, which the tick
        // positions use unrounded.
        displayLabel = formatLabel(currentValue);
        // Pixel offset of currentValue past its major step: the remainder within a major step, in
        // units of unitDistance, times tickSpacing pixels per unit. Example: currentValue 23,
        // majorStep 10, unitDistance 1 and tickSpacing 8 give 3 × 8 = 24. Java's float % keeps the
        // sign of currentValue, so for negative values the step lies toward zero.
        alpha = (currentValue % settings.majorStep / settings.unitDistance) * settings.tickSpacing;
        canvas.drawText(displayLabel, valueTextPoint.x, valueTextPoint.y, valueTextPaint); // value indicator
        if (settings.hasLabel) {
            canvas.drawText(settings.label, unitLabelPoint.x, unitLabelPoint.y, unitLabelPaint); // label indicator
        }
        switch (variant) {
            case 0:
                // horizontal
                // ticks towards the start of the ruler
                endPos = originX - (int) alpha;
                // Value of that major tick, 20 in the example; the loop lowers it by majorStep
                // each time pos moves left by majorSpacing.
                startPos = currentValue - currentValue % settings.majorStep;
                pos = endPos;
                // Walks left one major step per pass; a tick exactly at minBound is not drawn.
                while (pos > minBound) {
                    lineStart.set(pos, originY);
                    lineEnd.set(pos, originY + settings.divisionLineHeight);
                    // Major ticks for values below startValue use axisLinePaint, which has the
                    // out-of-range color, instead of tickPaint.
                    if (startPos < settings.startValue) {
                        drawAxisLine(canvas, lineStart, lineEnd);
                    } else {
                        drawTickLine(canvas, lineStart, lineEnd);
                    }
                    int subpos = pos - settings.tickSpacing;
                    // Subdivisions fill the gap back toward the previous major tick. They stop
                    // before pos - majorSpacing, where the next pass draws a major tick, or at
                    // minBound, whichever is nearer to pos.
                    while (subpos > Math.max(pos - settings.majorSpacing, minBound)) {
                        lineStart.set(subpos, originY);
                        lineEnd.set(subpos, originY + settings.subdivisionLineHeight);
                        // Colored by the major tick to their right: gridPaint when its value is
                        // above startValue, otherwise the out-of-range boldGridPaint.
                        if (startPos > settings.startValue) {
                            drawGridLine(canvas, lineStart, lineEnd);
                        } else {
                            drawBoldLine(canvas, lineStart, lineEnd);
                        }
                        subpos -= settings.tickSpacing;
                    }

                    // Baseline divisionTextOffset below the axis line; labels for values below
                    // startValue are left out.
                    lineStart.set(pos, originY + settings.divisionTextOffset);
                    if (startPos >= settings.startValue) {
                        drawLabel(canvas, lineStart, formatValue(startPos));
                    }
                    startPos -= settings.majorStep;
                    pos -= settings.majorSpacing;
                }
                // ticks towards the end of the ruler
                pos = endPos;
                // Restarts from the same major tick and value and walks right, so the tick at
                // endPos is drawn by both passes.
                startPos = currentValue - currentValue % settings.majorStep;
                while (pos < maxBound) {
                    lineStart.set(pos, originY);
                    lineEnd.set(pos, originY + settings.divisionLineHeight);
                    // Mirror of the left pass: values above endValue use the out-of-range paints,
                    // and labels are drawn only up to endValue.
                    if (startPos > settings.endValue) {
                        drawAxisLine(canvas, lineStart, lineEnd);
                    } else {
                        drawTickLine(canvas, lineStart, lineEnd);
                    }
                    int subpos = pos + settings.tickSpacing;
                    while (subpos < Math.min(pos + settings.majorSpacing, maxBound)) {
                        lineStart.set(subpos, originY);
                        lineEnd.set(subpos, originY + settings.subdivisionLineHeight);
                        if (startPos < settings.endValue) {
                            drawGridLine(canvas, lineStart, lineEnd);
                        } else {
                            drawBoldLine(canvas, lineStart, lineEnd);
                        }
                        subpos += settings.tickSpacing;
                    }

                    lineStart.set(pos, originY + settings.divisionTextOffset);
                    if (startPos <= settings.endValue) {
                        drawLabel(canvas, lineStart, formatValue(startPos));
                    }
                    startPos += settings.majorStep;
                    pos += settings.majorSpacing;
                }

                // draw ruler border
                lineStart.set(minBound, originY + settings.divisionLineHeight);
                lineEnd.set(minBound, originY);
                polyStart.set(maxBound, originY);
                polyEnd.set(maxBound, originY + settings.divisionLineHeight);
                drawQuad(canvas, lineStart, lineEnd, polyStart, polyEnd);

                // draw value indicator
                pos = originX;
                endPos = originY;

                // marker: triangle above the origin, with a line across the ticks
                int halfBase = settings.indicatorTriangleWidth / 2;
                int markerTip = endPos - settings.indicatorOffset;
                int markerBase = markerTip - settings.indicatorTriangleHalfWidth;
                int stemEnd = endPos + settings.divisionLineHeight;
                lineStart.set(pos - halfBase, markerBase);
                lineEnd.set(pos + halfBase, markerBase);
                polyStart.set(pos, markerTip);
                polyEnd.set(pos, stemEnd);
                drawMarker(canvas, lineStart, lineEnd, polyStart, polyEnd);
                break;
            case 1:
                // vertical, ticks pointing left
                // ticks above the origin
                alpha = (currentValue % settings.majorStep / settings.unitDistance) * settings.tickSpacing;
                // Values grow upward here, so the major tick for the current value lies alpha
                // pixels below originY.
                endPos = originY + (int) alpha;
                startPos = currentValue - currentValue % settings.majorStep;
                pos = endPos;
                // Moving up the screen raises the value, so this pass tests against endValue.
                while (pos > minBound) {
                    lineStart.set(originX, pos);
                    lineEnd.set(originX - settings.divisionLineHeight, pos);
                    if (startPos > settings.endValue) {
                        drawAxisLine(canvas, lineStart, lineEnd);
                    } else {
                        drawTickLine(canvas, lineStart, lineEnd);
                    }
                    int subpos = pos - settings.tickSpacing;
                    while (subpos > Math.max(pos - settings.majorSpacing, minBound)) {
                        lineStart.set(originX, subpos);
                        lineEnd.set(originX - settings.subdivisionLineHeight, subpos);
                        // gridPaint while the major tick below them is under endValue, otherwise
                        // the out-of-range boldGridPaint.
                        if (startPos < settings.endValue) {
                            drawGridLine(canvas, lineStart, lineEnd);
                        } else {
                            drawBoldLine(canvas, lineStart, lineEnd);
                        }
                        subpos -= settings.tickSpacing;
                    }

                    // The label is placed divisionTextOffset left of the axis. Half the tick-label
                    // height is added so its baseline roughly centers the text on the tick.
                    lineStart.set(originX - settings.divisionTextOffset, pos + divisionTextHeight / 2);
                    if (startPos <= settings.endValue) {
                        drawLabel(canvas, lineStart, formatValue(startPos));
                    }
                    // Going up by majorSpacing pixels raises the value by one majorStep.
                    startPos += settings.majorStep;
                    pos -= settings.majorSpacing;
                }
                // ticks below the origin
                pos = endPos;
                startPos = currentValue - currentValue % settings.majorStep;
                // Walks down with decreasing values, so the tests here use startValue.
                while (pos < maxBound) {
                    lineStart.set(originX, pos);
                    lineEnd.set(originX - settings.divisionLineHeight, pos);
                    if (startPos < settings.startValue) {
                        drawAxisLine(canvas, lineStart, lineEnd);
                    } else {
                        drawTickLine(canvas, lineStart, lineEnd);
                    }
                    int subpos = pos + settings.tickSpacing;
                    while (subpos < Math.min(pos + settings.majorSpacing, maxBound)) {
                        lineStart.set(originX, subpos);
                        lineEnd.set(originX - settings.subdivisionLineHeight, subpos);
                        if (startPos > settings.startValue) {
                            drawGridLine(canvas, lineStart, lineEnd);
                        } else {
                            drawBoldLine(canvas, lineStart, lineEnd);
                        }
                        subpos += settings.tickSpacing;
                    }

                    lineStart.set(originX - settings.divisionTextOffset, pos + divisionTextHeight / 2);
                    if (startPos >= settings.startValue) {
                        drawLabel(canvas, lineStart, formatValue(startPos));
                    }
                    startPos -= settings.majorStep;
                    pos += settings.majorSpacing;
                }

                // draw ruler border
                lineStart.set(originX - settings.divisionLineHeight, minBound);
                lineEnd.set(originX, minBound);
                polyStart.set(originX, maxBound);
                polyEnd.set(originX - settings.divisionLineHeight, maxBound);
                drawQuad(canvas, lineStart, lineEnd, polyStart, polyEnd);

                // draw value indicator
                // marker: triangle right of the origin, with a line across the ticks
                pos = originX;
                endPos = originY;
                halfBase = settings.indicatorTriangleWidth / 2;
                // The triangle's tip is indicatorOffset right of the axis, and its base lies further
                // right. The highlight runs from the tip leftward across the ticks, to
                // divisionLineHeight past the axis.
                markerTip = pos + settings.indicatorOffset;
                markerBase = markerTip + settings.indicatorTriangleHalfWidth;
                lineStart.set(markerBase, endPos - halfBase);
                lineEnd.set(markerBase, endPos + halfBase);
                polyStart.set(markerTip, endPos);
                // The highlight ends divisionLineHeight left of the axis, covering the full length
                // of the major ticks.
                polyEnd.set(pos - settings.divisionLineHeight, endPos);
                drawMarker(canvas, lineStart, lineEnd, polyStart, polyEnd);
                break;
            default:
                // vertical, ticks pointing right
                // ticks above the origin
                alpha = (currentValue % settings.majorStep / settings.unitDistance) * settings.tickSpacing;
                endPos = originY + (int) alpha;
                startPos = currentValue - currentValue % settings.majorStep;
                pos = endPos;
                while (pos > minBound) {
                    lineStart.set(originX, pos);
                    // Ticks extend to the right here, toward the left-aligned labels.
                    lineEnd.set(originX + settings.divisionLineHeight, pos);
                    if (startPos > settings.endValue) {
                        drawAxisLine(canvas, lineStart, lineEnd);
                    } else {
                        drawTickLine(canvas, lineStart, lineEnd);
                    }
                    int subpos = pos - settings.tickSpacing;
                    while (subpos > Math.max(pos - settings.majorSpacing, minBound)) {
                        lineStart.set(originX, subpos);
                        lineEnd.set(originX + settings.subdivisionLineHeight, subpos);
                        if (startPos < settings.endValue) {
                            drawGridLine(canvas, lineStart, lineEnd);
                        } else {
                            drawBoldLine(canvas, lineStart, lineEnd);
                        }
                        subpos -= settings.tickSpacing;
                    }
                    final String label2;
                    label2 = formatValue(startPos);

                    // Anchor divisionTextOffset right of the axis, where left-aligned labels
                    // start.
                    lineStart.set(originX + settings.divisionTextOffset, pos + divisionTextHeight / 2);
                    if (startPos <= settings.endValue) {
                        drawLabel(canvas, lineStart, label2);
                    }
                    startPos += settings.majorStep;
                    pos -= settings.majorSpacing;
                }
                // ticks below the origin
                pos = endPos;
                startPos = currentValue - currentValue % settings.majorStep;
                while (pos < maxBound) {
                    lineStart.set(originX, pos);
                    lineEnd.set(originX + settings.divisionLineHeight, pos);
                    if (startPos < settings.startValue) {
                        drawAxisLine(canvas, lineStart, lineEnd);
                    } else {
                        drawTickLine(canvas, lineStart, lineEnd);
                    }
                    int subpos = pos + settings.tickSpacing;
                    while (subpos < Math.min(pos + settings.majorSpacing, maxBound)) {
                        lineStart.set(originX, subpos);
                        lineEnd.set(originX + settings.subdivisionLineHeight, subpos);
                        if (startPos > settings.startValue) {
                            drawGridLine(canvas, lineStart, lineEnd);
                        } else {
                            drawBoldLine(canvas, lineStart, lineEnd);
                        }
                        subpos += settings.tickSpacing;
                    }
                    final String label2;
                    label2 = formatValue(startPos);

                    lineStart.set(originX + settings.divisionTextOffset, pos + divisionTextHeight / 2);
                    if (startPos >= settings.startValue) {
                        drawLabel(canvas, lineStart, label2);
                    }
                    startPos -= settings.majorStep;
                    pos += settings.majorSpacing;
                }

                // draw ruler border
                lineStart.set(originX + settings.divisionLineHeight, minBound);
                lineEnd.set(originX, minBound);
                polyStart.set(originX, maxBound);
                polyEnd.set(originX + settings.divisionLineHeight, maxBound);
                drawQuad(canvas, lineStart, lineEnd, polyStart, polyEnd);

                // draw value indicator
                // marker: triangle left of the origin, with a line across the ticks
                pos = originX;
                endPos = originY;
                halfBase = settings.indicatorTriangleWidth / 2;
                // The marker sits left of the axis here: its tip is indicatorOffset left of
                // originX, its base lies further left, and the highlight runs right to the ends of
                // the ticks.
                markerTip = pos - settings.indicatorOffset;
                markerBase = markerTip - settings.indicatorTriangleHalfWidth;
                lineStart.set(markerBase, endPos - halfBase);
                lineEnd.set(markerBase, endPos + halfBase);
                polyStart.set(markerTip, endPos);
                polyEnd.set(pos + settings.divisionLineHeight, endPos);
                drawMarker(canvas, lineStart, lineEnd, polyStart, polyEnd);
                break;
        }
    }

    /**
     * The horizontal variant requests its current width plus paddings, so it keeps whatever width
     * it has. Other variants use the superclass sum of text, indicator, border and tick-label
     * widths.
     */
    @Override
    public int measureWidth() {
        int requested = super.measureWidth();
        switch (variant) {
            case 0:
                // horizontal
                requested = paddingLeft + width + paddingRight;
                break;
        }
        return requested;
    }

    /**
     * Variants 1 and 2 request their current height plus paddings. Every other value, 0 included,
     * uses the superclass stack of text rows.
     */
    @Override
    public int measureHeight() {
        int requested = super.measureHeight();
        switch (variant) {
            case 1:
                // vertical, ticks pointing left
                // uses the same calculation as the other vertical variant
                requested = paddingTop + height + paddingBottom;
                break;
            case 2:
                // vertical, ticks pointing right
                requested = paddingTop + height + paddingBottom;
                break;
        }
        return requested;
    }
}
