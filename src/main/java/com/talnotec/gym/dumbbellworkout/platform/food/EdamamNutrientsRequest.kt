package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * Ingredients has no default, so every request must supply a list.
 */
data class EdamamNutrientsRequest(
    @b_2("ingredients") val ingredients: List<EdamamIngredient>
)
