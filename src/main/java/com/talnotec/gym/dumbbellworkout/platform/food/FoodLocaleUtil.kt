package com.talnotec.gym.dumbbellworkout.platform.food

import java.util.Locale

/**
 * Maps device language + region to Open Food Facts country and search language codes.
 */
object FoodLocaleUtil {

    /**
     * @param region Locale country code (e.g. `ID`), or null/blank.
     * @return Lowercase country token (e.g. `id`), or null when region unknown.
     */
    @JvmStatic
    fun offCountryCode(language: String?, region: String?): String? {
        // A null or blank region gives null, never an empty token.
        if (region.isNullOrBlank()) return null
        val r = region.lowercase(Locale.ROOT)
        if (language.equals("in", ignoreCase = true) && region.equals("ID", ignoreCase = true)) {
            return "id"
        }
        return r
    }

    /**
     * Comma-separated language codes, always ending with `en`.
     */
    @JvmStatic
    fun offSearchLangs(language: String?, region: String?): String {
        var primary = language?.lowercase(Locale.ROOT)?.takeIf { it.isNotBlank() } ?: "en"
        // Java reports Indonesian with the legacy code "in"; mapping it means ("in", "ID") gives
        // "id,en".
        if (primary == "in") primary = "id"
        // Returning plain "en" avoids the duplicate "en,en".
        return if (primary == "en") {
            "en"
        } else {
            "$primary,en"
        }
    }
}
