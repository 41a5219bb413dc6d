/*
 * Draws a number ruler and turns drags into value steps. RulerAttributes reads the view's XML
 * attributes and picks the renderer; the view passes its size and padding to that renderer and
 * hands it every draw. Values live in renderer.currentValue, always clamped to startValue through
 * endValue by setValue. Touch moves are counted in whole tick spacings. Each whole spacing changes
 * the value by unitDistance, and the leftover pixels carry over to the next move.
 */
package com.arcm.scalenumberpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.talnotec.gym.dumbbellworkout.R;

import chart.AxisRenderer;
import chart.ChartRenderer;
import chart.DialRenderer;
import chart.RulerAttributes;

/**
 * A ruler number picker: the renderers in chart/ draw it (orientation 0 to 2 a straight ruler, 3 a
 * curved one); dragging along it moves the value by one unit distance per subdivision width.
 */
public class ScaleNumberPicker extends View {
    /** Told of each value the user drags to; setValue does not tell it. */
    public interface OnValueChangedListener {
        void onValueChanged(float oldValue, float newValue);
    }

    final RulerAttributes attributes;
    final ChartRenderer renderer;
    OnValueChangedListener listener;
    /**
     * The finger position at which the last whole step was counted, not the last event's position;
     * this keeps leftover pixels from being lost.
     */
    float lastX, lastY;

    public ScaleNumberPicker(Context context) {
        this(context, null);
    }

    public ScaleNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        attributes = new RulerAttributes(context, attrs, R.styleable.ScaleNumberPicker);
        // Orientation 3 gets the curved dial; any other value gets a straight axis, which is given
        // the orientation itself.
        renderer = attributes.orientation == 3 ? new DialRenderer(attributes) : new AxisRenderer(attributes, attributes.orientation);
    }

    public float getValue() {
        return renderer.currentValue;
    }

    public void setValue(float value) {
        // Clamps, so values outside the range stick to the nearest end; no listener is told.
        renderer.currentValue = Math.max(attributes.startValue, Math.min(attributes.endValue, value));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The renderer's preferred size is the wanted size, and resolveSize limits it by the
        // parent's spec.
        setMeasuredDimension(resolveSize(renderer.measureWidth(), widthMeasureSpec),
                resolveSize(renderer.measureHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.width = w;
        renderer.height = h;
        renderer.paddingLeft = getPaddingLeft();
        renderer.paddingTop = getPaddingTop();
        renderer.paddingRight = getPaddingRight();
        renderer.paddingBottom = getPaddingBottom();
        // layout needs the size and padding set just above, so it runs only after all six
        // assignments.
        renderer.layout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        renderer.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Keeps scrolling parents from taking over the drag once it starts.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // A vertical ruler moves with the finger's y, the others with its x; dragging
                // towards the start lowers the value.
                boolean vertical = attributes.orientation == 1 || attributes.orientation == 2;
                float moved = vertical ? lastY - event.getY() : lastX - event.getX();
                // Example: tickSpacing 20, unitDistance 0.5, lastX 100, finger at 55. moved is 45
                // and steps is 2, so the value rises by 1.0 and lastX becomes 60, carrying 5 px.
                // The cast cuts toward zero, and the max guards against a zero spacing.
                int steps = (int) (moved / Math.max(1, attributes.tickSpacing));
                if (steps != 0) {
                    float old = getValue();
                    setValue(old + steps * attributes.unitDistance);
                    // The anchor moves even when clamping stopped the value, so pushing past an
                    // end is not stored up.
                    if (vertical) lastY -= steps * attributes.tickSpacing;
                    else lastX -= steps * attributes.tickSpacing;
                    // Only a real change is reported; drags at a range end stay silent.
                    if (listener != null && getValue() != old) listener.onValueChanged(old, getValue());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
