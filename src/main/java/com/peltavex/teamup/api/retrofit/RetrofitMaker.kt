/*
 * Builds a Retrofit instance for the given client and base URL that can parse bodies with
 * LoganSquare or Moshi and return RxJava 2 types.
 */
package com.peltavex.teamup.api.retrofit

import com.github.aurae.retrofit2.LoganSquareConverterFactory
import com.peltavex.teamup.util.MoshiGen
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitMaker {
    fun make(okHttpClient: OkHttpClient, baseUrl: String): Retrofit {
        // Retrofit asks converter factories in the order added, so LoganSquare gets the first
        // chance at each type and Moshi handles types it declines.
        val r = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(LoganSquareConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(MoshiGen.createDefault()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        return r
    }
}
