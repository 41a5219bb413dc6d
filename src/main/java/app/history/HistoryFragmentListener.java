/*
 * Handles the same calendar events as the activity listener, but for the history fragment. A month
 * change goes to loadDataForMonth, and a selected date swaps the fragment's shown history query
 * for the chosen day. Observers are bound to the fragment's view lifecycle owner, so they stop
 * when the view is destroyed. These callbacks need the view to exist, since getViewLifecycleOwner
 * throws otherwise.
 */
package app.history;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.talnotec.gym.dumbbellworkout.activity.ui.food.HistoryObserver;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryFragment;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class HistoryFragmentListener implements OnMonthChangedListener, OnDateSelectedListener {
    public final HistoryFragment fragment;

    public HistoryFragmentListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay day) {
        this.fragment.loadDataForMonth(day);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
        HistoryFragment fragment = this.fragment;
        fragment.getClass();
        if (selected) {
            Calendar instance = Calendar.getInstance();
            instance.set(1, day.getYear());
            // The one-based month from CalendarDay becomes Calendar's zero-based month, so
            // December, 12, is set as 11.
            instance.set(2, day.getMonth() - 1);
            instance.set(5, day.getDay());
            // The Calendar keeps the current time of day, and LocalDay counts the days of the local
            // date, as the history stores them.
            long days = LocalDay.of(instance.getTimeInMillis());
            Log.d("HAHA", "get history on :" + days);
            ((ProgressBar) fragment.binding.progress).setVisibility(View.VISIBLE);
            // Removes the old observers using the same owner they were observed with, so only the
            // newest day's results reach the screen.
            if (fragment.shown != null) fragment.shown.removeObservers(fragment.getViewLifecycleOwner());
            fragment.shown = fragment.viewModel.getHistoryByDate(days);
            fragment.shown.observe(fragment.getViewLifecycleOwner(), new HistoryObserver(fragment, days, 2));
        }
    }
}
