/*
 * Wraps the database returned by ReminderDatabase.getInstance and exposes its SQLiteDatabase as
 * db. It also offers one shared single-thread executor for background work.
 */
package com.talnotec.gym.dumbbellworkout.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import database.ReminderDatabase;

/**
 * The app's SQLite database (workout.db: my_workout, reminder, workout) as the older workout
 * screens name it: db is the built ReminderDatabase's; execute runs work such as a history save
 * off the main thread.
 */
public class WorkoutDatabase {
    /**
     * Static, so every wrapper shares one thread. Tasks run one at a time in the order submitted,
     * so a later save never overtakes an earlier one.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public final ReminderDatabase database;
    public final SQLiteDatabase db;

    private WorkoutDatabase(Context context) {
        database = ReminderDatabase.getInstance(context);
        db = database.db;
    }

    /** The database; the name is always the app's workout.db. */
    public static WorkoutDatabase getInstance(Context context, String name) {
        // A new wrapper on every call; the name argument is not read.
        return new WorkoutDatabase(context);
    }

    public void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
