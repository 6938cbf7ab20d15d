/*
 * Retrofit call that fetches the event configuration from the base URL itself.
 */
package com.peltavex.teamup.api.retrofit

import com.peltavex.teamup.data.model.EventConfig

import io.reactivex.Single

import retrofit2.http.GET

interface EventConfigApi {

    @GET(".")
    fun getEventConfigs(): Single<EventConfig>
}
