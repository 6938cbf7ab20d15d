/*
 * Retrofit call to "new" that sends a device code and an ISO time string as query parameters.
 */
package com.peltavex.teamup.api.retrofit

import com.peltavex.teamup.api.retrofit.response.NoticeCount

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface PlainApi {

    @GET("new")
    fun getNotice(@Query("device") deviceCode: String, @Query("time") isoTime: String): Single<NoticeCount>
}
