package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

/**
 * Food defaults to null and must be checked before use.
 */
data class EdamamParsed(
    @b_2("food") val food: EdamamFood? = null
)
