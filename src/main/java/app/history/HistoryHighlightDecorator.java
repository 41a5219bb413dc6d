package app.history;

import decor.DayAppearance;

import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryFragment;

import calendar.CalendarDate;
import calendar.DayDecorator;
import calendar.DecorationSpan;

import span.ColorDotSpan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * kind records which constructor ran. With 0 the host is a HistoryActivity, and with 1 it is a
 * HistoryFragment. decorate casts host to match.
 */
public final class HistoryHighlightDecorator implements DayDecorator {
    public final int kind;
    public final Object host;
    public final HashSet highlightedDates;

    public HistoryHighlightDecorator(HistoryFragment historyFragment, ArrayList arrayList) {
        this.kind = 1;
        this.host = historyFragment;
        // Copying into a HashSet collapses duplicates and gives constant-time lookups. Matching
        // depends on CalendarDate's equals and hashCode.
        this.highlightedDates = new HashSet(arrayList);
    }

    @Override
    public final void decorate(DayAppearance appearance) {
        switch (this.kind) {
            case 0:
                ColorDotSpan dotSpan = new ColorDotSpan(((HistoryActivity) this.host).getResources().getColor(2131099861));
                LinkedList linkedList = (LinkedList) appearance.spans;
                // If spans is null, no dot is added and decorated is left unchanged.
                if (linkedList != null) {
                    linkedList.add(new DecorationSpan(dotSpan));
                    appearance.decorated = true;
                    return;
                }
                return;
            default:
                // Uses the same color resource as the activity branch, but reads it through the
                // fragment's context.
                ColorDotSpan dotSpan2 = new ColorDotSpan(((HistoryFragment) this.host).context.getResources().getColor(2131099861));
                LinkedList linkedList2 = (LinkedList) appearance.spans;
                if (linkedList2 != null) {
                    linkedList2.add(new DecorationSpan(dotSpan2));
                    appearance.decorated = true;
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean shouldDecorate(CalendarDate day) {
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
