package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field may be absent. The mapper skips measures with no weight or uri.
 */
data class EdamamMeasure(
    @b_2("uri") val uri: String? = null,
    @b_2("label") val label: String? = null,
    @b_2("weight") val weight: Double? = null
)
