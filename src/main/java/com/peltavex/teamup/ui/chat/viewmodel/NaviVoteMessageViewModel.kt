/*
 * Carries the same vote data as NaviVoteMessageSelfViewModel plus userIndex, with userName placed
 * before profileImageUrl, so positional construction differs between the two; type() sends this
 * class to its own ChatTypeFactory overload.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.data.model.vote.VoteOptionType
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class NaviVoteMessageViewModel(
    override val index: Long,
    override val userName: String,
    override val profileImageUrl: String,
    override val created: String,
    override val popupContent: String,
    val userIndex: Long,
    val voteSequence: Long,
    val voteTitle: String,
    val voteOptions: List<VoteOptionType>,
    val voteEndTime: Long,
    val isEnd: Boolean
) : RemoteMessageViewModel {
    override fun type(typeFactory: ChatTypeFactory): Int {
        return typeFactory.type(this)
    }

    /**
     * Body property: mutable, empty at creation and not part of equality, so two instances that
     * differ only in readCount compare equal.
     */
    override var readCount: String = ""
}
