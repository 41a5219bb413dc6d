/*
 * Gson model of one nutrient amount: label, quantity and unit, each possibly missing; the mapper
 * reads only the quantity.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

data class EdamamNutrient(
    @SerializedName("label") val label: String? = null,
    @SerializedName("quantity") val quantity: Double? = null,
    @SerializedName("unit") val unit: String? = null
)
