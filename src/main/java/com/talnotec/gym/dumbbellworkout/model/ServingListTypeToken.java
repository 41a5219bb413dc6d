package com.talnotec.gym.dumbbellworkout.model;

import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.util.List;

import com.google.gson.reflect.TypeToken;

/**
 * Fixes List<Serving> as TypeToken's type argument. JsonListCodec uses its type when parsing
 * serving lists.
 */
class ServingListTypeToken extends TypeToken<List<Serving>> {
    public ServingListTypeToken() {}
}
