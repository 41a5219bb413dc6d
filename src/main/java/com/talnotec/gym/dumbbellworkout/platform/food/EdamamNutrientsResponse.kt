package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every total may be null, so a missing value is not the same as zero.
 */
data class EdamamNutrientsResponse(
    @b_2("calories") val calories: Double? = null,
    @b_2("totalWeight") val totalWeight: Double? = null,
    @b_2("totalNutrients") val totalNutrients: Map<String, EdamamNutrient>? = null,
    @b_2("ingredients") val ingredients: List<EdamamNutrientsIngredient>? = null
)
