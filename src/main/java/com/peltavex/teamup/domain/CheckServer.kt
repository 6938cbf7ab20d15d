/*
 * Exposes the server list check as a use case by delegating straight to RestApi.checkServer, with
 * one instance shared across the app.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.data.model.ServerInfo

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CheckServer @Inject constructor(
    private val restApi: RestApi
) : SingleUseCase<List<ServerInfo>, Unit> {
    override fun execute(parameter: Unit): Single<List<ServerInfo>> {
        return restApi.checkServer()
    }
}
