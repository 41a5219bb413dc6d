/*
 * Checks the workout history in two places: the History tab of the main screen and the separate
 * history screen. Clearing the history empties both lists and both calendars. A finished workout
 * lands on the local day even when the UTC date differs. Days list newest first with one dot each,
 * and changing months or tapping days adds no lifecycle observers. Workouts are inserted on
 * HistoryDatabase's write executor, and the views are checked with until, since their lists fill
 * from the database later.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.LiveDataAwait.await;
import static testing.LiveDataAwait.until;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleRegistry;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryActivityListener;
import app.history.HistoryFragmentListener;
import app.history.HistoryViewModel;
import app.history.LocalDay;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;
import com.talnotec.gym.dumbbellworkout.utils.HistoryDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneOffset;

import testing.AppDatabases;

@RunWith(RobolectricTestRunner.class)
public class HistoryScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The default zone is captured when JUnit creates the instance for a test, before that test
     * can change it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Running both before and after each test means every test starts with empty databases and the
     * original default zone, even if an earlier test failed midway.
     */
    @Before
    @After
    public void emptyDatabases() {
        TimeZone.setDefault(zone);
        AppDatabases.forgetAll(app);
    }

    /** A workout saved as the workout screen saves it, today. */
    private void saveWorkoutToday() throws Exception {
        HistoryItem item = new HistoryItem();
        item.setName("Full Body Starter - Day 1");
        // The start time and the local day both come from the current clock, so the item falls on
        // today in the default zone.
        item.setStartTime(System.currentTimeMillis());
        item.setDate(LocalDay.of(System.currentTimeMillis()));
        HistoryViewModel model = new HistoryViewModel(app);
        HistoryDatabase.databaseWriteExecutor.submit(() -> model.historyRepository.insert(item)).get();
    }

    /** A workout saved on a local day (LocalDay), at that day's noon. */
    private void saveWorkout(LocalDate day) throws Exception {
        HistoryItem item = new HistoryItem();
        item.setName("Full Body Starter - Day 1");
        // The start time is set to noon of that day, twelve hours after LocalDay.startMillis for
        // it.
        item.setStartTime(LocalDay.startMillis(day.toEpochDay()) + 12 * 3600_000L);
        item.setDate(day.toEpochDay());
        HistoryViewModel model = new HistoryViewModel(app);
        // get waits until the insert has run on the write executor.
        HistoryDatabase.databaseWriteExecutor.submit(() -> model.historyRepository.insert(item)).get();
    }

    /** How many dots the calendar draws. */
    private static int dots(MaterialCalendarView calendar) {
        // The calendar is measured and laid out at 700 × 800, so it has a size to draw at.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 800);
        int[] count = new int[1];
        // An anonymous Canvas counts drawCircle calls instead of drawing. Each circle is taken as
        // one day's dot, so any other circle the calendar draws would change the count.
        calendar.draw(new Canvas(Bitmap.createBitmap(700, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                count[0]++;
            }
        });
        return count[0];
    }

    /** The History tab, opened through the main screen's navigation. */
    private static HistoryFragment historyTab(FitnessActivity main) {
        // Navigates the main screen's NavHostFragment to the history destination and idles so the
        // transaction completes. It then returns the fragment that is now primary in the host.
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.nav_history);
        shadowOf(Looper.getMainLooper()).idle();
        return (HistoryFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int observers(androidx.lifecycle.LifecycleOwner owner) {
        // The owner's lifecycle is cast to LifecycleRegistry to read its observer count.
        return ((LifecycleRegistry) owner.getLifecycle()).getObserverCount();
    }

    private static int rows(View recycler) {
        // The count includes the day header rows; one workout gives a header and an item, which is
        // 2 rows.
        return ((RecyclerView) recycler).getAdapter().getItemCount();
    }

    @Test
    public void clearHistoryFromTheHistoryTabEmptiesTheList() throws Exception {
        saveWorkoutToday();
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        HistoryFragment tab = historyTab(main);
        // The tab's list fills from the database later, so the row count is checked with until.
        assertTrue(until(() -> rows(tab.getBinding().recycler) == 2));

        // The tab's menu row opens the history screen.
        Toolbar toolbar = main.findViewById(R.id.tool_bar);
        // The clear-history item carries an action view, so the click goes to that view.
        toolbar.getMenu().findItem(R.id.menu_clear_history).getActionView().performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), next.getComponent().getClassName());
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
        assertTrue(until(() -> rows(history.getBinding().recycler) == 2));

        shadowOf(history).clickMenuItem(R.id.menu_clear_history);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Both lists must empty, which shows that clearing from the history screen also reaches
        // the open tab.
        assertTrue(until(() -> rows(history.getBinding().recycler) == 0 && rows(tab.getBinding().recycler) == 0));
        assertEquals(View.VISIBLE, history.getBinding().emptyText.getVisibility());
        assertEquals(View.VISIBLE, tab.getBinding().emptyText.getVisibility());
    }

    @Test
    public void clearHistoryAfterADayIsTappedLeavesNoDots() throws Exception {
        saveWorkoutToday();
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        HistoryFragment tab = historyTab(main);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        MaterialCalendarView tabCalendar = (MaterialCalendarView) tab.getBinding().calendar;
        MaterialCalendarView historyCalendar = (MaterialCalendarView) history.getBinding().calendar;
        assertTrue(until(() -> dots(tabCalendar) == 1 && dots(historyCalendar) == 1));

        // today is tapped on both calendars, then the history is cleared
        new HistoryFragmentListener(tab).onDateSelected(tabCalendar, CalendarDay.today(), true);
        new HistoryActivityListener(history).onDateSelected(historyCalendar, CalendarDay.today(), true);
        // With a day selected, each list shows that day's header and its item.
        assertTrue(until(() -> rows(tab.getBinding().recycler) == 2 && rows(history.getBinding().recycler) == 2));
        shadowOf(history).clickMenuItem(R.id.menu_clear_history);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> rows(tab.getBinding().recycler) == 0 && rows(history.getBinding().recycler) == 0));
        // The dots must also disappear, not only the rows, even though a day had been selected on
        // each calendar.
        assertTrue(until(() -> dots(tabCalendar) == 0 && dots(historyCalendar) == 0));
    }

    @Test
    public void aFinishedWorkoutShowsOnItsLocalDay() throws Exception {
        // a zone whose date differs from the UTC date now (UTC+14 after 12:00 UTC, UTC-12 before)
        boolean afternoon = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) >= 12;
        // Etc/GMT+12 is UTC−12 under the POSIX sign convention. At 15:00 UTC, Pacific/Kiritimati
        // reads 05:00 the next day; at 03:00 UTC, Etc/GMT+12 reads 15:00 the day before.
        TimeZone.setDefault(TimeZone.getTimeZone(afternoon ? "Pacific/Kiritimati" : "Etc/GMT+12"));
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        SimpleDateFormat utc = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Guards the premise: if the local and UTC dates matched, the rest of the test would prove
        // nothing.
        assertNotEquals(utc.format(new Date()), today);

        // "Full Body Starter" day 1, from its preview to the last set's end, with the sounds the
        // player opens (the host's part)
        for (int sound : new int[]{R.raw.song_1, R.raw.mrnet_bell_instructions, R.raw.command_fast_gav}) {
            // Each sound is registered with Robolectric's media player shadow as 1000 ms long with
            // no preparation delay, so the player can open it.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        CategoryObject plan = null;
        // Scans every category for the plan named Full Body Starter; if none matches, plan stays
        // null.
        for (CategoryObject category : ((FitnessApplication) app).dataManager.getCategoryMap().values()) {
            if (category.name.equals("Full Body Starter")) {
                plan = category;
            }
        }
        Intent previewIntent = new Intent(app, PreviewActivity.class).putExtra("PLAN", plan).putExtra("DAY_NUMBER", 0);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, previewIntent).setup().get();
        // startWorkout starts the workout screen, and its intent is read back to build that
        // screen.
        preview.startWorkout();
        WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Jumping to the last step and completing it ends the workout, and the count below shows
        // that it was then saved.
        workout.setCurrentIndex(workout.getTotalSteps() - 1);
        workout.onExerciseComplete();
        // Waiting for an empty task on the write executor lets the save finish before the count is
        // read.
        HistoryDatabase.databaseWriteExecutor.submit(() -> { }).get();
        assertEquals(1, await(new HistoryViewModel(app).historyRepository.getAll()).size());

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = (RecyclerView) history.getBinding().recycler;
        // The one workout shows as a header row and an item row.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 2));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // The header is formatted as dd/MM/yyyy in the changed default zone, so it must equal
        // today's local date and not the UTC one.
        assertEquals(today, ((TextView) list.getChildAt(0).findViewById(R.id.category_header)).getText().toString());

        // tapping the UTC date on the calendar lists nothing; tapping today lists the workout
        MaterialCalendarView calendar = (MaterialCalendarView) history.getBinding().calendar;
        // This is the calendar day of the UTC date, which differs from the local day by the zone
        // shift.
        CalendarDay utcDay = CalendarDay.from(LocalDate.now(ZoneOffset.UTC));
        new HistoryActivityListener(history).onDateSelected(calendar, utcDay, true);
        // An empty list here shows that the workout is filed only under its local day.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 0));
        new HistoryActivityListener(history).onDateSelected(calendar, CalendarDay.today(), true);
        assertTrue(until(() -> list.getAdapter().getItemCount() == 2));
    }

    @Test
    public void daysAreListedNewestFirstWithOneDotEach() throws Exception {
        // two days of last month whose day counts cross a multiple of 16 (hash order puts the later first)
        LocalDate first = LocalDate.now().minusMonths(1).withDayOfMonth(1);
        LocalDate day = first;
        // Steps to the first day of last month whose epoch day is 15 mod 16, at most 15 days in.
        // That day and the next then fall on either side of a multiple of 16, as 19823 and 19824
        // do.
        while (day.toEpochDay() % 16 != 15) {
            day = day.plusDays(1);
        }
        saveWorkout(day);
        saveWorkout(day.plusDays(1));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        MaterialCalendarView calendar = (MaterialCalendarView) history.getBinding().calendar;
        // Moving the calendar to last month brings both saved days into view for the dots.
        calendar.setCurrentDate(CalendarDay.from(first));
        RecyclerView list = (RecyclerView) history.getBinding().recycler;
        // The two days each give a header and one item row.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 4));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // The headers are the days' start times formatted in the default zone, so rows 0 and 2
        // hold the newer and the older day.
        String newer = format.format(new Date(LocalDay.startMillis(day.plusDays(1).toEpochDay())));
        String older = format.format(new Date(LocalDay.startMillis(day.toEpochDay())));
        assertEquals(newer, ((TextView) list.getChildAt(0).findViewById(R.id.category_header)).getText().toString());
        assertEquals(older, ((TextView) list.getChildAt(2).findViewById(R.id.category_header)).getText().toString());
        assertEquals(2, dots(calendar));

        // a second workout on the older day lists it again, still with a dot per day
        saveWorkout(day);
        // The older day gains an item row but no new header, making 5 rows, and its dot is still
        // drawn once.
        assertTrue(until(() -> list.getAdapter().getItemCount() == 5));
        assertEquals(2, dots(calendar));
    }

    @Test
    public void monthsAndDaysLeftBehindAreHeardNoMore() throws Exception {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        HistoryFragment tab = historyTab(main);
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Observer counts are taken once setup is done, before any month change or tap.
        int mainObservers = observers(main);
        int tabObservers = observers(tab.getViewLifecycleOwner());
        int historyObservers = observers(history);

        // the calendars go three months back, and a day is tapped on each
        MaterialCalendarView tabCalendar = (MaterialCalendarView) tab.getBinding().calendar;
        MaterialCalendarView historyCalendar = (MaterialCalendarView) history.getBinding().calendar;
        // Each step moves both calendars one month further back, to the first of that month, so
        // three months are visited in turn.
        for (int months = 1; months <= 3; months++) {
            CalendarDay month = CalendarDay.from(LocalDate.now().minusMonths(months).withDayOfMonth(1));
            tabCalendar.setCurrentDate(month);
            historyCalendar.setCurrentDate(month);
        }
        new HistoryFragmentListener(tab).onDateSelected(tabCalendar, CalendarDay.today(), true);
        new HistoryActivityListener(history).onDateSelected(historyCalendar, CalendarDay.today(), true);

        // only the list shown is observed, by the tab's view rather than the main screen
        assertEquals(mainObservers, observers(main));
        assertEquals(tabObservers, observers(tab.getViewLifecycleOwner()));
        assertEquals(historyObservers, observers(history));
    }
}
