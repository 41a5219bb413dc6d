package com.talnotec.gym.dumbbellworkout.platform.food

import Bh.f_2
import Bh.s_2

interface OpenFoodFactsApi {
    /**
     * The barcode fills the path segment before the .json suffix.
     */
    @f_2("api/v2/product/{barcode}.json")
    suspend fun getProduct(@s_2("barcode") barcode: String): OffProductResponse
}
