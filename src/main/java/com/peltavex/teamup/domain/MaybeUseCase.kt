/*
 * Contract for use cases whose result is a value or nothing.
 */
package com.peltavex.teamup.domain

import io.reactivex.Maybe

interface MaybeUseCase<T, in P> {
    fun execute(parameter: P): Maybe<T>
}
