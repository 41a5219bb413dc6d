/*
 * Callback for FoodRepository.getFood: onFoodLoaded gets the full food and onFoodFailed covers
 * every error.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import com.talnotec.gym.dumbbellworkout.platform.model.Food;

/**
 * Hears FoodRepository.getFood: the food with its servings, or a failure (also when the food is
 * not found).
 */
public interface FoodLoadListener {
    void onFoodLoaded(Food food);

    void onFoodFailed();
}
