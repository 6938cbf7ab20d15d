/*
 * Retrofit endpoints for the conversion service, resolved against the base URL set by the service:
 * one posts a job body, one fetches status by key.
 */
package com.peltavex.teamup.solution.documentconvert

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface SynapDocJobApi {

    @POST("jobJson")
    fun jobJson(@Body synapDocJobRequest: SynapDocJobRequest): Single<SynapDocJobResult>

    @GET("status/{key}")
    fun status(@Path("key") key: String): Single<SynapDocStatus>
}
