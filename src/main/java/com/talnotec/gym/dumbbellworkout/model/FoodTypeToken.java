package com.talnotec.gym.dumbbellworkout.model;

import com.talnotec.gym.dumbbellworkout.platform.model.Food;

import reflection.TypeHolder;

/**
 * Fixes Food as TypeHolder's type argument, so the concrete type stays visible in the class
 * signature.
 */
class FoodTypeToken extends TypeHolder<Food> {
    public FoodTypeToken() {}
}
