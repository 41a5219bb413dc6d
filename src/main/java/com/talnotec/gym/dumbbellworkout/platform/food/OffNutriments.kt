package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/** Nutriments sub-object of an Open Food Facts product, values per 100 g. */
data class OffNutriments(
    @b_2("energy-kcal_100g") val energyKcal100g: Double? = null,
    @b_2("energy-kcal") val energyKcal: Double? = null,
    @b_2("proteins_100g") val proteins100g: Double? = null,
    @b_2("carbohydrates_100g") val carbohydrates100g: Double? = null,
    @b_2("fat_100g") val fat100g: Double? = null,
    @b_2("fiber_100g") val fiber100g: Double? = null,
    @b_2("sugars_100g") val sugars100g: Double? = null,
    @b_2("sodium_100g") val sodium100g: Double? = null,
    @b_2("saturated-fat_100g") val saturatedFat100g: Double? = null,
    @b_2("potassium_100g") val potassium100g: Double? = null,
    @b_2("calcium_100g") val calcium100g: Double? = null,
    @b_2("iron_100g") val iron100g: Double? = null,
    @b_2("vitamin-a_100g") val vitaminA100g: Double? = null,
    @b_2("vitamin-c_100g") val vitaminC100g: Double? = null,
    @b_2("cholesterol_100g") val cholesterol100g: Double? = null,
)
