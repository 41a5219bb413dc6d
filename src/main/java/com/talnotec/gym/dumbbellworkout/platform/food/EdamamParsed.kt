package com.talnotec.gym.dumbbellworkout.platform.food

import ra.b_2

/**
 * Food defaults to null and must be checked before use.
 */
data class EdamamParsed(
    @b_2("food") val food: EdamamFood? = null
)
