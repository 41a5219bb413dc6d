/*
 * Converts Open Food Facts search hits and full products into the app's CompactFood and Food
 * models. Both public converters drop an entry that lacks a barcode or a non-blank product name.
 * They then share buildCompactFood for the id, brand type, link and calorie summary. toFood also
 * attaches one fixed 100 g serving built from the per-100 g nutriments, and the last three helpers
 * convert between barcodes and ids carrying the "off:" prefix.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.talnotec.gym.dumbbellworkout.platform.model.CompactFood
import com.talnotec.gym.dumbbellworkout.platform.model.Food
import com.talnotec.gym.dumbbellworkout.platform.model.Serving
import java.math.BigDecimal
import java.math.RoundingMode

object OffMapper {

    private const val ID_PREFIX = "off:"
    /**
     * Fallback link used when the source gives no non-blank url; the barcode is appended to it.
     */
    private const val OFF_PRODUCT_URL = "https://world.openfoodfacts.org/product/"

    @JvmStatic
    fun toCompactFoodList(response: com.talnotec.gym.dumbbellworkout.platform.food.OffSearchALiciousResponse): List<CompactFood> {
        // A null hits list gives an empty result, and hits rejected by toCompactFood are left out,
        // so the output can be shorter than the input.
        return response.hits.orEmpty().mapNotNull { toCompactFood(it) }
    }

    @JvmStatic
    fun toCompactFood(hit: com.talnotec.gym.dumbbellworkout.platform.food.OffSearchHit): CompactFood? {
        val barcode = hit.code ?: return null
        // A name made only of whitespace counts as missing.
        val name = hit.productName?.takeIf { it.isNotBlank() } ?: return null
        return buildCompactFood(
            barcode = barcode,
            name = name,
            brands = hit.brands.orEmpty().joinToString(", "),
            url = hit.url,
            nutriments = hit.nutriments,
        )
    }

    /**
     * Convert a full product into a [Food].
     * Always returns exactly one [Serving] for "100 g".
     */
    @JvmStatic
    fun toFood(product: com.talnotec.gym.dumbbellworkout.platform.food.OffProduct): Food? {
        val barcode = product.code ?: return null
        val name = product.productName?.takeIf { it.isNotBlank() } ?: return null
        val compact = buildCompactFood(
            barcode = barcode,
            name = name,
            brands = product.brands.orEmpty(),
            url = product.url,
            nutriments = product.nutriments,
        ) ?: return null

        return Food().apply {
            id = compact.id
            this.name = compact.name
            brandName = compact.brandName
            type = compact.type
            url = compact.url
            // A nutrient missing from the product becomes zero rather than null, so a product
            // without nutriments still yields an all-zero serving.
            servings = listOf(buildServing(product.nutriments))
        }
    }

    @JvmStatic
    fun isOffId(foodId: String): Boolean = foodId.startsWith(ID_PREFIX)

    @JvmStatic
    fun barcodeFromId(foodId: String): String = foodId.removePrefix(ID_PREFIX)

    @JvmStatic
    fun offId(barcode: String): String = ID_PREFIX + barcode

    private fun buildCompactFood(
        barcode: String,
        name: String,
        brands: String,
        url: String?,
        nutriments: com.talnotec.gym.dumbbellworkout.platform.food.OffNutriments?,
    ): CompactFood = CompactFood().apply {
        id = offId(barcode)
        this.name = name
        brandName = brands
        // A brand string of only whitespace also counts as blank.
        type = if (brands.isBlank()) "Generic" else "Brand"
        this.url = url?.takeIf { it.isNotBlank() } ?: "$OFF_PRODUCT_URL$barcode"
        description = buildDescription(nutriments)
    }

    private fun buildDescription(nutriments: com.talnotec.gym.dumbbellworkout.platform.food.OffNutriments?): String {
        // Prefers the per-100 g value and falls back to energyKcal, so 52.6 gives "Per 100 g: 53
        // cal".
        val kcal = nutriments?.energyKcal100g ?: nutriments?.energyKcal
        return if (kcal != null) "Per 100 g: ${formatDecimal(kcal)} cal" else "Per 100 g"
    }

    private fun buildServing(nutriments: com.talnotec.gym.dumbbellworkout.platform.food.OffNutriments?): Serving = Serving().apply {
        servingId = 0L
        servingDescription = "100 g"
        measurementDescription = "100 g"
        metricServingAmount = BigDecimal("100")
        metricServingUnit = "g"
        numberOfUnits = BigDecimal.ONE
        // Uses the same fallback as buildDescription, so the two should be kept in step.
        calories = bd(nutriments?.energyKcal100g ?: nutriments?.energyKcal)
        protein = bd(nutriments?.proteins100g)
        carbohydrate = bd(nutriments?.carbohydrates100g)
        fat = bd(nutriments?.fat100g)
        fiber = bd(nutriments?.fiber100g)
        sugar = bd(nutriments?.sugars100g)
        // Sodium arrives in grams, so 0.4 g becomes 400 mg and is stored as 400.00.
        sodium = bd(nutriments?.sodium100g?.times(1000))           // g → mg
        saturatedFat = bd(nutriments?.saturatedFat100g)
        potassium = bd(nutriments?.potassium100g?.times(1000))     // g → mg
        calcium = bd(nutriments?.calcium100g?.times(1000))         // g → mg
        iron = bd(nutriments?.iron100g?.times(1000))               // g → mg
        // Vitamins A and C are passed through with no unit conversion.
        vitaminA = bd(nutriments?.vitaminA100g)
        vitaminC = bd(nutriments?.vitaminC100g)
        cholesterol = bd(nutriments?.cholesterol100g?.times(1000)) // g → mg
    }

    private fun bd(value: Double?): BigDecimal =
        value?.let { BigDecimal.valueOf(it).setScale(2, RoundingMode.HALF_UP) } ?: BigDecimal.ZERO

    private fun formatDecimal(value: Double): String =
        BigDecimal.valueOf(value).setScale(0, RoundingMode.HALF_UP).toPlainString()
}
