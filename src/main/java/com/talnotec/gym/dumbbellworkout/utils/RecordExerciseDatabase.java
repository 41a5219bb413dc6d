/*
 * Room database of RecordExercise rows at version 1, created lazily: the unlocked null check skips
 * the lock once instance is set, and the second check inside the lock stops two threads from both
 * building it.
 */
package com.talnotec.gym.dumbbellworkout.utils;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talnotec.gym.dumbbellworkout.model.RecordExercise;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dao.RecordExerciseDao;

/** The exercise records database; writes go through databaseWriteExecutor, one at a time. */
@Database(entities = {RecordExercise.class}, version = 1, exportSchema = false)
public abstract class RecordExerciseDatabase extends RoomDatabase {
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();
    public static volatile RecordExerciseDatabase instance;

    public abstract RecordExerciseDao recordExerciseDao();

    // Keeps only the application context, so the caller's Activity is not retained; the database
    // file is record_exercise_database.
    public static RecordExerciseDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (RecordExerciseDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), RecordExerciseDatabase.class, "record_exercise_database").build();
                }
            }
        }
        return instance;
    }
}
