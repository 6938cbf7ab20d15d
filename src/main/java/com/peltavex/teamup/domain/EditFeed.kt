/*
 * Edits an existing feed post after a privacy check of its new content, then passes every field of
 * the parameter to the repository.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.checkPrivacy.CheckPrivacy
import com.peltavex.teamup.repository.FeedRepository

import io.reactivex.Completable

import javax.inject.Inject

class EditFeed @Inject constructor(
        private val feedRepository: FeedRepository,
        private val checkPrivacy: CheckPrivacy
) : CompletableUseCase<EditFeed.Param>{

    data class Param(
            val feedIndex: Long,
            val hasMarkUp: Boolean,
            val content: String,
            val tagUsers: List<Long>,
            val tagFeeds: List<Long>,
            val attachFiles: List<String>
    )

    override fun execute(parameter: Param): Completable {
        /**
         * andThen subscribes to the repository edit only after the privacy check completes, so a
         * check error ends the chain and no edit is sent.
         */
        return checkPrivacy.execute(CheckPrivacy.Param((parameter.content)))
                .andThen(
                        feedRepository.editFeed(parameter.feedIndex,parameter.hasMarkUp,parameter.content,parameter.tagUsers,parameter.tagFeeds,parameter.attachFiles)
                )
    }
}
