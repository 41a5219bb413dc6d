// Stand-in for material-calendarview 2.x (only 1.4.3, a support-library build with another API, is
// served): a month grid that keeps the selection, runs the decorators and tells its listeners.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a decorator may change on a day: spans on its label, its drawables, whether it is disabled. */
public class DayViewFacade {
    private final List<Object> spans = new ArrayList<>();
    private Drawable backgroundDrawable;
    private Drawable selectionDrawable;
    private boolean daysDisabled;
    private boolean isDecorated;

    DayViewFacade() {}

    public void addSpan(@NonNull Object span) {
        spans.add(span);
        isDecorated = true;
    }

    public void setBackgroundDrawable(@NonNull Drawable drawable) {
        backgroundDrawable = drawable;
        isDecorated = true;
    }

    public void setSelectionDrawable(@NonNull Drawable drawable) {
        selectionDrawable = drawable;
        isDecorated = true;
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
        isDecorated = true;
    }

    List<Object> getSpans() { return Collections.unmodifiableList(spans); }

    Drawable getBackgroundDrawable() { return backgroundDrawable; }

    Drawable getSelectionDrawable() { return selectionDrawable; }

    boolean areDaysDisabled() { return daysDisabled; }

    boolean isDecorated() { return isDecorated; }
}
