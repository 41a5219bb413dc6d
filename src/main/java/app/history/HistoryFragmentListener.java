package app.history;

import android.util.Log;
import android.widget.ProgressBar;

import com.talnotec.gym.dumbbellworkout.activity.ui.food.HistoryObserver;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryFragment;

import calendar.CalendarDate;
import calendar.DateSelectListener;
import calendar.MonthChangeListener;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class HistoryFragmentListener implements MonthChangeListener, DateSelectListener {
    public final HistoryFragment fragment;

    public HistoryFragmentListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMonthChange(CalendarDate day) {
        this.fragment.loadDataForMonth(day);
    }

    @Override
    public void onDateSelect(CalendarDate day, boolean selected) {
        HistoryFragment fragment = this.fragment;
        fragment.getClass();
        // Only a selection starts a query. Deselecting a date does nothing.
        if (selected) {
            Calendar instance = Calendar.getInstance();
            instance.set(1, day.date.year);
            // Calendar months are zero-based, hence the minus one.
            instance.set(2, day.date.month - 1);
            instance.set(5, day.date.day);
            // The Calendar keeps the current time of day, and toDays truncates toward whole days
            // since the epoch.
            long days = TimeUnit.MILLISECONDS.toDays(instance.getTimeInMillis());
            Log.d("HAHA", "get history on :" + days);
            ((ProgressBar) fragment.binding.progressBar).setVisibility(0);
            fragment.viewModel.getHistoryByDate(days).observe(fragment.t(), new HistoryObserver(fragment, days, 2));
        }
    }
}
