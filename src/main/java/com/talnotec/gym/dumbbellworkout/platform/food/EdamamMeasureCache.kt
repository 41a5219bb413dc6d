/*
 * Keeps, per food id, the last food and measure list stored by put, in concurrent maps, so mapper
 * calls made after a search can find them by id. Nothing is ever removed.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import java.util.concurrent.ConcurrentHashMap

object EdamamMeasureCache {
    private val measuresByFoodId = ConcurrentHashMap<String, List<EdamamMeasure>>()
    private val foodById = ConcurrentHashMap<String, EdamamFood>()

    fun getFood(foodId: String): EdamamFood? = foodById[foodId]

    fun getMeasures(foodId: String): List<EdamamMeasure>? = measuresByFoodId[foodId]

    fun put(foodId: String, food: EdamamFood, measures: List<EdamamMeasure>) {
        foodById[foodId] = food
        measuresByFoodId[foodId] = measures
    }
}
