/*
 * Room queries for the food log: the LiveData reads re-emit whenever their tables change, while
 * findMeal, getMealsOfDay and the inserts run synchronously and must be called off the main
 * thread.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talnotec.gym.dumbbellworkout.model.DayMeal;

import java.util.List;

@Dao
public interface FoodDao {
    @Query("SELECT * FROM day_meal WHERE day = :day")
    LiveData<DayMeal> getDayMeal(long day);

    /**
     * REPLACE overwrites the row when its primary key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDayMeal(DayMeal dayMeal);

    /**
     * LIMIT 1 yields at most one meal per day and meal time, null when there is none.
     */
    @Query("SELECT * FROM meal WHERE day = :day AND mealTime = :mealTime LIMIT 1")
    LiveData<Meal> getMeal(long day, int mealTime);

    @Query("SELECT * FROM meal WHERE day = :day AND mealTime = :mealTime LIMIT 1")
    Meal findMeal(long day, int mealTime);

    @Query("SELECT * FROM meal WHERE day = :day")
    List<Meal> getMealsOfDay(long day);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertMeal(Meal meal);

    @Query("SELECT * FROM my_food ORDER BY name")
    LiveData<List<MyFood>> getMyFoods();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMyFood(MyFood myFood);
}
