/*
 * Gson model of one response ingredient, holding its nullable parsed-ingredient list.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

data class EdamamNutrientsIngredient(
    @SerializedName("parsed") val parsed: List<EdamamParsedIngredient>? = null
)
