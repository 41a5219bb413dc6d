package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

/** Nutriments sub-object of an Open Food Facts product, values per 100 g. */
data class OffNutriments(
    @SerializedName("energy-kcal_100g") val energyKcal100g: Double? = null,
    @SerializedName("energy-kcal") val energyKcal: Double? = null,
    @SerializedName("proteins_100g") val proteins100g: Double? = null,
    @SerializedName("carbohydrates_100g") val carbohydrates100g: Double? = null,
    @SerializedName("fat_100g") val fat100g: Double? = null,
    @SerializedName("fiber_100g") val fiber100g: Double? = null,
    @SerializedName("sugars_100g") val sugars100g: Double? = null,
    @SerializedName("sodium_100g") val sodium100g: Double? = null,
    @SerializedName("saturated-fat_100g") val saturatedFat100g: Double? = null,
    @SerializedName("potassium_100g") val potassium100g: Double? = null,
    @SerializedName("calcium_100g") val calcium100g: Double? = null,
    @SerializedName("iron_100g") val iron100g: Double? = null,
    @SerializedName("vitamin-a_100g") val vitaminA100g: Double? = null,
    @SerializedName("vitamin-c_100g") val vitaminC100g: Double? = null,
    @SerializedName("cholesterol_100g") val cholesterol100g: Double? = null,
)
