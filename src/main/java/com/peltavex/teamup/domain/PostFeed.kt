/*
 * Posts a feed entry to a team feed group as one reactive chain. A privacy check on the content
 * runs first. Then the files of any vote items are uploaded, and the vote is mapped into a request
 * item that carries those uploaded files. Finally the feed repository posts everything, and the
 * chain emits the `feed` field of the response.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequestItem
import com.peltavex.teamup.checkPrivacy.CheckPrivacy
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.domain.mapper.VoteMapper
import com.peltavex.teamup.repository.FeedRepository
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.uploadVoteItemFiles
import com.peltavex.teamup.util.mapNetworkErrors

import io.reactivex.Single

import javax.inject.Inject

class PostFeed @Inject constructor(
    private val feedRepository: FeedRepository,
    private val fileRepository: FileRepository,
    private val voteMapper: VoteMapper,
    private val checkPrivacy: CheckPrivacy
) : SingleUseCase<Long, PostFeed.Param> {

    /**
     * Each step starts only after the one before it succeeds. A failed privacy check stops the
     * chain before any vote file is uploaded, and a failed upload means no post is made. Errors
     * from any step pass through mapNetworkErrors at the end.
     */
    override fun execute(parameter: Param): Single<Long> {
        return checkPrivacy.execute(CheckPrivacy.Param(parameter.content))
            .andThen(fileRepository.uploadVoteItemFiles(parameter.teamIndex, parameter.preVote?.voteItemInfoList ?: emptyList()))
            .map { indexedVoteItemFiles ->
                voteMapper.mapPreVoteToVoteCreationRequestItem(parameter.preVote, indexedVoteItemFiles)
            }
            .flatMap { voteRequestItem: VoteCreationRequestItem ->
                feedRepository.postFeed(
                    parameter.feedGroup,
                    parameter.hasMarkUp,
                    parameter.isForcePush,
                    parameter.content,
                    parameter.tagUsers,
                    parameter.tagFeeds,
                    parameter.attachFiles,
                    voteRequestItem.value
                )
            }
            .map { it.feed }
            .mapNetworkErrors()
    }

    /**
     * Inputs for one post: teamIndex is used only for the vote file upload, and every other field
     * goes to feedRepository.postFeed.
     */
    data class Param(
        val teamIndex: Long,
        val feedGroup: Long,
        val hasMarkUp: Boolean,
        val isForcePush: Boolean,
        val content: String,
        val tagUsers: List<Long>,
        val tagFeeds: List<Long>,
        val attachFiles: List<String>,
        val preVote: PreVote?
    )
}
