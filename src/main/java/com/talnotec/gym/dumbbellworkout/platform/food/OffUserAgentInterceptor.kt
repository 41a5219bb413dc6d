/*
 * OkHttp interceptor that sets one fixed User-Agent on each request that passes through it, then
 * hands the rebuilt request down the chain.
 */
package com.talnotec.gym.dumbbellworkout.platform.food

import okhttp3.Interceptor
import okhttp3.Response

class OffUserAgentInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        // header() replaces any User-Agent already on the request instead of adding a second one.
        builder.header(USER_AGENT_HEADER, USER_AGENT_VALUE)
        return chain.proceed(builder.build())
    }
    companion object {
        private const val USER_AGENT_HEADER = "User-Agent"
        private const val USER_AGENT_VALUE = "DumbbellWorkout/2.1.0.2 (com.talnotec.gym.dumbbellworkout)"
    }
}
