package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike OffProduct, brands arrives as a list of strings here.
 */
data class OffSearchHit(
    @b_2("code")
    val code: String? = null,
    @b_2("product_name")
    val productName: String? = null,
    @b_2("brands")
    val brands: List<String>? = null,
    @b_2("url")
    val url: String? = null,
    @b_2("nutriments")
    val nutriments: OffNutriments? = null
)
