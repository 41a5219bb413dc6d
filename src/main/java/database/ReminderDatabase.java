/*
 * Wraps one SQLite file behind a process-wide singleton whose writable handle, db, carries every
 * query and write. getInstance builds the helper once, and the constructor opens the database at
 * once, which runs onCreate on the first open. The read methods turn whole tables into model
 * lists, and each cursor is closed by try-with-resources even when a read throws. insert, update
 * and setEnabled write reminder rows, and the first two share the reminderValues mapping.
 * updateStatus writes nutrition rows, and compareNutritionDays is a standalone sort rule for
 * NutritionDay lists.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.talnotec.gym.dumbbellworkout.model.CategoryObject;
import com.talnotec.gym.dumbbellworkout.model.Reminder;

import fitness.workout.app.core.model.NutritionDay;

import java.util.ArrayList;

import app.history.HistoryRecord;

/**
 * The app's SQLite file, workout.db: my_workout holds the custom plans (type 3), reminder the
 * workout reminders, and workout the history an older version of the app kept, which the workout
 * screen moves into the history database once. The nutrition screens keep their days in
 * nutrition_history, which they create themselves.
 */
public class ReminderDatabase extends SQLiteOpenHelper {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static ReminderDatabase instance;

    /**
     * Opened once in the constructor and shared by all callers; no method here closes it.
     */
    public final SQLiteDatabase db;

    /**
     * synchronized so that two threads calling at once cannot build two helpers on the same file;
     * only the application context is kept, so the singleton holds no activity.
     */
    public static synchronized ReminderDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ReminderDatabase(context.getApplicationContext());
        }
        return instance;
    }

    private ReminderDatabase(Context context) {
        super(context, "workout.db", null, 1);
        // Opening here rather than lazily means the first getInstance call does the disk work, and
        // creates the tables if needed, on the calling thread.
        db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running this again on an existing file leaves
        // present tables and their rows untouched and adds only the missing ones.
        db.execSQL("CREATE TABLE IF NOT EXISTS my_workout (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " time TEXT, plan TEXT, total INTEGER, image TEXT, type INTEGER, level INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS reminder (id INTEGER PRIMARY KEY AUTOINCREMENT, time TEXT,"
                + " days INTEGER, status INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS workout (id INTEGER PRIMARY KEY AUTOINCREMENT, startTime INTEGER,"
                + " endTime INTEGER, label INTEGER, month INTEGER, year INTEGER, count INTEGER, note TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reuses onCreate, so an upgrade only adds missing tables; the columns of existing tables
        // are not changed.
        onCreate(db);
    }

    /** The custom plans, oldest first. */
    public ArrayList<CategoryObject> getWorkouts() {
        ArrayList<CategoryObject> workouts = new ArrayList<>();
        // type is matched as the text "3", and SQLite converts it for the INTEGER column, so rows
        // stored as 3 match. Each column read uses getColumnIndexOrThrow, which throws
        // IllegalArgumentException if the table lacks that column.
        try (Cursor cursor = db.query("my_workout", null, "type = ?", new String[]{"3"}, null, null, "id")) {
            while (cursor.moveToNext()) {
                CategoryObject workout = new CategoryObject();
                workout.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                workout.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                workout.time = cursor.getString(cursor.getColumnIndexOrThrow("time"));
                workout.plan = cursor.getString(cursor.getColumnIndexOrThrow("plan"));
                workout.total = cursor.getInt(cursor.getColumnIndexOrThrow("total"));
                workout.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                workout.type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                workout.level = cursor.getInt(cursor.getColumnIndexOrThrow("level"));
                workouts.add(workout);
            }
        }
        return workouts;
    }

    /** The history rows the older version left in table workout. */
    public ArrayList<HistoryRecord> getHistoryRecords() {
        ArrayList<HistoryRecord> records = new ArrayList<>();
        // Sorted by startTime ascending; an empty table gives an empty list, never null.
        try (Cursor cursor = db.query("workout", null, null, null, null, null, "startTime")) {
            while (cursor.moveToNext()) {
                HistoryRecord record = new HistoryRecord();
                record.startTime = cursor.getLong(cursor.getColumnIndexOrThrow("startTime"));
                record.endTime = cursor.getLong(cursor.getColumnIndexOrThrow("endTime"));
                record.label = cursor.getInt(cursor.getColumnIndexOrThrow("label"));
                record.month = cursor.getInt(cursor.getColumnIndexOrThrow("month"));
                record.year = cursor.getInt(cursor.getColumnIndexOrThrow("year"));
                record.count = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
                record.note = cursor.getString(cursor.getColumnIndexOrThrow("note"));
                records.add(record);
            }
        }
        return records;
    }

    /**
     * The reminders: each with its time "HH:mm", its id, days the weekday mask and status 1 when
     * it is on.
     */
    public ArrayList<Reminder> getReminders() {
        ArrayList<Reminder> reminders = new ArrayList<>();
        // time is TEXT, so the sort compares characters; with zero-padded "HH:mm" that matches
        // clock order, e.g. "07:30" comes before "18:05".
        try (Cursor cursor = db.query("reminder", null, null, null, null, null, "time")) {
            while (cursor.moveToNext()) {
                Reminder reminder = new Reminder();
                reminder.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                reminder.time = cursor.getString(cursor.getColumnIndexOrThrow("time"));
                reminder.days = cursor.getInt(cursor.getColumnIndexOrThrow("days"));
                reminder.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                reminders.add(reminder);
            }
        }
        return reminders;
    }

    /** Stores a new reminder and returns its id. */
    public int insert(Reminder reminder) {
        // SQLiteDatabase.insert returns -1 when the row cannot be written, so callers get -1 then;
        // the long row id is narrowed to int.
        return (int) db.insert("reminder", null, reminderValues(reminder));
    }

    public void update(Reminder reminder) {
        // Matches by id and overwrites time, days and status; an id with no row changes nothing.
        db.update("reminder", reminderValues(reminder), "id = ?", new String[]{String.valueOf(reminder.id)});
    }

    /**
     * Unlike update, writes only status and leaves time and days as they are.
     */
    public void setEnabled(int id, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        db.update("reminder", values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Sets the status of the nutrition day date (1 = finished). */
    public void updateStatus(int date, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        // Matches on date; a date with no row changes nothing and inserts nothing.
        db.update("nutrition_history", values, "date = ?", new String[]{String.valueOf(date)});
    }

    /** Orders the nutrition days newest first. */
    public static int compareNutritionDays(NutritionDay a, NutritionDay b) {
        // The arguments are reversed for descending order: for a.date 19000 and b.date 19001 the
        // result is 1, so a sorts after b. Integer.compare avoids the overflow a subtraction could
        // hit.
        return Integer.compare(b.date, a.date);
    }

    /**
     * id is left out, so insert lets AUTOINCREMENT pick it and update never rewrites it.
     */
    private static ContentValues reminderValues(Reminder reminder) {
        ContentValues values = new ContentValues();
        values.put("time", reminder.time);
        values.put("days", reminder.days);
        values.put("status", reminder.status);
        return values;
    }
}
