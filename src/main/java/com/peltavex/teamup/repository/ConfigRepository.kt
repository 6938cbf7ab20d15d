/*
 * Holds one remote config in memory for this singleton, filled by updateRemoteConfig and read
 * through getConfig.
 */
package com.peltavex.teamup.repository

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.api.retrofit.response.config.Config
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConfigRepository @Inject constructor(
    private val restApi: RestApi
) {
    private var config: Config? = null

    fun updateRemoteConfig(): Completable {
        return restApi.config
            .doOnSuccess { config = it }
            .ignoreElement()
    }

    // Serves the cached config, fetching it remotely only when none is cached yet
    fun getConfig(): Single<Config> {
        // toSingle runs only after doOnSuccess has stored the fetched value, so config!! is set on
        // success; a failed fetch errors the Single instead.
        return config?.let { Single.just(it) } ?: updateRemoteConfig().toSingle { config!! }
    }
}
