/*
 * Handles calendar events for the history activity. A month change asks the activity to load that
 * month. A selected date becomes a day number, the progress bar is shown, and the activity's shown
 * query is replaced by one for that day, which a HistoryObserver watches. The shown field is
 * shared with the activity, so the previous query's observers are removed before the new query is
 * stored.
 */
package app.history;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.talnotec.gym.dumbbellworkout.activity.ui.food.HistoryObserver;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryActivity;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public final class HistoryActivityListener implements OnMonthChangedListener, OnDateSelectedListener {
    public final HistoryActivity activity;

    public HistoryActivityListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMonthChanged(MaterialCalendarView widget, CalendarDay day) {
        int year = HistoryActivity.year;
        this.activity.loadDataForMonth(day);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay day, boolean selected) {
        int year = HistoryActivity.year;
        HistoryActivity activity = this.activity;
        activity.getClass();
        // Deselection events do nothing, so the last shown day stays on screen.
        if (selected) {
            Calendar instance = Calendar.getInstance();
            instance.set(1, day.getYear());
            // Calendar months count from zero while CalendarDay here counts from one, so March
            // arrives as 3 and is set as 2.
            instance.set(2, day.getMonth() - 1);
            instance.set(5, day.getDay());
            // The Calendar keeps the current time of day, and LocalDay counts the days of the local
            // date, as the history stores them. For example, noon on 2 Jan 1970 gives 1.
            long days = LocalDay.of(instance.getTimeInMillis());
            Log.d("HAHA", "get history on :" + days);
            ((ProgressBar) activity.binding.progress).setVisibility(View.VISIBLE);
            // Without this, the earlier day's query would keep updating its own observer after a
            // newer day is picked.
            if (activity.shown != null) activity.shown.removeObservers(activity);
            activity.shown = activity.viewModel.getHistoryByDate(days);
            activity.shown.observe(activity, new HistoryObserver(activity, days, 1));
        }
    }
}
