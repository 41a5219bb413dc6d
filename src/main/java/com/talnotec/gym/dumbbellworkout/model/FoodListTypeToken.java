package com.talnotec.gym.dumbbellworkout.model;

import com.talnotec.gym.dumbbellworkout.platform.model.Food;

import java.util.List;

import reflection.TypeHolder;

/**
 * Fixes List<Food> as TypeHolder's type argument. JsonListCodec passes its type to Gson when
 * parsing food lists.
 */
class FoodListTypeToken extends TypeHolder<List<Food>> {
    public FoodListTypeToken() {}
}
