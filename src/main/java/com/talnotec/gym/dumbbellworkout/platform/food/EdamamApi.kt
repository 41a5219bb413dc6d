/*
 * Retrofit interface for the food database; both calls are suspend functions, so they must be
 * called from a coroutine.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The food database: a text search, and the nutrients of a food's measures. The credentials are
 * added by the client's interceptor.
 */
interface EdamamApi {
    /**
     * The search text is sent as the ingr query parameter.
     */
    @GET("api/food-database/v2/parser")
    suspend fun search(@Query("ingr") query: String): EdamamParserResponse

    @POST("api/food-database/v2/nutrients")
    suspend fun nutrients(@Body body: EdamamNutrientsRequest): EdamamNutrientsResponse
}
