package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

/**
 * A search hit: a food and the measures it can be weighed in.
 */
data class EdamamHint(
    @SerializedName("food") val food: EdamamFood? = null,
    @SerializedName("measures") val measures: List<EdamamMeasure>? = null
)
