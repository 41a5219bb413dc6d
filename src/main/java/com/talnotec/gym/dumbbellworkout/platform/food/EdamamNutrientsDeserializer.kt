package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.JsonDeserializationContext as g_2
import com.google.gson.JsonDeserializer as h_2
import com.google.gson.JsonElement as i_2
import com.google.gson.JsonNull as k
import com.google.gson.JsonObject as l_2
import com.google.gson.JsonPrimitive as n_2

import java.lang.reflect.Type

/**
 * Lenient nutrients map: a bare number becomes the quantity, an object is deserialized normally,
 * and any other value becomes an empty EdamamNutrient so the whole response does not fail to deserialize.
 */
class EdamamNutrientsDeserializer : h_2<Map<String, EdamamNutrient>> {
    override fun deserialize(
        json: i_2?,
        type: Type?,
        context: g_2?
    ): Map<String, EdamamNutrient>? {
        // A null input, a k value or any other non-l_2 value yields a null map rather than an
        // error.
        if (json == null || json is k) return null
        if (json !is l_2) return null
        // Keeps the key order of the input.
        val map = LinkedHashMap<String, EdamamNutrient>()
        for ((key, value) in json.entrySet()) {
            val nutrient = when {
                // A Number value becomes the quantity. Label and unit stay null.
                value is n_2 && value.isNumber -> EdamamNutrient(quantity = value.asDouble, label = null, unit = null)
                // Deserialized normally, through the context.
                value is l_2 -> context!!.deserialize<EdamamNutrient>(value, EdamamNutrient::class.java)
                else -> EdamamNutrient(null, null, null)
            }
            map[key] = nutrient
        }
        return map
    }
}
