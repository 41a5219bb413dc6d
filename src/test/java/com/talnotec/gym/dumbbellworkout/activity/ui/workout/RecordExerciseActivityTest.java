/*
 * Seeds two calf raise records straight into the record database and checks what the record
 * screens show. The first test opens the record activity for that exercise and checks its list
 * rows and its bar chart under each radio choice. The second test checks that the record
 * fragment's bars run in day order when the two days cross a multiple of 16. Database writes go
 * through the database's write executor and results arrive on the main looper, so both tests wait
 * on the write and then poll with bounded loops before asserting.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.Exercise;
import com.talnotec.gym.dumbbellworkout.model.RecordExercise;
import com.talnotec.gym.dumbbellworkout.utils.RecordExerciseDatabase;

import dao.RecordExerciseDao;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.AppDatabases;

@RunWith(RobolectricTestRunner.class)
public class RecordExerciseActivityTest {

    /**
     * Clearing both before and after keeps rows left by other tests out of this test's checks, and
     * keeps this test's rows out of later tests.
     */
    @Before
    @After
    public void emptyDatabases() {
        AppDatabases.forgetAll(RuntimeEnvironment.getApplication());
    }

    /**
     * Only laid-out children are scanned, and children without a view with the id are skipped, so
     * section headers and body rows can be read apart by id.
     */
    private static List<String> texts(RecyclerView list, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 3000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void listsTheRecordsAndChartsTheCheckedMeasure() throws Exception {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        // Index 20 of the exercise list is used as the calf raise; the records below use exercise
        // id 20 as well.
        Exercise calfRaise = app.dataManager.getExercises().get(20);
        // The date is stored as a whole number of days since the epoch.
        long today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
        RecordExerciseDao dao = RecordExerciseDatabase.getInstance(app).recordExerciseDao();
        // get() blocks until both inserts have run and rethrows any failure, which is why the test
        // declares throws Exception.
        RecordExerciseDatabase.databaseWriteExecutor.submit(() -> {
            dao.insert(new RecordExercise(20, calfRaise.name, 16f, 12, "Legs", 6, 0, today, 1L));
            dao.insert(new RecordExercise(20, calfRaise.name, 20f, 10, "Legs", 6, 0, today, 2L));
        }).get();

        RecordExerciseActivity activity = Robolectric.buildActivity(RecordExerciseActivity.class,
                new Intent().putExtra("ExerciseObject", calfRaise)).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rc_record);
        // The loop waits up to 500 × 10 ms, about 5 s, idling the looper each time so results
        // posted from the database reach the adapter. It stops as soon as the adapter has items.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Body rows are numbered in insert order, with the weight in kg and then the reps.
        assertEquals(List.of("1. 16.0 Kg x 12", "2. 20.0 Kg x 10"), texts(list, R.id.txt_section_body));
        assertTrue(texts(list, R.id.txt_section_header).contains("Legs"));

        BarChart chart = activity.findViewById(R.id.chart_record);
        RadioButton volume = activity.findViewById(R.id.radio_second);
        volume.performClick();
        assertTrue(volume.getText().toString(), volume.getText().toString().startsWith("Max. Volume"));
        assertEquals(activity.getString(R.string.volume), chart.getData().getDataSetByIndex(0).getLabel());
        // The expected 36 equals 16 + 20, the weights of the two records stored on the same day.
        assertEquals(36f, chart.getData().getYMax(), 0.01f);

        RadioButton oneRm = activity.findViewById(R.id.radio_first);
        oneRm.performClick();
        assertTrue(oneRm.getText().toString(), oneRm.getText().toString().startsWith("Best 1 RM"));
        assertEquals(activity.getString(R.string.one_rm), chart.getData().getDataSetByIndex(0).getLabel());
        // 20 × (1 + 10 × 0.033) = 26.6, which is above the 16 kg set's 16 × (1 + 12 × 0.033) ≈
        // 22.34, so the 20 kg x10 set gives the maximum.
        assertEquals(20f * (1f + 10 * 0.033f), chart.getData().getYMax(), 0.01f);
    }

    @Test
    public void theRecordChartRunsByDay() throws Exception {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        // two days whose counts cross a multiple of 16 (hash order puts the later first)
        long day = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) - 20;
        // The loop takes at most 15 steps. For example, if the start day were 19990, which is 6
        // mod 16, it stops at 19999, so the two days are 19999 and 20000, and 20000 is 16 × 1250.
        while (day % 16 != 15) {
            day++;
        }
        long[] days = {day, day + 1};
        RecordExerciseDao dao = RecordExerciseDatabase.getInstance(app).recordExerciseDao();
        RecordExerciseDatabase.databaseWriteExecutor.submit(() -> {
            dao.insert(new RecordExercise(20, "Calf Raise", 16f, 12, "Legs", 6, 0, days[0], 1L));
            dao.insert(new RecordExercise(20, "Calf Raise", 20f, 10, "Legs", 6, 0, days[1], 2L));
        }).get();

        // A bare FragmentActivity hosts the fragment. commitNow() creates the fragment's view
        // synchronously, so getBinding() has a chart to return.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecordFragment fragment = new RecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        BarChart chart = fragment.getBinding().chart;
        // The loop polls for chart data, up to about 5 s, the same way as the list poll above.
        for (int i = 0; i < 500 && chart.getData() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        IDataSet<?> bars = chart.getData().getDataSetByIndex(0);
        assertTrue(bars.getEntryCount() >= 2);
        // Each bar's x must be strictly greater than the one before it, so a later day drawn ahead
        // of an earlier one fails the test.
        for (int i = 1; i < bars.getEntryCount(); i++) {
            assertTrue(bars.getEntryForIndex(i - 1).getX() < bars.getEntryForIndex(i).getX());
        }
    }
}
