/*
 * Converts food data from the Edamam API models into the app's CompactFood, Food and Serving
 * models, and builds the nutrients request for a food. Search responses go through
 * toCompactFoodList, which also stores each hinted food and its measures in EdamamMeasureCache.
 * toFood, buildNutrientsRequest and servingsFromNutrientsResponse later read that cache by food
 * id, so they find nothing for an id that was not stored first. Servings are built either locally,
 * by scaling the food's per-100 g nutrients to each measure weight, or from a nutrients response.
 * Every nutrient amount ends as a two-decimal BigDecimal, which is zero when the nutrient is
 * missing.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.talnotec.gym.dumbbellworkout.platform.model.CompactFood
import com.talnotec.gym.dumbbellworkout.platform.model.Food
import com.talnotec.gym.dumbbellworkout.platform.model.Serving

import java.math.BigDecimal
import java.math.RoundingMode

object EdamamMapper {

    /**
     * Measure URI sent for the 100-gram fallback ingredient when a food has no cached measures.
     */
    private const val GRAM_MEASURE_URI = "http://www.edamam.com/ontologies/edamam.owl#Measure_gram"

    /**
     * Converts to a two-decimal BigDecimal, rounding half up, so 12.345 gives 12.35; null becomes
     * zero, so a missing nutrient shows as 0 rather than absent.
     */
    private fun bd(value: Double?): BigDecimal =
        if (value == null) BigDecimal.ZERO else BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP)

    /**
     * Rounds to a whole number, half up, without exponent notation; 94.64 gives "95".
     */
    private fun formatDecimal(value: Double): String =
        BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).toPlainString()

    /**
     * Quantity for a nutrient key, or null when the map, the key or its quantity is missing.
     */
    private fun nutrientValue(nutrients: Map<String, EdamamNutrient>?, key: String): Double? =
        nutrients?.get(key)?.quantity

    /**
     * Multiplies every quantity by factor and keeps label and unit; a null quantity counts as 0,
     * and a null map stays null. A 150 g measure uses factor 1.5, so 52 kcal per 100 g becomes 78.
     */
    private fun scaleNutrients(
        nutrients: Map<String, EdamamNutrient>?,
        factor: Double
    ): Map<String, EdamamNutrient>? {
        if (nutrients == null) return null
        return nutrients.mapValues { (_, nutrient) ->
            nutrient.copy(quantity = (nutrient.quantity ?: 0.0) * factor)
        }
    }

    /**
     * Fills a one-unit gram serving whose description serves as both serving and measurement text,
     * mapping Edamam nutrient codes to Serving fields; the nutrients must already match
     * weightGrams, because nothing is scaled here.
     */
    private fun buildServing(
        servingId: Long,
        description: String,
        weightGrams: Double,
        nutrients: Map<String, EdamamNutrient>?
    ): Serving = Serving().apply {
        this.servingId = servingId
        servingDescription = description
        measurementDescription = description
        metricServingAmount = bd(weightGrams)
        metricServingUnit = "g"
        numberOfUnits = BigDecimal.ONE
        calories = bd(nutrientValue(nutrients, "ENERC_KCAL"))
        carbohydrate = bd(nutrientValue(nutrients, "CHOCDF"))
        protein = bd(nutrientValue(nutrients, "PROCNT"))
        fat = bd(nutrientValue(nutrients, "FAT"))
        fiber = bd(nutrientValue(nutrients, "FIBTG"))
        sugar = bd(nutrientValue(nutrients, "SUGAR"))
        sodium = bd(nutrientValue(nutrients, "NA"))
        saturatedFat = bd(nutrientValue(nutrients, "FASAT"))
        potassium = bd(nutrientValue(nutrients, "K"))
        cholesterol = bd(nutrientValue(nutrients, "CHOLE"))
    }

    /**
     * Sets the same fields as buildServing but reads them from a response's totals; for calories
     * it prefers the response's top-level value and falls back to the ENERC_KCAL total.
     */
    private fun buildServingFromTotalNutrients(
        servingId: Long,
        description: String,
        weightGrams: Double,
        totalNutrients: Map<String, EdamamNutrient>,
        calories: Double?
    ): Serving = Serving().apply {
        this.servingId = servingId
        servingDescription = description
        measurementDescription = description
        metricServingAmount = bd(weightGrams)
        metricServingUnit = "g"
        numberOfUnits = BigDecimal.ONE
        val calValue = calories ?: totalNutrients["ENERC_KCAL"]?.quantity
        this.calories = bd(calValue)
        carbohydrate = bd(totalNutrients["CHOCDF"]?.quantity)
        protein = bd(totalNutrients["PROCNT"]?.quantity)
        fat = bd(totalNutrients["FAT"]?.quantity)
        fiber = bd(totalNutrients["FIBTG"]?.quantity)
        sugar = bd(totalNutrients["SUGAR"]?.quantity)
        sodium = bd(totalNutrients["NA"]?.quantity)
        saturatedFat = bd(totalNutrients["FASAT"]?.quantity)
        potassium = bd(totalNutrients["K"]?.quantity)
        cholesterol = bd(totalNutrients["CHOLE"]?.quantity)
    }

    /**
     * Builds a summary from the first measure and the food's per-100 g calories. With 52 cal per
     * 100 g and a 182 g first measure labelled cup, 52 × 182 / 100 = 94.64, which gives "Per cup:
     * 95 cal". Without measures it uses 100 g; without calories it returns only the label.
     */
    private fun buildDescription(food: EdamamFood, measures: List<EdamamMeasure>): String {
        val nutrients = food.nutrients
        val per100Cal = nutrientValue(nutrients, "ENERC_KCAL")
        val firstMeasure = measures.firstOrNull()
        val servingLabel = firstMeasure?.label ?: "100 g"
        if (per100Cal != null) {
            // The calories of the labelled measure: per 100 g scaled to its weight.
            return "Per $servingLabel: ${formatDecimal(per100Cal * (firstMeasure?.weight ?: 100.0) / 100.0)} cal"
        }
        return servingLabel
    }

    /**
     * Builds the local serving list: a 100 g serving with the food's own nutrients at id 0, then
     * one serving per measure, scaled by weight / 100. Ids count up from 0 in list order, and a
     * measure without a weight is skipped without using an id.
     */
    private fun buildServings(food: EdamamFood, measures: List<EdamamMeasure>): List<Serving> {
        val servings = mutableListOf<Serving>()
        var nextId = 0L

        servings += buildServing(
            servingId = nextId++,
            description = "100 g",
            weightGrams = 100.0,
            nutrients = food.nutrients
        )

        measures.forEach { measure ->
            val weight = measure.weight ?: return@forEach
            val factor = weight / 100.0
            val description = measure.label ?: "Serving"
            val scaledNutrients = scaleNutrients(food.nutrients, factor)
            servings += buildServing(
                servingId = nextId++,
                description = description,
                weightGrams = weight,
                nutrients = scaledNutrients
            )
        }
        return servings
    }

    /**
     * Builds the nutrients request from the cached measures of the food,
     * falling back to 100 grams when no measures are cached.
     */
    @JvmStatic
    fun buildNutrientsRequest(foodId: String): EdamamNutrientsRequest? {
        // Measures come only from the cache, which toCompactFoodList fills from search hints; a
        // food never stored there gets the 100-gram request.
        val measures = EdamamMeasureCache.getMeasures(foodId) ?: emptyList()
        if (measures.isEmpty()) {
            return EdamamNutrientsRequest(
                listOf(
                    EdamamIngredient(
                        100.0,
                        GRAM_MEASURE_URI,
                        foodId
                    )
                )
            )
        }
        // Requests one unit of each measure that has a uri, in measure order, and
        // servingsFromNutrientsResponse relies on that order to match labels. When no measure has
        // a uri the result is null rather than the fallback.
        val ingredients = measures.mapNotNull { measure ->
            measure.uri?.let { EdamamIngredient(1.0, it, foodId) }
        }
        return if (ingredients.isNotEmpty()) EdamamNutrientsRequest(ingredients) else null
    }

    /**
     * Turns a nutrients response into servings: one per ingredient whose parsed list is not empty,
     * using the nutrients of its first parsed entry as they stand, with ids from 0. Only when that
     * yields nothing does it build a single serving from the response totals; with no totals
     * either, the list is empty.
     */
    @JvmStatic
    fun servingsFromNutrientsResponse(
        foodId: String,
        response: EdamamNutrientsResponse
    ): List<Serving> {
        val measures = EdamamMeasureCache.getMeasures(foodId) ?: emptyList()
        val servings = mutableListOf<Serving>()
        var nextId = 0L

        // The response ingredient at an index takes its label from the cached measure with a uri
        // at the same index, as the request was built.
        val requested = measures.filter { it.uri != null }
        // The index also counts skipped ingredients, so labels stay aligned with requested by
        // position even when an ingredient is dropped.
        response.ingredients.orEmpty().forEachIndexed { index, ingredient ->
            val parsed = ingredient.parsed?.firstOrNull() ?: return@forEachIndexed
            val nutrients = parsed.food?.nutrients
            val measure = requested.getOrNull(index)
            // The cached label wins, then the parsed measure name, then the generic Serving.
            val description = measure?.label ?: parsed.measure ?: "Serving"
            val weight = parsed.weight ?: 0.0

            // The weight is raised to at least 1 g, so a missing weight (0.0) is stored as 1.00.
            servings += buildServing(
                servingId = nextId++,
                description = description,
                weightGrams = maxOf(weight, 1.0),
                nutrients = nutrients
            )
        }

        if (servings.isNotEmpty()) return servings

        val totalNutrients = response.totalNutrients
        if (totalNutrients != null) {
            // This serving is labelled 100 g whatever totalWeight is; the weight falls back to 100
            // only when totalWeight is missing.
            servings += buildServingFromTotalNutrients(
                servingId = nextId,
                description = "100 g",
                weightGrams = response.totalWeight ?: 100.0,
                totalNutrients = totalNutrients,
                calories = response.calories
            )
        }

        return servings
    }

    @JvmStatic
    fun toCompactFood(food: EdamamFood, measures: List<EdamamMeasure>): CompactFood? {
        // A food without an id is dropped, because the id is the key for deduplication and for the
        // cache.
        val id = food.foodId ?: return null
        return CompactFood().apply {
            this.id = id
            name = food.label.orEmpty()
            brandName = food.brand.orEmpty()
            // The type prefers the category label, then the category, then Generic.
            type = food.categoryLabel ?: food.category ?: "Generic"
            url = food.image.orEmpty()
            description = buildDescription(food, measures)
        }
    }

    @JvmStatic
    fun toCompactFoodList(response: EdamamParserResponse): List<CompactFood> {
        val results = mutableListOf<CompactFood>()
        // Holds the ids already added; the first occurrence of an id wins, so a parsed match comes
        // before a hint for the same food.
        val seen = mutableSetOf<String>()

        // Parsed entries get no measures here and are not cached, so their description uses 100 g.
        response.parsed.orEmpty().forEach { parsed ->
            val food = parsed.food ?: return@forEach
            val compact = toCompactFood(food, emptyList()) ?: return@forEach
            if (seen.add(compact.id)) results += compact
        }

        response.hints.orEmpty().forEach { hint ->
            val food = hint.food ?: return@forEach
            val id = food.foodId ?: return@forEach
            val measures = hint.measures.orEmpty()
            // The put runs before the duplicate check, so a hint that repeats a parsed food still
            // stores its food and measures, and a later put for the same id overwrites the earlier
            // one.
            EdamamMeasureCache.put(id, food, measures)
            val compact = toCompactFood(food, measures) ?: return@forEach
            if (seen.add(compact.id)) results += compact
        }

        return results
    }

    @JvmStatic
    fun toFood(foodId: String): Food? {
        // Only a food cached by toCompactFoodList can be built; any other id returns null.
        val food = EdamamMeasureCache.getFood(foodId) ?: return null
        val measures = EdamamMeasureCache.getMeasures(foodId) ?: emptyList()
        return Food().apply {
            id = foodId
            name = food.label.orEmpty()
            brandName = food.brand.orEmpty()
            type = food.categoryLabel ?: food.category ?: "Generic"
            url = food.image.orEmpty()
            servings = buildServings(food, measures)
        }.takeIf { it.servings.isNotEmpty() }
    }
}
