/*
 * Builds the Retrofit clients for Edamam and two Open Food Facts services and publishes them as
 * lateinit properties. init must run before any of the three properties is read, or the read
 * throws UninitializedPropertyAccessException; calling it again replaces all three. Edamam calls
 * go through an interceptor obtained from the application, while both Open Food Facts services
 * share one client that carries OffUserAgentInterceptor. Each base URL is read from the
 * application's settings store and falls back to the public default constant.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import com.talnotec.gym.dumbbellworkout.FitnessApplication

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkModule {
    private const val EDAMAM_BASE_URL = "https://api.edamam.com/"
    private const val OFF_BASE_URL = "https://world.openfoodfacts.org/"
    private const val OFF_SEARCH_BASE_URL = "https://search.openfoodfacts.org/"

    lateinit var edamamApi: EdamamApi
        private set
    lateinit var offApi: OpenFoodFactsApi
        private set
    lateinit var offSearchApi: OpenFoodFactsSearchApi
        private set

    fun init(application: FitnessApplication) {
        val logging = HttpLoggingInterceptor().apply {
            // Level NONE keeps the interceptor in both chains but makes it write nothing.
            level = HttpLoggingInterceptor.Level.NONE
        }

        val offUserAgent = OffUserAgentInterceptor()

        val edamamClient = OkHttpClient.Builder().apply {
            addInterceptor(application.edamamInterceptor.value)
            addInterceptor(logging)
            // Both clients use 30-second connect and read timeouts.
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
        }.build()

        val offClient = OkHttpClient.Builder().apply {
            addInterceptor(offUserAgent)
            addInterceptor(logging)
            connectTimeout(30L, TimeUnit.SECONDS)
            readTimeout(30L, TimeUnit.SECONDS)
        }.build()

        edamamApi = Retrofit.Builder().apply {
            // A stored override must end with '/' or Retrofit's baseUrl throws
            // IllegalArgumentException.
            baseUrl(application.settings.store.getString("EDAMAM_BASE_URL", EDAMAM_BASE_URL))
            client(edamamClient)
            addConverterFactory(GsonConverterFactory.create())
        }.build().create(EdamamApi::class.java)

        offApi = Retrofit.Builder().apply {
            baseUrl(application.settings.store.getString("OFF_BASE_URL", OFF_BASE_URL))
            client(offClient)
            addConverterFactory(GsonConverterFactory.create())
        }.build().create(OpenFoodFactsApi::class.java)

        offSearchApi = Retrofit.Builder().apply {
            baseUrl(application.settings.store.getString("OFF_SEARCH_BASE_URL", OFF_SEARCH_BASE_URL))
            client(offClient)
            addConverterFactory(GsonConverterFactory.create())
        }.build().create(OpenFoodFactsSearchApi::class.java)
    }
}
