/*
 * Gson request body carrying a non-null ingredient list, serialized as "ingredients".
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

data class EdamamNutrientsRequest(
    @SerializedName("ingredients") val ingredients: List<EdamamIngredient>
)
