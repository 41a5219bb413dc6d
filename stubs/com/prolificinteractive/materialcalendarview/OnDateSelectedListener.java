// Stand-in for material-calendarview 2.x (only 1.4.3, a support-library build with another API, is
// served): a month grid that keeps the selection, runs the decorators and tells its listeners.
package com.prolificinteractive.materialcalendarview;

import androidx.annotation.NonNull;

public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
