/*
 * Gson model of one Edamam measure: its uri, label and weight in grams, all optional.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

data class EdamamMeasure(
    @SerializedName("uri") val uri: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("weight") val weight: Double? = null
)
