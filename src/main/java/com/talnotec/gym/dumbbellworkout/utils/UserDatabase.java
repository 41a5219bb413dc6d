/*
 * Room database of UserObject rows at version 1, with no getInstance of its own, so instance stays
 * null until it is assigned from outside and readers must check for null.
 */
package com.talnotec.gym.dumbbellworkout.utils;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.talnotec.gym.dumbbellworkout.model.UserObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dao.UserDao;

/**
 * The body weight database ("user_database"). HistoryViewModel builds instance; writes go through
 * executor, one at a time.
 */
@Database(entities = {UserObject.class}, version = 1, exportSchema = false)
public abstract class UserDatabase extends RoomDatabase {
    // Queued writes run in the order they were submitted.
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static volatile UserDatabase instance;

    public abstract UserDao userDao();
}
