/*
 * Runs HistoryViewModel against its Room databases under Robolectric. Workouts saved through the
 * history repository must read back by day and by day range, weights through the weight DAO, and
 * exercise records through their own DAO. Each write is submitted to its database's executor and
 * waited on with get(), and LiveData results are read through await.
 */
package app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.LiveDataAwait.await;

import android.app.Application;

import com.talnotec.gym.dumbbellworkout.model.HistoryItem;
import com.talnotec.gym.dumbbellworkout.model.RecordExercise;
import com.talnotec.gym.dumbbellworkout.model.UserObject;
import com.talnotec.gym.dumbbellworkout.utils.HistoryDatabase;
import com.talnotec.gym.dumbbellworkout.utils.RecordExerciseDatabase;
import com.talnotec.gym.dumbbellworkout.utils.UserDatabase;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dao.RecordExerciseDao;
import repository.HistoryRepository;
import testing.AppDatabases;

@RunWith(RobolectricTestRunner.class)
public class HistoryViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabases() {
        AppDatabases.forgetAll(app);
    }

    /** A workout as the workout screen saves it: on the history write executor. */
    private static void save(HistoryRepository repository, String name, long day, int seconds) throws Exception {
        HistoryItem item = new HistoryItem();
        item.setName(name);
        item.setDate(day);
        // The start is the day's first millisecond since the epoch and the end lies the given
        // seconds later, so 900 seconds puts the end 900 000 ms after the start.
        item.setStartTime(TimeUnit.DAYS.toMillis(day));
        item.setEndTime(TimeUnit.DAYS.toMillis(day) + seconds * 1000L);
        item.setPassed(true);
        // get() blocks until the insert has finished, so the reads below never run before the rows
        // exist.
        HistoryDatabase.databaseWriteExecutor.submit(() -> repository.insert(item)).get();
    }

    @Test
    public void savedWorkoutsReadBackByDayAndByMonth() throws Exception {
        HistoryViewModel viewModel = new HistoryViewModel(app);
        // days since the epoch of 2024-03-01, 03-15 and 04-01, as the history screen counts them
        Calendar march = Calendar.getInstance();
        // clear() zeroes every field first, so the millis are local midnight of that day before
        // toDays counts whole days.
        march.clear();
        march.set(2024, Calendar.MARCH, 1);
        long first = TimeUnit.MILLISECONDS.toDays(march.getTimeInMillis());
        save(viewModel.historyRepository, "Arms - Level 1", first, 600);
        save(viewModel.historyRepository, "Legs - Level 1", first + 14, 900);
        save(viewModel.historyRepository, "Arms - Level 2", first + 14, 300);
        // The four workouts fall on first, first + 14 twice and first + 31.
        save(viewModel.historyRepository, "Full Body Starter - Day 1", first + 31, 1200);

        List<HistoryItem> day = await(viewModel.getHistoryByDate(first + 14));
        assertEquals(2, day.size());
        assertEquals("Legs - Level 1", day.get(0).getName());
        // getRealDuration gives back the 900 seconds that save put between start and end.
        assertEquals(900, day.get(0).getRealDuration());

        // The range first to first + 30 holds the three workouts on first and first + 14 and
        // leaves out the one on first + 31, which getAll still counts among its four.
        List<HistoryItem> month = await(viewModel.historyRepository.getHistoryInRange(first, first + 30));
        assertEquals(3, month.size());
        assertEquals(4, await(viewModel.historyRepository.getAll()).size());
    }

    @Test
    public void weightRecordsKeepOneADayAndExerciseRecordsFollowTheirExercise() throws Exception {
        HistoryViewModel viewModel = new HistoryViewModel(app);
        UserDatabase.executor.submit(() -> {
            viewModel.weightRepository.userDao.insert(new UserObject(19000L, 70f, 175f));
            viewModel.weightRepository.userDao.insert(new UserObject(19000L, 69.5f, 175f));
            viewModel.weightRepository.userDao.insert(new UserObject(19001L, 69f, 175f));
        }).get();
        List<UserObject> weights = await(viewModel.weightRepository.getWeights());
        // Two inserts fall on day 19000, yet only two rows come back and the first holds 69.5, the
        // later of the two: a second record for a day replaces the first.
        assertEquals(2, weights.size());
        assertEquals(69.5f, weights.get(0).getWeight(), 0f);

        RecordExerciseDao records = RecordExerciseDatabase.getInstance(app).recordExerciseDao();
        RecordExerciseDatabase.databaseWriteExecutor.submit(() -> {
            records.insert(new RecordExercise(3, "Dumbbell Curl", 10f, 12, "Arms", 9, 0, 19000L, 1L));
            records.insert(new RecordExercise(3, "Dumbbell Curl", 12f, 10, "Arms", 9, 0, 19001L, 2L));
            records.insert(new RecordExercise(15, "Goblet Squat", 16f, 12, "Legs", 6, 0, 19001L, 3L));
        }).get();
        List<RecordExercise> curls = await(records.getByActionId(3));
        assertEquals(2, curls.size());
        // Both curls share action 3 but carry different ids, so records for one exercise are kept
        // as separate rows.
        assertFalse(curls.get(0).getId() == curls.get(1).getId());
        assertEquals(3, await(records.getAll()).size());
    }
}
