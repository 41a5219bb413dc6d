/*
 * Works against the app's SQLite database through the shared ReminderDatabase instance, mixing raw
 * statements on database.db with the class's own read and write methods. Custom workouts live in
 * my_workout and only rows of type 3 come back from getWorkouts; reminders go through insert,
 * update and setEnabled; rows in workout are read back as stored. Because the instance is shared,
 * each test deletes the rows its assertions depend on.
 */
package database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.talnotec.gym.dumbbellworkout.model.CategoryObject;
import com.talnotec.gym.dumbbellworkout.model.Reminder;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.history.HistoryRecord;

@RunWith(RobolectricTestRunner.class)
public class ReminderDatabaseTest {
    private final ReminderDatabase database = ReminderDatabase.getInstance(RuntimeEnvironment.getApplication());

    @Test
    public void customWorkoutsRoundTripThroughMyWorkout() {
        // as the create-workout dialog stores one: insert, then name its plan after the row id
        ContentValues values = new ContentValues();
        // The creation time is stored as text, in milliseconds.
        values.put("time", "1700000000000");
        values.put("name", "Morning arms");
        values.put("plan", "custom_plan_1.json");
        values.put("total", 3);
        values.put("image", "custom_workout.jpg");
        values.put("type", 3);
        values.put("level", 0);
        // The plan name holds the row id, known only after the insert, so the row is written
        // twice.
        int id = (int) database.db.insert("my_workout", null, values);
        ContentValues plan = new ContentValues();
        plan.put("plan", "custom_plan_" + id + ".json");
        database.db.update("my_workout", plan, "id = ?", new String[]{String.valueOf(id)});
        // a row of another type is no custom workout
        values.put("type", 1);
        database.db.insert("my_workout", null, values);

        ArrayList<CategoryObject> workouts = database.getWorkouts();
        assertEquals(1, workouts.size());
        CategoryObject workout = workouts.get(0);
        assertEquals(id, workout.id);
        assertEquals("Morning arms", workout.name);
        assertEquals("custom_plan_" + id + ".json", workout.plan);
        assertEquals(3, workout.total);
        assertEquals(3, workout.type);

        database.db.delete("my_workout", "id = ?", new String[]{String.valueOf(id)});
        // The type 1 row is still in the table, yet the list is empty, since only type 3 rows
        // count.
        assertTrue(database.getWorkouts().isEmpty());
    }

    @Test
    public void remindersAndOldHistoryRowsReadBack() {
        Reminder reminder = new Reminder();
        reminder.time = "07:30";
        reminder.days = 127;
        reminder.status = 1;
        // insert returns the new row's id, which update and setEnabled then use to find the row.
        reminder.id = database.insert(reminder);
        reminder.time = "06:45";
        database.update(reminder);
        // Only status changes here; the updated time and the days stay as they were.
        database.setEnabled(reminder.id, 0);
        Reminder read = database.getReminders().get(0);
        assertEquals(reminder.id, read.id);
        assertEquals("06:45", read.time);
        assertEquals(127, read.days);
        assertEquals(0, read.status);

        // a row the older version wrote: label is the plan id, month the seconds, year the calories
        database.db.execSQL("INSERT INTO workout (startTime, endTime, label, month, year, count, note)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[]{1700000000000L, 1700000600000L, 9, 540, 60, 7, "Arms"});
        // No mapping is applied: label and month come back as the raw stored 9 and 540.
        HistoryRecord record = database.getHistoryRecords().get(0);
        assertEquals(9, record.label);
        assertEquals(540, record.month);
        assertEquals("Arms", record.note);
        // Removes the raw row so it does not show up in other tests' history reads.
        database.db.execSQL("DELETE FROM workout");
    }
}
