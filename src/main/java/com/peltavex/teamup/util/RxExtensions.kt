/*
 * Resubscribes a failing Single after a fixed delay, as long as the predicate accepts the error.
 */
package com.peltavex.teamup.util

import io.reactivex.Flowable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

inline fun <T> Single<T>.retryDelayed(retry: Int, delaySec: Int, crossinline throwablePredicate: (Throwable) -> Boolean = { true }): Single<T> {
    return this.retryWhen { errors ->
        errors.zipWith(Flowable.range(1, retry + 1)) { t, u ->
            if (!throwablePredicate(t)) throw t
            // With retry = 3, errors 1 and 2 cause a resubscribe and the third is rethrown, so
            // retry counts total attempts.
            if (u < retry) u else throw t
        }.flatMap {
            Flowable.timer(delaySec.toLong(), TimeUnit.SECONDS)
        }
    }
}
