// Stand-in for material-calendarview 2.x (only 1.4.3, a support-library build with another API, is
// served): a month grid that keeps the selection, runs the decorators and tells its listeners.
package com.prolificinteractive.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/** A dot under a day's number. */
public class DotSpan implements LineBackgroundSpan {
    private static final float RADIUS = 3;

    private final int color;

    /**
     * The radius is always 3 pixels here; the library's DotSpan also has constructors that take a
     * radius.
     */
    public DotSpan(int color) { this.color = color; }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence charSequence, int start, int end, int lineNum) {
        int oldColor = paint.getColor();
        if (color != 0) paint.setColor(color);
        canvas.drawCircle((left + right) / 2f, bottom + RADIUS, RADIUS, paint);
        paint.setColor(oldColor);
    }
}
