package com.talnotec.gym.dumbbellworkout.platform.food

import Ah.a_2

import com.talnotec.gym.dumbbellworkout.FitnessApplication

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import zh.B_2

object NetworkModule {
    private const val EDAMAM_BASE_URL = "https://api.edamam.com/"
    private const val OFF_BASE_URL = "https://world.openfoodfacts.org/"
    private const val OFF_SEARCH_BASE_URL = "https://search.openfoodfacts.org/"

    /**
     * These are set only in init; reading any of them before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var edamamApi: EdamamApi
        private set
    lateinit var offApi: OpenFoodFactsApi
        private set
    lateinit var offSearchApi: OpenFoodFactsSearchApi
        private set

    /**
     * Must run before any API is used; calling it again replaces all three services.
     */
    fun init(application: FitnessApplication) {
        val logging = HttpLoggingInterceptor().apply {
            a(HttpLoggingInterceptor.Level.NONE)
        }

        // Only the Open Food Facts client uses this, not the Edamam one.
        val offUserAgent = OffUserAgentInterceptor()

        val edamamClient = OkHttpClient(OkHttpClient.Builder().apply {
            a(application.c.l.value)
            a(logging)
            b(30L, TimeUnit.SECONDS)
            c(30L, TimeUnit.SECONDS)
        })

        // Both Open Food Facts services share this client, so they get the same interceptors and
        // 30-second limits.
        val offClient = OkHttpClient(OkHttpClient.Builder().apply {
            a(offUserAgent)
            a(logging)
            b(30L, TimeUnit.SECONDS)
            c(30L, TimeUnit.SECONDS)
        })

        edamamApi = B_2.b_2().apply {
            b(EDAMAM_BASE_URL)
            a = edamamClient
            a(a_2.c())
        }.c().b(EdamamApi::class.java)

        offApi = B_2.b_2().apply {
            b(OFF_BASE_URL)
            a = offClient
            a(a_2.c())
        }.c().b(OpenFoodFactsApi::class.java)

        // Search uses its own host but reuses offClient.
        offSearchApi = B_2.b_2().apply {
            b(OFF_SEARCH_BASE_URL)
            a = offClient
            a(a_2.c())
        }.c().b(OpenFoodFactsSearchApi::class.java)
    }
}
