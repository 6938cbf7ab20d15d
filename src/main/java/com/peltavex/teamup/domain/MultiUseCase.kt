/*
 * Contract for use cases producing one Files result from parameter P.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.data.model.Files

import io.reactivex.Single

interface MultiUseCase<T, in P> {
    fun executeMulti(parameter: P): Single<Files>
}
