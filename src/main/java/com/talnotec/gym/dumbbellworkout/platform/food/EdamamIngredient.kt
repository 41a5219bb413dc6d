package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

/**
 * One line of a nutrients request: a quantity of a food in a measure.
 */
data class EdamamIngredient(
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("measureURI") val measureURI: String,
    @SerializedName("foodId") val foodId: String
)
