/*
 * A Room database holding HistoryItem rows at schema version 1. getInstance builds it once per
 * process with double-checked locking, and the volatile field makes a thread that sees it non-null
 * also see it fully built.
 */
package com.talnotec.gym.dumbbellworkout.utils;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.talnotec.gym.dumbbellworkout.model.HistoryItem;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dao.HistoryDao;

/** The workout history database; writes go through databaseWriteExecutor, one at a time. */
@Database(entities = {HistoryItem.class}, version = 1, exportSchema = false)
public abstract class HistoryDatabase extends RoomDatabase {
    public static final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();
    public static volatile HistoryDatabase instance;

    public abstract HistoryDao historyDao();

    // Uses the application context, so an Activity passed in is not held; the database file is
    // named history_database.
    public static HistoryDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (HistoryDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), HistoryDatabase.class, "history_database").build();
                }
            }
        }
        return instance;
    }
}
