/*
 * Checks the report screen's weight and calorie displays against real databases. The databases and
 * the default time zone are reset before and after every test. The tests save data through the
 * weight dialog or straight through the history repository on its write executor. Because the
 * screen loads asynchronously, results are read through LiveData helpers and polled with until.
 * The calorie test also pins the time zone and picks dates on a multiple of 16 to check day order
 * and the date labels.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.LiveDataAwait.await;
import static testing.LiveDataAwait.until;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import androidx.preference.PreferenceManager;

import app.dialog.WeightInputDialog;
import app.history.HistoryViewModel;
import app.history.LocalDay;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;
import com.talnotec.gym.dumbbellworkout.model.UserObject;
import com.talnotec.gym.dumbbellworkout.utils.HistoryDatabase;
import com.talnotec.gym.dumbbellworkout.utils.UserDatabase;

import java.text.SimpleDateFormat;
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

import testing.AppDatabases;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {
    /**
     * Both fields are set when the instance is built, before any test changes the time zone, so
     * zone holds the JVM's own default.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Running on both Before and After means a failed test cannot leave a changed time zone or
     * saved rows for the next one.
     */
    @Before
    @After
    public void emptyDatabases() {
        TimeZone.setDefault(zone);
        AppDatabases.forgetAll(app);
    }

    @Test
    public void theWeightTileSavesAWeightRecordAndRedrawsTheChart() throws Exception {
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        report.findViewById(R.id.weight_tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tile must have shown the dialog under the tag "enter_weight". The test types into
        // its fields directly through the binding.
        WeightInputDialog dialog = (WeightInputDialog) report.getSupportFragmentManager().findFragmentByTag("enter_weight");
        ((EditText) dialog.binding.weightInput).setText("80");
        ((EditText) dialog.binding.heightInput).setText("180");
        dialog.requireView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A null result here means OK both saved the entry and dismissed the dialog.
        assertNull(report.getSupportFragmentManager().findFragmentByTag("enter_weight"));
        // An empty task is used as a barrier. Calling get() blocks until that task has run on the
        // executor the save went to.
        UserDatabase.executor.submit(() -> { }).get();
        List<UserObject> weights = await(new HistoryViewModel(app).weightRepository.getWeights());
        assertEquals(1, weights.size());
        assertEquals(80f, weights.get(0).getWeight(), 0.01f);
        // until keeps checking while the chart reloads, so this passes once the line chart's
        // highest value is the 80 just saved.
        assertTrue(until(() -> report.getBinding().lineChart.getData().getYMax() == 80f));
    }

    @Test
    public void currentWeightIsShownInPoundsWithTheLbUnit() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("KG_UNIT", false).putFloat("CURRENT_WEIGHT", 80f).commit();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();

        assertTrue(until(() -> report.getBinding().currentWeightText.getText().toString().endsWith(" 176.4 lb")));
    }

    @Test
    public void caloriesBarsRunByDayUnderTheirDates() throws Exception {
        // west of UTC, with two workout days whose counts cross a multiple of 16 (hash order puts the later first)
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        // Day numbers come from LocalDay. Starting 20 days back and stepping up at most 15 days
        // keeps both workouts between 20 and 5 days in the past.
        long day = LocalDay.of(System.currentTimeMillis()) - 20;
        // The loop stops on the first day with remainder 15. For example, a start of 19700
        // (remainder 4) becomes 19711, and then day + 1 = 19712 is 16 × 1232.
        while (day % 16 != 15) {
            day++;
        }
        HistoryViewModel model = new HistoryViewModel(app);
        for (long date : new long[] {day, day + 1}) {
            HistoryItem item = new HistoryItem();
            item.setName("Full Body Starter - Day 1");
            item.setDate(date);
            item.setCalories(100);
            // Waiting on get() for each insert means both rows exist before the activity is built.
            HistoryDatabase.databaseWriteExecutor.submit(() -> model.historyRepository.insert(item)).get();
        }
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class).setup().get();

        assertTrue(until(() -> report.getBinding().barChart.getData() != null
                && ((BarData) report.getBinding().barChart.getData()).getEntryCount() == 2));
        IDataSet<?> bars = ((BarData) report.getBinding().barChart.getData()).getDataSetByIndex(0);
        // Each bar's x value is the day number itself, and the bars must run in ascending day
        // order whatever order the data came in.
        assertEquals(day, (long) bars.getEntryForIndex(0).getX());
        assertEquals(day + 1, (long) bars.getEntryForIndex(1).getX());
        // the day's own date, as the history list shows it
        String date = new SimpleDateFormat("dd", Locale.getDefault()).format(new Date(LocalDay.startMillis(day + 1)));
        String label = report.getBinding().barChart.getXAxis().getValueFormatter().getFormattedValue(day + 1);
        assertTrue(label, label.startsWith(date));
    }
}
