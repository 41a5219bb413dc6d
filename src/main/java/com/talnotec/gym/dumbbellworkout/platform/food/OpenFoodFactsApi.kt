/*
 * Retrofit interface that fetches one product, with the barcode filling the path segment before
 * .json.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import retrofit2.http.GET
import retrofit2.http.Path

interface OpenFoodFactsApi {
    @GET("api/v2/product/{barcode}.json")
    suspend fun getProduct(@Path("barcode") barcode: String): OffProductResponse
}
