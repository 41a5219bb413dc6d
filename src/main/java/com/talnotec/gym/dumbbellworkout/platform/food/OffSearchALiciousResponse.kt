package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * A missing hits list stays null rather than becoming empty.
 */
data class OffSearchALiciousResponse(
    @b_2("hits")
    val hits: List<OffSearchHit>? = null,
    @b_2("count")
    val count: Int? = null
)
