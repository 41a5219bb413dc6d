package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

/**
 * Lenient nutrients map: a bare number becomes the quantity, an object is deserialized normally,
 * and any other value becomes an empty EdamamNutrient so the whole response does not fail to deserialize.
 */
class EdamamNutrientsDeserializer : JsonDeserializer<Map<String, EdamamNutrient>> {
    override fun deserialize(
        json: JsonElement?,
        type: Type?,
        context: JsonDeserializationContext?
    ): Map<String, EdamamNutrient>? {
        // A null input, a JsonNull value or any other non-JsonObject value yields a null map rather than an
        // error.
        if (json == null || json is JsonNull) return null
        if (json !is JsonObject) return null
        // Keeps the key order of the input.
        val map = LinkedHashMap<String, EdamamNutrient>()
        for ((key, value) in json.entrySet()) {
            val nutrient = when {
                // A Number value becomes the quantity. Label and unit stay null.
                value is JsonPrimitive && value.isNumber -> EdamamNutrient(quantity = value.asDouble, label = null, unit = null)
                // Deserialized normally, through the context.
                value is JsonObject -> context!!.deserialize<EdamamNutrient>(value, EdamamNutrient::class.java)
                else -> EdamamNutrient(null, null, null)
            }
            map[key] = nutrient
        }
        return map
    }
}
