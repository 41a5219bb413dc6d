/*
 * Room row for a food the user entered, keyed by id; toFood turns it into a Food that the food
 * screens can show or log.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.util.List;

/**
 * A food the user entered ("my foods"), kept with its servings.
 */
@Entity(tableName = "my_food")
public class MyFood {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String name;
    public String brandName;
    public List<Serving> servings;

    public Food toFood() {
        Food food = new Food();
        food.setId(id);
        food.setName(name);
        food.setBrandName(brandName);
        // The type is always "Custom" for foods made from these rows.
        food.setType("Custom");
        food.setServings(servings);
        return food;
    }
}
