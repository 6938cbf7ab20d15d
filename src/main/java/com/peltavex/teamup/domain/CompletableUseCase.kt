/*
 * Contract for use cases that take a parameter of type P and signal only completion or error.
 */
package com.peltavex.teamup.domain

import io.reactivex.Completable

interface CompletableUseCase<P> {
    fun execute(parameter: P): Completable
}
