package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName as b_2

// Parser response models
data class EdamamParserResponse(
    @b_2("hints") val hints: List<EdamamHint>? = null,
    @b_2("parsed") val parsed: List<EdamamParsed>? = null
)
