package com.talnotec.gym.dumbbellworkout.model;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Fixes List<Float> as TypeToken's type argument, so the element type survives erasure in the
 * class signature.
 */
class FloatListTypeTokenAlt extends TypeToken<List<Float>> {
    public FloatListTypeTokenAlt() {}
}
