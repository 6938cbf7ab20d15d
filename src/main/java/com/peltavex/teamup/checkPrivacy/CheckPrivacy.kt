/*
 * A use case that accepts text content and always returns an already-completed Completable, so it
 * never fails for any input.
 */
package com.peltavex.teamup.checkPrivacy

import com.peltavex.teamup.domain.CompletableUseCase

import io.reactivex.Completable

import javax.inject.Inject

class CheckPrivacy @Inject constructor(

) : CompletableUseCase<CheckPrivacy.Param> {

    data class Param(val content: String)

    override fun execute(parameter: Param): Completable = Completable.complete()
}
