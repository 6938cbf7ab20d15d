/*
 * Builds a Retrofit client for IHSHIApi once per instance and exposes its lookup as a Maybe.
 * Requests go through OkHttp with a logging interceptor, a base URL read from Android string
 * resources, Moshi for JSON and RxJava 2 call adapters. getAlternativeUser then turns a response
 * that lacks user_index into an empty Maybe.
 */
package com.peltavex.teamup.hshi.api

import android.content.Context

import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.hshi.R
import com.peltavex.teamup.util.Logger
import com.peltavex.teamup.util.MoshiGen

import io.reactivex.Maybe

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level.BODY
import okhttp3.logging.HttpLoggingInterceptor.Level.NONE

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** This class constructs the required retrofit instance. No caching implementation at the moment */
class HSHIApi(context: Context) {

  /**
   * Built eagerly during construction, so the context is read only while the instance initializes
   * and is not stored.
   */
  private val hshiApi: IHSHIApi = buildRetrofit(context)

  /**
   * Emits the returned index, or completes empty when the body has no user_index; HTTP and parsing
   * failures still arrive as errors.
   */
  fun getAlternativeUser(teamIndex: Long, userIndex: Long) =
    hshiApi.getAlternativeUser(teamIndex, userIndex)
      .flatMapMaybe { response ->
        response.userIndex?.let { Maybe.just(it) } ?: Maybe.empty()
      }

  private fun buildRetrofit(context: Context) =
    Retrofit.Builder()
      .client(
        OkHttpClient().newBuilder()
          .addInterceptor(makeLoggingInterceptor(BODY))
          .build()
      )
      .baseUrl(context.getString(R.string.auth_host_name))
      .addConverterFactory(MoshiConverterFactory.create(MoshiGen.createDefault()))
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .build()
      .create(IHSHIApi::class.java)

  private fun makeLoggingInterceptor(logLevel: HttpLoggingInterceptor.Level) =
    HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { Logger.d("hshi-retrofit", it) }).apply {
      // Release builds log nothing whatever level is requested; debug builds get the level passed
      // in, which is BODY from buildRetrofit.
      level = if (BuildConfig.DEBUG) logLevel else NONE
    }
}
