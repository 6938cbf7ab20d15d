/*
 * Wraps a Retrofit service for three badge-count endpoints, each mapped to a Single of the
 * response's badgeCount. The service is built once in init from the constructor's base URL, with
 * LoganSquare JSON conversion and RxJava2 call adapters. Every call sends the same empNum and
 * compId given at construction, in that order.
 */
package com.peltavex.teamup.ui.main.cmc

import com.github.aurae.retrofit2.LoganSquareConverterFactory
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.util.Logger
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class CmcApi(
    private val baseUrl: String,
    private val compId: String,
    private val empNum: String
) {
    private val api: CmcOpenApi

    init {
        api = buildRetrofit()
    }

    fun getDocumentApprovalBadgeCount(): Single<Int> =
        api.getDocumentApprovalBadgeCount(empNum, compId).map { m -> m.badgeCount }

    fun getUnreadMailBadgeCount(): Single<Int> =
        api.getUnreadMailCount(empNum, compId).map { m -> m.badgeCount }

    fun getUnreadNoteCount(): Single<Int> =
        api.getUnreadNoteCount(empNum, compId).map { m -> m.badgeCount }

    private fun buildRetrofit(): CmcOpenApi {
        val httpClient = OkHttpClient().newBuilder()
            .addInterceptor(makeLoggingInterceptor(HttpLoggingInterceptor.Level.BODY))
            .build()

        val cmcRetrofit = Retrofit.Builder()
            .client(httpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(LoganSquareConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return cmcRetrofit.create(CmcOpenApi::class.java)
    }

    private fun makeLoggingInterceptor(logLevel: HttpLoggingInterceptor.Level): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor { message -> Logger.d("cmc-retrofit", message) }
        // Release builds use Level.NONE whatever level is passed, so bodies are logged only in
        // debug builds.
        interceptor.level = if (BuildConfig.DEBUG) logLevel else HttpLoggingInterceptor.Level.NONE
        return interceptor
    }
}
