package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.talnotec.gym.dumbbellworkout.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

/**
 * One logged meal of a day: its kind (mealTime 0 breakfast, 1 lunch, 2 dinner, 3 snack), the
 * time it was eaten ("HH:mm") and its foods, each with its scale.
 */
@Entity(tableName = "meal")
public class Meal {
    @PrimaryKey(autoGenerate = true)
    public long id;
    public long day;
    public int mealTime;
    public String time;
    /**
     * Starts empty, though stored rows may still load with null foods, which FoodViewModel checks
     * for.
     */
    public List<Food> foods = new ArrayList<>();

    public void setTime(String time) {
        this.time = time;
    }
}
