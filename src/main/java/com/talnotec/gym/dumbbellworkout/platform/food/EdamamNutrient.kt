package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * A null quantity is read as zero by the mapper.
 */
data class EdamamNutrient(
    @b_2("label") val label: String? = null,
    @b_2("quantity") val quantity: Double? = null,
    @b_2("unit") val unit: String? = null
)
