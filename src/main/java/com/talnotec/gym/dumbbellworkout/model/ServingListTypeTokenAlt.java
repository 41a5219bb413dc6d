package com.talnotec.gym.dumbbellworkout.model;

import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Fixes List<Serving> as TypeToken's type argument. JsonListCodec uses its type when writing
 * serving lists.
 */
class ServingListTypeTokenAlt extends TypeToken<List<Serving>> {
    public ServingListTypeTokenAlt() {}
}
