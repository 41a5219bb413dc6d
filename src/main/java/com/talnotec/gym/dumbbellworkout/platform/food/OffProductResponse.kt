/*
 * Gson wrapper for a single product lookup: a numeric status plus the product, if any.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

data class OffProductResponse(
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("product")
    val product: OffProduct? = null
)
