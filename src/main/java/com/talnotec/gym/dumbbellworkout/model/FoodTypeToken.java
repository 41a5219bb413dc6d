package com.talnotec.gym.dumbbellworkout.model;

import com.talnotec.gym.dumbbellworkout.platform.model.Food;

import com.google.gson.reflect.TypeToken;

/**
 * Fixes Food as TypeToken's type argument, so the concrete type stays visible in the class
 * signature.
 */
class FoodTypeToken extends TypeToken<Food> {
    public FoodTypeToken() {}
}
