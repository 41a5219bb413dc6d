/*
 * Gson model of one parsed ingredient (quantity, measure, matched food and weight), each left null
 * when the JSON omits its key.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

data class EdamamParsedIngredient(
    @SerializedName("quantity") val quantity: Double? = null,
    @SerializedName("measure") val measure: String? = null,
    @SerializedName("food") val food: EdamamFood? = null,
    @SerializedName("weight") val weight: Double? = null
)
