/*
 * Stores a max of at least 1 and a float progress clamped into 0 to max, redrawing after each
 * change; the int setter widens to the float one. Drawing fills the whole view as the track, then
 * a left-aligned bar over it in proportion to progress.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The workout player's progress line: max steps, progress in steps (a fraction for the set under
 * way); draws the done part over the track.
 */
public class ProgressLineView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 1;
    private float progress;

    public ProgressLineView(Context context) {
        this(context, null);
    }

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
    }

    public void setMax(int max) {
        // Floored at 1 so the division in onDraw never divides by zero; for example, setMax(0)
        // stores 1.
        this.max = Math.max(1, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setProgress(float progress) {
        // With max 10, setProgress(12) stores 10, -1 stores 0, and 2.5 stays 2.5.
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, trackPaint);
        // A bar in proportion to progress: at width 300, progress 2.5 and max 10, it ends at 75
        // px.
        canvas.drawRect(0, 0, w * progress / max, h, progressPaint);
    }
}
