/*
 * Declares one GET endpoint that puts the team and user indices into the path and emits the
 * decoded response once.
 */
package com.peltavex.teamup.hshi.api

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path

interface IHSHIApi {
  @GET("/internal/user/alternative/{team_index}/{user_index}")
  fun getAlternativeUser(
    @Path("team_index") teamIndex: Long,
    @Path("user_index") userIndex: Long
  ): Single<GetAlternativeUserResponse>
}
