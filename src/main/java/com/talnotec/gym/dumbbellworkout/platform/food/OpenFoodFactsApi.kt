package com.talnotec.gym.dumbbellworkout.platform.food

import retrofit2.http.GET as f_2
import retrofit2.http.Path as s_2

interface OpenFoodFactsApi {
    /**
     * The barcode fills the path segment before the .json suffix.
     */
    @f_2("api/v2/product/{barcode}.json")
    suspend fun getProduct(@s_2("barcode") barcode: String): OffProductResponse
}
