/*
 * Hands out one Room database per process through getInstance; callers get its FoodDao and post
 * writes to the shared single-thread executor, which runs them in the order submitted.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.talnotec.gym.dumbbellworkout.model.DayMeal;
import com.talnotec.gym.dumbbellworkout.model.JsonListCodec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The food log ("food_database"): the meals of each day with their foods, each day's totals and
 * the user's own foods. Food and serving lists are stored as JSON. Writes go through executor, one
 * at a time.
 */
@Database(entities = {Meal.class, DayMeal.class, MyFood.class}, version = 1, exportSchema = false)
@TypeConverters(JsonListCodec.class)
public abstract class FoodDatabase extends RoomDatabase {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    // volatile lets the unlocked first check see a fully built instance; the second check inside
    // the lock stops two threads from building two databases.
    public static volatile FoodDatabase instance;

    public abstract FoodDao foodDao();

    public static FoodDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (FoodDatabase.class) {
                if (instance == null) {
                    // The application context keeps the database from holding onto an activity.
                    instance = Room.databaseBuilder(context.getApplicationContext(), FoodDatabase.class, "food_database").build();
                }
            }
        }
        return instance;
    }
}
