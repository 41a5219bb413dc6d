package com.talnotec.gym.dumbbellworkout.platform.food

import com.google.gson.g_2
import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.k
import com.google.gson.l_2
import com.google.gson.n_2

import java.lang.reflect.Type

import ua.a_2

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
        for ((key, value) in json.b.entries) {
            val nutrient = when {
                // A Number value becomes the quantity. Label and unit stay null.
                value is n_2 && value.d().b is Number -> EdamamNutrient(quantity = value.a(), label = null, unit = null)
                // Goes through the adapter behind the context. The cast fails for any other
                // context type.
                value is l_2 -> (context as TreeTypeAdapter.a_2).`this$0`.c.e(
                    com.google.gson.internal.bind.a_2(com.google.gson.internal.bind.a_2.u).apply {
                        q = arrayOfNulls<Any>(32)
                        r = 0
                        s = arrayOfNulls<String>(32)
                        t = IntArray(32)
                        z0(value)
                    },
                    a_2(EdamamNutrient::class.java)
                ) as EdamamNutrient
                else -> EdamamNutrient(null, null, null)
            }
            map[key] = nutrient
        }
        return map
    }
}
