package com.talnotec.gym.dumbbellworkout.platform.food

import retrofit2.http.GET
import retrofit2.http.Query

interface OpenFoodFactsSearchApi {
    /**
     * Only the query is required; if the other arguments are left out, the request sends langs=en,
     * page_size=20 and page=1.
     */
    @GET("search")
    suspend fun search(
        @Query("q") query: String,
        @Query("langs") langs: String = "en",
        @Query("page_size") pageSize: Int = 20,
        @Query("page") page: Int = 1
    ): OffSearchALiciousResponse
}
