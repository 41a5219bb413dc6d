/*
 * Gson model of one search hit, with the same JSON keys as the product model.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

/**
 * Here brands maps to a list of strings, so a hit cannot be read into the product model's single
 * brands string without converting it.
 */
data class OffSearchHit(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("brands")
    val brands: List<String>? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("nutriments")
    val nutriments: OffNutriments? = null
)
