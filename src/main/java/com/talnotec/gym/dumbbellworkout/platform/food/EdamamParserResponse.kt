package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.annotations.SerializedName

// Parser response models
data class EdamamParserResponse(
    @SerializedName("hints") val hints: List<EdamamHint>? = null,
    @SerializedName("parsed") val parsed: List<EdamamParsed>? = null
)
