package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * Quantity, measure, food and weight may each be null rather than zero or empty.
 */
data class EdamamParsedIngredient(
    @b_2("quantity") val quantity: Double? = null,
    @b_2("measure") val measure: String? = null,
    @b_2("food") val food: EdamamFood? = null,
    @b_2("weight") val weight: Double? = null
)
