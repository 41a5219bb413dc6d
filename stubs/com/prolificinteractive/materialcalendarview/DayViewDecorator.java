// Stand-in for material-calendarview 2.x (only 1.4.3, a support-library build with another API, is
// served): a month grid that keeps the selection, runs the decorators and tells its listeners.
package com.prolificinteractive.materialcalendarview;

/** Changes how chosen days look. */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
