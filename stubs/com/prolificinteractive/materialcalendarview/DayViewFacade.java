// Stand-in for material-calendarview 2.x (only 1.4.3, a support-library build with another API, is
// served): a month grid that keeps the selection, runs the decorators and tells its listeners.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a decorator may change on a day: spans on its label. */
public class DayViewFacade {
    private final List<Object> spans = new ArrayList<>();

    DayViewFacade() {}

    public void addSpan(@NonNull Object span) { spans.add(span); }

    List<Object> getSpans() { return Collections.unmodifiableList(spans); }
}
