/*
 * Marks calendar days that have history with a dot. The constructor that is called sets the host:
 * kind 0 holds a HistoryActivity and kind 1 a HistoryFragment. decorate casts the host by kind to
 * get the dot color. The calendar asks shouldDecorate about each day and applies decorate to those
 * that pass.
 */
package app.history;

import com.prolificinteractive.materialcalendarview.DayViewFacade;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryFragment;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.ArrayList;
import java.util.HashSet;

public final class HistoryHighlightDecorator implements DayViewDecorator {
    public final int kind;
    public final Object host;
    /**
     * Copied from the given list at construction, so later edits to that list are not seen.
     * Duplicates collapse, and an empty list means no day gets a dot. Matches depend on
     * CalendarDay equality.
     */
    public final HashSet highlightedDates;

    public HistoryHighlightDecorator(HistoryFragment historyFragment, ArrayList arrayList) {
        this.kind = 1;
        this.host = historyFragment;
        this.highlightedDates = new HashSet(arrayList);
    }

    @Override
    public final void decorate(DayViewFacade appearance) {
        switch (this.kind) {
            case 0:
                DotSpan dotSpan = new DotSpan(((HistoryActivity) this.host).getResources().getColor(R.color.history_dot));
                appearance.addSpan(dotSpan);
                return;
            default:
                // The fragment's context field must be set before the calendar draws, because the
                // color is read through it.
                DotSpan dotSpan2 = new DotSpan(((HistoryFragment) this.host).context.getResources().getColor(R.color.history_dot));
                appearance.addSpan(dotSpan2);
                return;
        }
    }

    @Override
    public final boolean shouldDecorate(CalendarDay day) {
        switch (this.kind) {
            case 0:
                return this.highlightedDates.contains(day);
            default:
                return this.highlightedDates.contains(day);
        }
    }
    public HistoryHighlightDecorator(HistoryActivity historyActivity, ArrayList arrayList) {
        this.kind = 0;
        this.host = historyActivity;
        this.highlightedDates = new HashSet(arrayList);
    }
}
