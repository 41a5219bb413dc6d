/*
 * Gson model of one product record; every field is nullable with a null default, so a missing JSON
 * key yields null.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

/**
 * Here brands is one string, whereas the search hit model holds it as a list.
 */
data class OffProduct(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("brands")
    val brands: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("nutriments")
    val nutriments: OffNutriments? = null
)
