package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * The parsed list may be null, so callers must check it before reading.
 */
data class EdamamNutrientsIngredient(
    @b_2("parsed") val parsed: List<EdamamParsedIngredient>? = null
)
