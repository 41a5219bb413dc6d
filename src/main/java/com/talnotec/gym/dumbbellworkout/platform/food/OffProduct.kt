package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so partial product data still builds.
 */
data class OffProduct(
    @b_2("code")
    val code: String? = null,
    @b_2("product_name")
    val productName: String? = null,
    @b_2("brands")
    val brands: String? = null,
    @b_2("url")
    val url: String? = null,
    @b_2("nutriments")
    val nutriments: OffNutriments? = null
)
