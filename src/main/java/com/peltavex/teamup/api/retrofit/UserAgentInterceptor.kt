/*
 * Builds an OkHttp interceptor that overwrites each request's User-Agent with Header's current
 * value, keeping method and body unchanged.
 */
package com.peltavex.teamup.api.retrofit

import com.peltavex.teamup.api.util.Header

import okhttp3.Interceptor

object UserAgentInterceptor {
    fun make(): Interceptor {
        return Interceptor {
            val origin = it.request()
            val responsedRequest = origin.newBuilder()
                .header("User-Agent", Header.getInstance().userAgent)
                .method(origin.method(), origin.body())
                .build()
            it.proceed(responsedRequest)
        }
    }
}
