/*
 * Refreshes the remote config through the repository; onErrorComplete turns any failure into
 * normal completion, so callers never get an error from this use case.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.repository.ConfigRepository

import io.reactivex.Completable

import javax.inject.Inject

class UpdateConfig @Inject constructor(
    private val configRepository: ConfigRepository
) : CompletableUseCase<Unit> {

    override fun execute(parameter: Unit): Completable {
        return configRepository
            .updateRemoteConfig()
            .onErrorComplete()
    }
}
