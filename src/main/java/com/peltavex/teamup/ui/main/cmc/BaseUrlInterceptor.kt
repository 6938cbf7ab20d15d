/*
 * An OkHttp interceptor that sends each request to the scheme, host and port of the current
 * baseUrl, keeping the request's path and query.
 */
package com.peltavex.teamup.ui.main.cmc

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class BaseUrlInterceptor : Interceptor {
    var baseUrl: String = ""

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // HttpUrl.parse returns null for the empty default or an unparsable value, and the request
        // then goes out unchanged.
        val newUrl = HttpUrl.parse(baseUrl) ?: return chain.proceed(request)
        // This replaces the scheme, host and port, keeping the request's path and query.
        val targetUrl = request.url().newBuilder()
            .scheme(newUrl.scheme())
            .host(newUrl.host())
            .port(newUrl.port())
            .build()
        val newRequest = request.newBuilder().url(targetUrl).build()
        return chain.proceed(newRequest)
    }
}
