/*
 * Draws a curved ruler: an arc of major and minor ticks that scrolls under a fixed
 * downward-pointing triangle, with the current value and an optional unit label printed beneath
 * it. layout() must run before draw(). It fits a circle through the arc's chord and sagitta,
 * converts tick spacing into angles, and stores the center, pivot and text positions in fields
 * that draw() and computeTickLine() read. draw() places the nearest major tick at or below the
 * current value a small angle left of the pointer. It then walks outward left and right until the
 * arc ends, using separate paints for ticks outside startValue..endValue. A few PointF fields
 * serve as shared scratch storage for tick ends, label positions and pointer corners.
 */
package chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.prefs.PointPair;

public final class DialRenderer extends ChartRenderer {

    public final RulerAttributes attributes;

    public float centerX, centerY;
    public float dialRadius;
    /**
     * Angle in radians from the top of the dial to each end of the arc; the tick loops run only
     * strictly inside plus or minus this angle.
     */
    public double sweepAngle;
    /**
     * Radians per scale step of value, per minor tick and per major tick, all set in layout().
     */
    public double unitAngle, minorAngle, majorAngle;

    public final PointF tickStart;
    public final PointF pointerRight;
    public final PointF pointerBottom;
    public final PointF pointerEnd;
    public final PointPair tickPoints;
    public final RectF dialBounds;
    /**
     * Top-center point of the arc, directly under the pointer tip.
     */
    public int pivotX, pivotY;
    public final PointF valueTextPoint = new PointF();
    public final PointF unitLabelPoint = new PointF();

    public DialRenderer(RulerAttributes attrs) {
        super(attrs);
        attributes = attrs;
        tickStart = new PointF();
        pointerRight = new PointF();
        pointerBottom = new PointF();
        pointerEnd = new PointF();
        // tickPoints wraps tickStart and pointerRight themselves, so every computeTickLine call
        // writes straight into those two fields.
        tickPoints = new PointPair(tickStart, pointerRight);
        dialBounds = new RectF();

        // Centered alignment makes the x passed to drawText the middle of each label.
        valueTextPaint.setTextAlign(Paint.Align.CENTER);
        divisionTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(final Canvas canvas) {
        double baseAngle;
        {
            float value = currentValue;
            final RulerAttributes attr = attributes;
            // Example: with scale 1, ticksPerUnit 2 and ticksPerMajor 5, majorStep is 10, so for
            // value 53 the remainder 3 times unitAngle puts the tick for 50 three units left of
            // the pointer at angle 0.
            baseAngle = -(value % attr.majorStep / attr.scale) * unitAngle;

            PointF point = valueTextPoint;
            canvas.drawText(formatLabel(value), point.x, point.y, valueTextPaint);
            if (attr.hasLabel) {
                point = unitLabelPoint;
                canvas.drawText(attr.label, point.x, point.y, unitLabelPaint);
            }
        }
        final double stopAngle = sweepAngle;

        // Ticks from the current value towards the left end of the arc
        for (double angle = baseAngle, value = currentValue - currentValue % attributes.majorStep; angle > -stopAngle; angle -= majorAngle, value -= attributes.majorStep) {
            PointPair points;
            // The walk starts at currentValue rounded down to a multiple of majorStep, e.g. 50 for
            // 53; major ticks below startValue take axisLinePaint instead of tickPaint.
            if (value < attributes.startValue) {
                computeTickLine(points = tickPoints, angle, attributes.divisionLineHeight);
                PointF point = (PointF) points.first;
                canvas.drawLine(point.x, point.y, ((PointF) points.second).x, ((PointF) points.second).y, axisLinePaint);
            } else {
                computeTickLine(points = tickPoints, angle, attributes.divisionLineHeight);
                PointF point = (PointF) points.first;
                canvas.drawLine(point.x, point.y, ((PointF) points.second).x, ((PointF) points.second).y, tickPaint);
            }

            // Minor ticks between this major tick and the next one to the left carry values below
            // value, so they already count as out of range when value equals startValue, hence <=
            // here against < for the major tick.
            for (double a = angle - minorAngle; a > angle - majorAngle && a > -stopAngle; a -= minorAngle) {
                if (value <= attributes.startValue) {
                    computeTickLine(points = tickPoints, a, attributes.subdivisionLineHeight);
                    PointF point = (PointF) points.first;
                    canvas.drawLine(point.x, point.y, ((PointF) points.second).x, ((PointF) points.second).y, boldGridPaint);
                } else {
                    computeTickLine(points = tickPoints, a, attributes.subdivisionLineHeight);
                    PointF point = (PointF) points.first;
                    canvas.drawLine(point.x, point.y, ((PointF) points.second).x, ((PointF) points.second).y, gridPaint);
                }
            }
            // Labels sit divisionTextOffset inside the arc along the tick's angle. Only in-range values
            // get text.
            double r = dialRadius - attributes.divisionTextOffset;
            // tickStart is borrowed as the label anchor; the next computeTickLine call overwrites
            // it.
            tickStart.x = (float) (r * Math.sin(angle));
            tickStart.y = (float) (r * Math.cos(angle));
            tickStart.set(tickStart.x + centerX, centerY - tickStart.y);
            if (value >= attributes.startValue) {
                canvas.drawText(decimalFormat.format(value), tickStart.x, tickStart.y, divisionTextPaint);
            }
        }

        // Ticks from the current value towards the right end of the arc
        for (double angle = baseAngle, value = currentValue - currentValue % attributes.majorStep; angle < stopAngle; angle += majorAngle, value += attributes.majorStep) {
            PointPair points;
            // Mirror of the left walk: majors above endValue, and the minors right of a major at
            // or above endValue, take the out-of-range paints.
            if (value > attributes.endValue) {
                computeTickLine(points = tickPoints, angle, attributes.divisionLineHeight);
                PointF point = (PointF) points.first;
                canvas.drawLine(point.x, point.y, ((PointF) points.second).x, ((PointF) points.second).y, axisLinePaint);
            } else {
                computeTickLine(points = tickPoints, angle, attributes.divisionLineHeight);
                PointF point = (PointF) points.first;
                canvas.drawLine(point.x, point.y, ((PointF) points.second).x, ((PointF) points.second).y, tickPaint);
            }

            for (double a = angle + minorAngle; a < angle + majorAngle && a < stopAngle; a += minorAngle) {
                if (value >= attributes.endValue) {
                    computeTickLine(points = tickPoints, a, attributes.subdivisionLineHeight);
                    PointF point = (PointF) points.first;
                    canvas.drawLine(point.x, point.y, ((PointF) points.second).x, ((PointF) points.second).y, boldGridPaint);
                } else {
                    computeTickLine(points = tickPoints, a, attributes.subdivisionLineHeight);
                    PointF point = (PointF) points.first;
                    canvas.drawLine(point.x, point.y, ((PointF) points.second).x, ((PointF) points.second).y, gridPaint);
                }
            }
            double r = dialRadius - attributes.divisionTextOffset;
            tickStart.x = (float) (r * Math.sin(angle));
            tickStart.y = (float) (r * Math.cos(angle));
            tickStart.set(tickStart.x + centerX, centerY - tickStart.y);
            if (value <= attributes.endValue) {
                canvas.drawText(decimalFormat.format(value), tickStart.x, tickStart.y, divisionTextPaint);
            }
        }

        {
            float cx = centerX;
            float cy = centerY;
            double radius = dialRadius;

            // Only the part of the circle inside dialBounds is drawn; save and restore drop the
            // clip again so later drawing is not cut.
            RectF rect = dialBounds;
            canvas.save();
            canvas.clipRect(rect);
            canvas.drawCircle(cx, cy, (float) radius, areaPaint);
            canvas.restore();
        }
        {
            // A tick-length line closes each end of the arc.
            computeTickLine(tickPoints, -stopAngle, attributes.divisionLineHeight);
            PointF point = (PointF) tickPoints.first;
            PointF end = (PointF) tickPoints.second;
            canvas.drawLine(point.x, point.y, end.x, end.y, areaPaint);

            // point and end still refer to tickPoints' own PointF objects, which computeTickLine
            // updates in place, so after this call they hold the right-hand end.
            computeTickLine(tickPoints, stopAngle, attributes.divisionLineHeight);
            canvas.drawLine(point.x, point.y, end.x, end.y, areaPaint);
        }

        int pivotX = this.pivotX;
        int pivotY = this.pivotY;
        // Pointer triangle: its base spans indicatorTriangleWidth at paddingTop, and its tip is indicatorOffset above
        // the pivot. The tick point objects are reused here as corners once the loops are done.
        final int size = attributes.indicatorTriangleWidth / 2;
        // Example: with indicatorOffset 4 and triangle width 20, the tip is 4 px above pivotY and
        // the base 10 px above that, which is paddingTop because pivotY is paddingTop + 4 + 10.
        int tipY = pivotY - attributes.indicatorOffset;
        float baseY = tipY - attributes.indicatorTriangleHalfWidth;
        tickStart.set(pivotX - size, baseY);
        pointerRight.set(size + pivotX, baseY);
        pointerBottom.set(pivotX, tipY);
        // The center line runs from the tip down to one major tick's length below the top of the
        // arc.
        pointerEnd.set(pivotX, pivotY + attributes.divisionLineHeight);

        Path path = this.path;
        // Clears the previous frame's contour before tracing the triangle.
        path.reset();
        path.moveTo(tickStart.x, tickStart.y);
        path.lineTo(pointerRight.x, pointerRight.y);
        path.lineTo(pointerBottom.x, pointerBottom.y);
        path.close();
        canvas.drawPath(path, fillPaint);

        if (attributes.showCenterLine) {
            PointF point = pointerBottom;
            canvas.drawLine(point.x, point.y, pointerEnd.x, pointerEnd.y, highlightPaint);
        }
    }

    @Override
    public final int measureHeight() {
        // Top stacks the padding, the pointer triangle and its gap; bottom stacks the division
        // labels, value text and unit label measured from the arc's top.
        int top = paddingTop;
        top += attributes.indicatorTriangleHalfWidth + attributes.indicatorOffset;
        int bottom = attributes.divisionTextOffset + divisionTextHeight + attributes.valueTextMargin;
        bottom += attributes.labelPadding + valueTextHeight + unitLabelHeight;
        // The height is at least the arc's sagitta plus the tick length.
        bottom = Math.max(attributes.curveHeight + attributes.divisionLineHeight, bottom);
        return bottom + paddingBottom + top;
    }

    @Override
    public final int measureWidth() {
        // Width is padding plus the content width already held in width.
        return paddingLeft + width + paddingRight;
    }

    @Override
    public final void layout() {
        // The chord of the arc, spanning the width less the border width.
        int measureTickLength = width - attributes.borderWidth;
        int measureHeight = measureHeight();
        int contentHeight = height - paddingTop - paddingBottom;

        // Shrink to the measured height and center the content vertically
        if (contentHeight > measureHeight) {
            height = measureHeight;
            contentHeight = (contentHeight - measureHeight) / 2;
            paddingTop += contentHeight;
            paddingBottom += contentHeight;
        }
        // Radius of the circle through the chord of the arc and its sagitta (curveHeight)
        dialRadius = (measureTickLength * measureTickLength) / (8f * attributes.curveHeight) + attributes.curveHeight / 2f;
        // For half-chord c/2 and sagitta h, tan(θ/2) = h / (c/2), so this is the half-angle θ of
        // the arc; for 400 and 15 that is about 0.1497 rad.
        sweepAngle = 2.0 * Math.atan2(attributes.curveHeight, measureTickLength / 2.0);

        centerX = paddingLeft + width / 2f;
        // The circle's top lands exactly at pivotY, so angle 0 is the arc's highest point under
        // the pointer.
        centerY = paddingTop + attributes.indicatorTriangleHalfWidth + attributes.indicatorOffset + dialRadius;
        // minorAngle works out to tickSpacing / dialRadius, the angle whose arc length is
        // tickSpacing: 20 / 1340.8 is about 0.0149 rad, unitAngle is half of that with
        // ticksPerUnit 2, and majorAngle is five times it with ticksPerMajor 5.
        unitAngle = (attributes.tickSpacing / dialRadius) / attributes.ticksPerUnit;
        minorAngle = unitAngle * attributes.ticksPerUnit;
        majorAngle = minorAngle * attributes.ticksPerMajor;
        // Horizontally the clip is inset by half the border width on each side.
        dialBounds.left = paddingLeft + attributes.borderWidth / 2f;
        dialBounds.right = paddingLeft + width - attributes.borderWidth / 2f;
        dialBounds.top = paddingTop;
        dialBounds.bottom = height + paddingTop;

        this.pivotX = width / 2 + paddingLeft;
        this.pivotY = paddingTop + attributes.indicatorOffset + attributes.indicatorTriangleHalfWidth;
        valueTextPoint.set(pivotX, pivotY + attributes.divisionTextOffset + divisionTextHeight + attributes.valueTextMargin + valueTextHeight);
        if (attributes.hasLabel) {
            // Subtracting the descent keeps the unit label's descenders within the measured
            // height.
            unitLabelPoint.set(pivotX, pivotY + attributes.divisionTextOffset + divisionTextHeight + attributes.valueTextMargin + valueTextHeight + attributes.labelPadding + unitLabelHeight - unitLabelDescent);
        }
    }

    /**
     * Fills points with a radial segment from half the border width outside the radius to
     * tickLength inside it. y is subtracted because screen y grows downward.
     */
    public final void computeTickLine(PointPair points, double angle, int tickLength) {
        PointF start = (PointF) points.first;
        // Angle 0 points straight up from the center and positive angles turn right, so angle 0
        // gives a start of (centerX, centerY - dialRadius - borderWidth / 2).
        start.x = (float) ((attributes.borderWidth / 2.0 + dialRadius) * Math.sin(angle));
        start.y = (float) ((attributes.borderWidth / 2.0 + dialRadius) * Math.cos(angle));
        start.set(start.x + centerX, centerY - start.y);

        PointF end = (PointF) points.second;
        end.x = (float) ((dialRadius - tickLength) * Math.sin(angle));
        end.y = (float) ((dialRadius - tickLength) * Math.cos(angle));
        end.set(end.x + centerX, centerY - end.y);
    }
}
