/*
 * Observer for a selected day's workout list that serves two hosts by kind: kind 1 casts target to
 * HistoryActivity and any other kind casts it to HistoryFragment. Both branches do the same work
 * on their host's binding, adapter and dateFormat. The first answer hides the progress bar,
 * replaces the list with one section headed by the day's date, and shows the empty text for a null
 * or empty list. Every later answer only reloads the calendar's current month through
 * loadDataForMonth, and that reload takes care of the list.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryFragment;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;

import java.util.List;

import app.history.LocalDay;
import section.HistorySection;

/**
 * Shows the workouts of one selected calendar day (a local day, LocalDay) in the history list: kind 1
 * on HistoryActivity, any other kind on HistoryFragment. An empty day shows the empty text. A later
 * answer means the history changed (Clear, say): the calendar's month is loaded again, since its
 * list alone sets the calendar's dots.
 */
public final class HistoryObserver implements Observer<List<HistoryItem>> {
    /**
     * Must be a HistoryActivity when kind is 1 and a HistoryFragment otherwise, or the casts in
     * onChanged fail.
     */
    public final Object target;
    public final long day;
    public final int kind;
    /**
     * False until the first answer has been shown. It is set at the end of onChanged, so the early
     * returns find it already true.
     */
    private boolean heard;

    public HistoryObserver(Object target, long day, int kind) {
        this.target = target;
        this.day = day;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<HistoryItem> items) {
        if (kind == 1) {
            HistoryActivity activity = (HistoryActivity) target;
            if (heard) {
                activity.loadDataForMonth(((MaterialCalendarView) activity.binding.calendar).getCurrentDate());
                return;
            }
            ((ProgressBar) activity.binding.progress).setVisibility(View.GONE);
            activity.adapter.removeAllSections();
            if (items != null && !items.isEmpty()) {
                // The header is the start of the local day in milliseconds, formatted by the
                // host's dateFormat.
                activity.adapter.addSection(new HistorySection(activity.dateFormat.format(LocalDay.startMillis(day)), items));
            }
            ((TextView) activity.binding.emptyText).setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
            activity.adapter.notifyDataSetChanged();
        } else {
            HistoryFragment fragment = (HistoryFragment) target;
            if (heard) {
                fragment.loadDataForMonth(((MaterialCalendarView) fragment.binding.calendar).getCurrentDate());
                return;
            }
            ((ProgressBar) fragment.binding.progress).setVisibility(View.GONE);
            fragment.adapter.removeAllSections();
            if (items != null && !items.isEmpty()) {
                fragment.adapter.addSection(new HistorySection(fragment.dateFormat.format(LocalDay.startMillis(day)), items));
            }
            ((TextView) fragment.binding.emptyText).setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
            fragment.adapter.notifyDataSetChanged();
        }
        heard = true;
    }
}
