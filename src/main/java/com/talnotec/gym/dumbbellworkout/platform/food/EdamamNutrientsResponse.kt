/*
 * Gson model of a nutrients response: calories, total weight, nutrients keyed by string, and
 * per-ingredient entries; any absent JSON key leaves its field null.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

data class EdamamNutrientsResponse(
    @SerializedName("calories") val calories: Double? = null,
    @SerializedName("totalWeight") val totalWeight: Double? = null,
    @SerializedName("totalNutrients") val totalNutrients: Map<String, EdamamNutrient>? = null,
    @SerializedName("ingredients") val ingredients: List<EdamamNutrientsIngredient>? = null
)
