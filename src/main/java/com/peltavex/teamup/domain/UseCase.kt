/*
 * Contract for use cases that take one parameter and emit results as an RxJava Observable.
 */
package com.peltavex.teamup.domain

import io.reactivex.Observable

interface UseCase<out T, in Param> {
    fun execute(parameter: Param): Observable<@UnsafeVariance T>
}
