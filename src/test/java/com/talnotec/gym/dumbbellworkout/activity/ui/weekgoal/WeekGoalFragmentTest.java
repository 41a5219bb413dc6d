/*
 * Checks the weekly goal screen's count of workout days against the stored goal. Before and after
 * each test, the databases are reset. The test saves workouts as the workout screen does, through
 * the history repository on its write executor, then opens the week goal destination from the main
 * screen. The progress text loads asynchronously, so it is polled until it shows the expected
 * line.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.weekgoal;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.LiveDataAwait.until;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import app.history.HistoryViewModel;
import app.history.LocalDay;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;
import com.talnotec.gym.dumbbellworkout.utils.HistoryDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppDatabases;

@RunWith(RobolectricTestRunner.class)
public class WeekGoalFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    @After
    public void emptyDatabases() {
        AppDatabases.forgetAll(app);
    }

    /** A workout as the workout screen saves it, days days ago. */
    private void saveWorkout(HistoryViewModel model, long daysAgo) throws Exception {
        HistoryItem item = new HistoryItem();
        item.setName("Full Body Starter - Day 1");
        item.setDate(LocalDay.of(System.currentTimeMillis()) - daysAgo);
        HistoryDatabase.databaseWriteExecutor.submit(() -> model.historyRepository.insert(item)).get();
    }

    @Test
    public void showsThisWeeksWorkoutDaysAgainstTheGoal() throws Exception {
        // The goal is stored before the screen opens, so the screen reads 4 on its first load.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("GOAL_OF_WEEK", 4).commit();
        HistoryViewModel model = new HistoryViewModel(app);
        saveWorkout(model, 0);
        saveWorkout(model, 0);
        // Two workouts today count as one workout day, and the one from seven days ago is outside
        // this week. With a goal of 4, the expected line is "1 of 4 days".
        saveWorkout(model, 7);

        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.nav_week_goal);
        shadowOf(Looper.getMainLooper()).idle();
        // The week goal fragment is the nav host's primary navigation fragment once the navigation
        // has run.
        TextView progress = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView().findViewById(R.id.week_goal_progress);

        assertTrue(until(() -> progress.getText().toString().equals("This week: 1 of 4 days")));
    }
}
