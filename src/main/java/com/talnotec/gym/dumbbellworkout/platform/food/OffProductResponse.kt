package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields may be null; check product before reading it.
 */
data class OffProductResponse(
    @b_2("status")
    val status: Int? = null,
    @b_2("product")
    val product: OffProduct? = null
)
