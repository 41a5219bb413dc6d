/*
 * Splits its bounds into total equal segments separated by fixed gaps. Each segment is a track
 * with a filled left part as long as its share of progress, and segment current is filled in a
 * third paint. Alpha and colour filter go to all three paints.
 */
package com.talnotec.gym.dumbbellworkout.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * The older player's progress bar: one segment per exercise, each filled by its share done
 * (progress 0 to 1), the current one in the accent colour.
 */
public class WorkoutProgressDrawable extends Drawable {
    private static final int GAP = 4;
    private final int total;
    private final int current;
    /**
     * Kept by reference. Segments past the end of the list draw as empty tracks.
     */
    private final List<Float> progress;
    private final Paint track = new Paint();
    private final Paint done = new Paint();
    private final Paint active = new Paint();

    public WorkoutProgressDrawable(int total, int current, List<Float> progress) {
        this.total = total;
        this.current = current;
        this.progress = progress;
        track.setColor(0xFFDDDDDD);
        done.setColor(0xFF3F51B5);
        active.setColor(0xFFFF4081);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // A total of 0 or less draws nothing, which also avoids dividing by zero below.
        if (total <= 0) {
            return;
        }
        // Width 100 and total 4 give (100 - 12) / 4 = 22 px per segment, starting at 0, 26, 52 and
        // 78, so the last one ends at 100.
        float width = (bounds.width() - GAP * (total - 1)) / (float) total;
        for (int i = 0; i < total; i++) {
            float left = bounds.left + i * (width + GAP);
            canvas.drawRect(left, bounds.top, left + width, bounds.bottom, track);
            float share = i < progress.size() ? progress.get(i) : 0f;
            canvas.drawRect(left, bounds.top, left + width * share, bounds.bottom, i == current ? active : done);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        track.setAlpha(alpha);
        done.setAlpha(alpha);
        active.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        track.setColorFilter(colorFilter);
        done.setColorFilter(colorFilter);
        active.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, since the gaps leave parts of the bounds unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
