package com.talnotec.gym.dumbbellworkout.model;

import java.util.List;

import reflection.TypeHolder;

/**
 * Fixes List<Float> as TypeHolder's type argument, so the element type survives erasure in the
 * class signature.
 */
class FloatListTypeTokenAlt extends TypeHolder<List<Float>> {
    public FloatListTypeTokenAlt() {}
}
