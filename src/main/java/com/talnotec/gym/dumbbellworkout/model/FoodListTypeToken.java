package com.talnotec.gym.dumbbellworkout.model;

import com.talnotec.gym.dumbbellworkout.platform.model.Food;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Fixes List<Food> as TypeToken's type argument. JsonListCodec passes its type to Gson when
 * parsing food lists.
 */
class FoodListTypeToken extends TypeToken<List<Food>> {
    public FoodListTypeToken() {}
}
