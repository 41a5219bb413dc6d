/*
 * OkHttp interceptor that reads both credentials from the settings store on every request, so a
 * changed value applies to the next call.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import app.prefs.AppSettings
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the food database's app_id and app_key, from the settings, to each request; none are
 * added while they are not set.
 */
class EdamamAuthInterceptor(private val settings: AppSettings) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // orEmpty turns a null from the store into an empty string, so a missing key and an empty
        // one take the same path below.
        val appId = settings.store.getString("EDAMAM_APP_ID", "").orEmpty()
        val appKey = settings.store.getString("EDAMAM_APP_KEY", "").orEmpty()
        if (appId.isEmpty() || appKey.isEmpty()) return chain.proceed(request)
        val url = request.url.newBuilder()
            .addQueryParameter("app_id", appId)
            .addQueryParameter("app_key", appKey)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
