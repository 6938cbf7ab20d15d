/*
 * A use case that checks a vote title: execute yields a Completable that errors with
 * EmptyVoteTitle when the title is empty and completes otherwise.
 */
package com.peltavex.teamup.checkvotetitle

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.ui.vote.post.PostVoteViewModel

import io.reactivex.Completable

import javax.inject.Inject

class CheckVoteTitle @Inject constructor() : CompletableUseCase<CheckVoteTitle.Param> {

    data class Param(val title: String)

    override fun execute(parameter: Param): Completable = Completable.fromCallable {
        /**
         * Only a zero-length title fails here, so a title of a single space passes.
         */
        if (parameter.title.isEmpty()) throw PostVoteViewModel.CheckVoteException.EmptyVoteTitle
        Completable.complete()
    }
}
