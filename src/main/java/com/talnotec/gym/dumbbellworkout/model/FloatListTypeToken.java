package com.talnotec.gym.dumbbellworkout.model;

import java.util.List;

import reflection.TypeHolder;

/**
 * Fixes List<Float> as TypeHolder's type argument, so the element type is kept in the class
 * signature despite erasure.
 */
class FloatListTypeToken extends TypeHolder<List<Float>> {
    public FloatListTypeToken() {}
}
