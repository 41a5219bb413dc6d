package com.talnotec.gym.dumbbellworkout.platform.food

import retrofit2.http.GET as f_2
import retrofit2.http.Query as t_2

interface OpenFoodFactsSearchApi {
    /**
     * Defaults request page 1 of 20 results with langs set to en.
     */
    @f_2("search")
    suspend fun search(
        @t_2("q") query: String,
        @t_2("langs") langs: String = "en",
        @t_2("page_size") pageSize: Int = 20,
        @t_2("page") page: Int = 1
    ): OffSearchALiciousResponse
}
