/*
 * Turns a drafted PreVote into the VoteCreationRequest payload, and turns a PreVote or a Vote into
 * a VoteSummaryViewModel. On the request path, mapPreVoteToVoteCreationRequestItem wraps
 * mapPreVoteToVoteCreationRequest, which copies the draft fields and builds the item list. That
 * list pairs each item with an uploaded file by matching the item's list position to an
 * IndexedVoteItemFile index. For summaries, an option is kept only when mapToVoteOptionType
 * returns non-null. Only the Vote path passes isEnd.
 */
package com.peltavex.teamup.domain.mapper

import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequest
import com.peltavex.teamup.api.retrofit.request.vote.VoteCreationRequestItem
import com.peltavex.teamup.api.retrofit.request.vote.VoteItemCreation
import com.peltavex.teamup.data.model.vote.IndexedVoteItemFile
import com.peltavex.teamup.data.model.vote.PreVote
import com.peltavex.teamup.data.model.vote.PreVoteItemInfo
import com.peltavex.teamup.data.model.vote.Vote
import com.peltavex.teamup.data.model.vote.VoteFileInfo
import com.peltavex.teamup.data.model.vote.VoteOptionInfo
import com.peltavex.teamup.data.model.vote.VoteOptionType
import com.peltavex.teamup.ui.vote.summary.VoteSummaryViewModel

import javax.inject.Inject

class VoteMapper @Inject constructor() {

    // PreVote -> VoteCreationRequestItem
    fun mapPreVoteToVoteCreationRequestItem(
        preVote: PreVote?,
        indexedVoteItemFileList: List<IndexedVoteItemFile>
    ) = VoteCreationRequestItem(
        value = preVote?.let {
            // A null preVote gives an item whose value is null.
            mapPreVoteToVoteCreationRequest(preVote, indexedVoteItemFileList)
        }
    )

    // PreVote -> VoteCreationRequest
    fun mapPreVoteToVoteCreationRequest(
        preVote: PreVote,
        indexedVoteItemFileList: List<IndexedVoteItemFile>
    ) = VoteCreationRequest(
        userSeq = preVote.userSeq,
        title = preVote.title,
        endTime = preVote.endTime,
        itemType = preVote.itemType,
        description = preVote.description,
        voteItemCreationList = makeVoteItemCreationList(indexedVoteItemFileList, preVote.voteItemInfoList),
        voteOptionInfoList = preVote.voteOptionInfoList
    )

    /**
     * Items are paired with files by their position in preVoteItemInfoList, not by any id on the
     * item.
     */
    private fun makeVoteItemCreationList(
        indexedVoteItemFileList: List<IndexedVoteItemFile>,
        preVoteItemInfoList: List<PreVoteItemInfo>
    ): List<VoteItemCreation> {
        // If two entries share an index, toMap keeps the later one.
        val fileMap = indexedVoteItemFileList.map { it.index to it.fileId }.toMap()
        return preVoteItemInfoList.mapIndexed { index, preVoteItemInfo ->
            VoteItemCreation(
                userSeq = preVoteItemInfo.userSeq,
                itemTitle = preVoteItemInfo.itemTitle,
                voteFileInfo = preVoteItemInfo.voteFileInfo?.let {
                    // Every item that has voteFileInfo needs a file entry at its position, or the
                    // !! throws. For example, items [A without a file, B with a file] and files
                    // [(1, id)] give A a null voteFileInfo and give B that id.
                    VoteFileInfo(
                        fileMap[index]!!,
                        1,
                        it.voteFileType,
                        null
                    )
                }
            )
        }
    }

    // PreVote -> VoteSummaryViewModel
    fun mapPreVoteToVoteSummaryViewModel(preVote: PreVote) = VoteSummaryViewModel(
        title = preVote.title,
        endTime = preVote.endTime,
        options = extractUsedOption(preVote.voteOptionInfoList)
    )

    // Vote -> VoteSummaryViewModel
    fun mapVoteToVoteSummaryViewModel(vote: Vote) = VoteSummaryViewModel(
        title = vote.title,
        endTime = vote.endTime,
        options = extractUsedOption(vote.voteOptionInfoList),
        isEnd = vote.isEnd
    )

    // List<VoteOptionInfo> -> List<VoteOptionType> 변환
    private fun extractUsedOption(voteOptionInfoList: List<VoteOptionInfo>): List<VoteOptionType> =
        voteOptionInfoList.mapNotNull { it.mapToVoteOptionType() }
}
