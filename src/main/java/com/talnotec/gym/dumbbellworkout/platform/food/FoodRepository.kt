package com.talnotec.gym.dumbbellworkout.platform.food

import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodPickerFragment
import com.talnotec.gym.dumbbellworkout.platform.model.CompactFood
import com.talnotec.gym.dumbbellworkout.platform.model.Food

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodLoadListener

/**
 * Resolves and searches foods from Edamam and Open Food Facts.
 *
 * Ids of the form accepted by [OffMapper.isOffId] are looked up on Open Food Facts,
 * all other ids on Edamam. Search queries Edamam first and falls back to
 * Open Food Facts when Edamam returns nothing.
 */
class FoodRepository {

    /**
     * Main dispatcher so listener and adapter calls run on the main thread; network calls switch
     * to IO.
     */
    private val scope = CoroutineScope(Dispatchers.Main + Job())

    fun getFood(foodId: String, listener: FoodLoadListener) {
        scope.launch {
            try {
                val food = if (OffMapper.isOffId(foodId)) withContext(Dispatchers.IO) { fetchOffFood(foodId) }
                           else withContext(Dispatchers.IO) { fetchEdamamFood(foodId) }
                // A missing food is reported through onFoodFailed(), the same as a failure.
                if (food != null) listener.onFoodLoaded(food) else listener.onFoodFailed()
            } catch (e: Exception) {
                listener.onFoodFailed()
            }
        }
    }

    fun searchFoods(query: String, language: String, region: String, listener: FoodLoadListener) {
        scope.launch {
            try {
                var results = withContext(Dispatchers.IO) {
                    NetworkModule.edamamApi.search(query)
                        .let { EdamamMapper.toCompactFoodList(it) }
                }

                // Only query Open Food Facts if Edamam returned nothing.
                if (results.isEmpty()) {
                    results = withContext(Dispatchers.IO) { searchOffFoods(query, language, region) }
                }

                // Replace the adapter's items and reset its per-item flags.
                val adapter = (listener as FoodPickerFragment).adapter
                adapter.items.clear()
                adapter.items.addAll(results)
                // Flags are rebuilt after addAll so the array length always matches the new item
                // count, all unset.
                adapter.selected = BooleanArray(results.size) { false }
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                listener.onFoodFailed()
            }
        }
    }

    /**
     * Resolves an Edamam food id to a [Food].
     *
     * A mapped food that already has servings is returned as is. Otherwise the
     * nutrients endpoint is queried and, when it yields servings, a new [Food] is
     * built from them and the cached Edamam metadata; failing that, the mapped
     * food (possibly null) is returned.
     */
    private suspend fun fetchEdamamFood(foodId: String): Food? {
        val canned = EdamamMapper.toFood(foodId)
        // A mapped food that already has servings skips the network entirely.
        if (canned != null && canned.servings.isNotEmpty()) return canned

        // Nutrients response: only used when it carries serving data.
        EdamamMapper.buildNutrientsRequest(foodId)
            ?.let { NetworkModule.edamamApi.nutrients(it) }
            ?.let { EdamamMapper.servingsFromNutrientsResponse(foodId, it) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { servings ->
                val meta = EdamamMeasureCache.getFood(foodId)
                return Food().apply {
                    id = foodId
                    name = meta?.label.orEmpty()
                    brandName = meta?.brand.orEmpty()
                    // Falls back from categoryLabel to category, then to "Generic" when metadata
                    // is absent.
                    type = meta?.categoryLabel ?: meta?.category ?: "Generic"
                    url = meta?.image.orEmpty()
                    this.servings = servings
                }
            }
        // Reached when no nutrients request can be built or the response has no servings; the
        // result may be null or have empty servings.
        return canned
    }

    /**
     * Fetches one product from Open Food Facts and maps it to a [Food], or null
     * when the product is unknown.
     */
    private suspend fun fetchOffFood(offFoodId: String): Food? {
        val barcode = OffMapper.barcodeFromId(offFoodId)
        // An unknown product maps to null, which getFood reports through onFoodFailed().
        val product = NetworkModule.offApi.getProduct(barcode).product ?: return null
        return OffMapper.toFood(product)
    }

    /**
     * Searches Open Food Facts and returns compact results mapped to the shared model,
     * or an empty list on any failure.
     */
    private suspend fun searchOffFoods(
        query: String,
        language: String?,
        region: String?
    ): List<CompactFood> = try {
        val langs = FoodLocaleUtil.offSearchLangs(language, region)
        NetworkModule.offSearchApi.search(query, langs)
            .let { OffMapper.toCompactFoodList(it) }
    } catch (e: Exception) {
        // An Open Food Facts failure yields an empty list, so the adapter is cleared rather than
        // onFoodFailed() being called; only an Edamam failure reaches onFoodFailed().
        emptyList()
    }
}
