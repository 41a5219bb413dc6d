/*
 * Gson model of one search results page: the matched hits plus a count, both nullable.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

data class OffSearchALiciousResponse(
    @SerializedName("hits")
    val hits: List<OffSearchHit>? = null,
    @SerializedName("count")
    val count: Int? = null
)
