/*
 * Exposes ConfigRepository.getConfig as a use case with no input, returning the repository's
 * Single unchanged, so caching and errors follow the repository.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.response.config.Config
import com.peltavex.teamup.repository.ConfigRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * config 를 가져옵니다.
 *
 */
class GetConfig @Inject constructor(
        private val configRepository: ConfigRepository
): SingleUseCase<Config, Unit> {
    override fun execute(parameter: Unit): Single<Config> {
        return configRepository.getConfig()
    }
}
