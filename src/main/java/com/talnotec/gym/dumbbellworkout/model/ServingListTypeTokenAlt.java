package com.talnotec.gym.dumbbellworkout.model;

import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.util.List;

import reflection.TypeHolder;

/**
 * Fixes List<Serving> as TypeHolder's type argument. JsonListCodec uses its type when writing
 * serving lists.
 */
class ServingListTypeTokenAlt extends TypeHolder<List<Serving>> {
    public ServingListTypeTokenAlt() {}
}
