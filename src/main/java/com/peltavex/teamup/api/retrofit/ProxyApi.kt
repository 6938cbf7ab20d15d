/*
 * Retrofit call that fetches organogram information from the fixed path enterprise/organogram/0.
 */
package com.peltavex.teamup.api.retrofit

import com.peltavex.teamup.data.model.OrganogramInfo

import io.reactivex.Single

import retrofit2.http.GET

interface ProxyApi {

    @GET("enterprise/organogram/0")
    fun getOrganogram(): Single<OrganogramInfo>
}
