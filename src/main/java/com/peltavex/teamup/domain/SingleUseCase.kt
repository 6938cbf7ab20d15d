/*
 * Contract for use cases that map a parameter P to an Rx Single of T.
 */
package com.peltavex.teamup.domain

import io.reactivex.Single

interface SingleUseCase<out T, in P> {
    fun execute(parameter: P): Single<@UnsafeVariance T>
}
