package com.talnotec.gym.dumbbellworkout.model;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Fixes List<Float> as TypeToken's type argument, so the element type is kept in the class
 * signature despite erasure.
 */
class FloatListTypeToken extends TypeToken<List<Float>> {
    public FloatListTypeToken() {}
}
