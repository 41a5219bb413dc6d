package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * A food of the food database. Its nutrients are per 100 g, as bare numbers in a search and as
 * objects in a nutrients answer: EdamamNutrientsDeserializer reads both.
 */
data class EdamamFood(
    @SerializedName("foodId") val foodId: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("category") val category: String? = null,
    @SerializedName("categoryLabel") val categoryLabel: String? = null,
    @SerializedName("image") val image: String? = null,
    @JsonAdapter(EdamamNutrientsDeserializer::class)
    @SerializedName("nutrients") val nutrients: Map<String, EdamamNutrient>? = null
)
