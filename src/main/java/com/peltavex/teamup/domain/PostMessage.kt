/*
 * Sends a chat message into a room. It picks a numeric message type from the attached file,
 * uploads the files of any vote items, maps the vote into a request item and posts the message
 * through the REST API, emitting the Long the API returns. Unlike feed posting, no privacy check
 * or error mapping is applied here.
 */
package com.peltavex.teamup.domain

import com.peltavex.teamup.api.retrofit.RestApi
import com.peltavex.teamup.domain.mapper.VoteMapper
import com.peltavex.teamup.domain.model.RoomComponent
import com.peltavex.teamup.repository.FileRepository
import com.peltavex.teamup.repository.uploadVoteItemFiles

import io.reactivex.Single

import javax.inject.Inject

class PostMessage @Inject constructor(
    private val voteMapper: VoteMapper,
    private val fileRepository: FileRepository,
    private val restApi: RestApi
) : SingleUseCase<Long, PostMessage.Param> {

    override fun execute(parameter: Param): Single<Long> {
        // server message type: 1 for plain messages, 2 with a file, 6 with an audio file
        var messageType = 1
        // isAudio is read only when a file is present, so a message without a file keeps type 1
        // whatever else it carries.
        parameter.message.file?.also {
            messageType = if (it.isAudio) {
                6
            } else {
                2
            }
        }
        // For a reply, this takes the msg field of the parent item's message; if the message has
        // no parent, or any link in that chain is null, null is sent.
        val parentMessageIndex = parameter.message.parentMessageItem?.message?.msg

        // A message without a vote uploads an empty list, and the mapper receives a null preVote.
        return fileRepository.uploadVoteItemFiles(parameter.teamIndex, parameter.message.preVote?.voteItemInfoList ?: emptyList())
            .map { indexedVoteItemFiles ->
                voteMapper.mapPreVoteToVoteCreationRequestItem(parameter.message.preVote, indexedVoteItemFiles)
            }
            .flatMap { voteRequestItem ->
                restApi.postMessage(
                    parameter.message.roomIndex,
                    messageType,
                    parameter.message.content,
                    parameter.message.taggedFeedIndices,
                    parameter.message.extras,
                    parentMessageIndex,
                    voteRequestItem.value
                )
            }
    }

    /**
     * teamIndex only scopes the vote file upload; the room, content and every other field come
     * from message.
     */
    data class Param(
        val teamIndex: Long,
        val message: RoomComponent.SendingMessage
    )
}
