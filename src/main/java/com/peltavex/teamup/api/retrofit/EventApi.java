/*
 * Retrofit calls for the server's event list, returned as a plain Call to run directly, and for
 * emptying that list as a Completable.
 */
package com.peltavex.teamup.api.retrofit;

import com.peltavex.teamup.data.model.Events;

import io.reactivex.Completable;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface EventApi {
    /**
     * @return 이벤트 목록
     */
    @GET("v3/events")
    Call<Events> getEvents();

    /**
     * 이벤트 비우기
     */
    @DELETE("v3/events")
    Completable clearEvents();

    /**
     * 이벤트 비우기
     */
    @POST("delete/v3/events")
    Completable clearEventsForNH();
}
