/*
 * Bolds the one calendar day that equals the current date.
 */
package decorators;

import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/** Marks today on the history calendar in bold. */
public final class CalendarDecorator implements DayViewDecorator {
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // today() is read on each call, so the match follows the date at the moment the calendar
        // asks.
        return CalendarDay.today().equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // Applied to every day that shouldDecorate accepted.
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
