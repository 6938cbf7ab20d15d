/*
 * Builds an HTTP logging interceptor that routes each line to Logger under the tag "retrofit". The
 * requested level only applies in debug builds.
 */
package com.peltavex.teamup.api.retrofit

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.util.Logger

import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptor {
    fun make(logLevel: HttpLoggingInterceptor.Level): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message ->
            Logger.d("retrofit", message)
        }.apply {
            // Release builds always log nothing, whatever level is passed.
            level = if (BuildConfig.DEBUG) logLevel else HttpLoggingInterceptor.Level.NONE
        }
    }
}
