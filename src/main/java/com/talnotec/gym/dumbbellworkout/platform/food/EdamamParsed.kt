/*
 * Gson model wrapping one parsed match's food, null when the JSON lacks it.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

data class EdamamParsed(
    @SerializedName("food") val food: EdamamFood? = null
)
