/*
 * Holds a vote message for the chat list (title, options, end time and an isEnd flag) beside the
 * RemoteMessageViewModel fields; type() passes this class to its own ChatTypeFactory overload,
 * which picks the view type.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.data.model.vote.VoteOptionType
import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory

data class NaviVoteMessageSelfViewModel(
    override val index: Long,
    override val profileImageUrl: String,
    override val created: String,
    override val userName: String,
    override val popupContent: String,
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
     * Declared in the body, so readCount is left out of the data class equals, hashCode, copy and
     * toString, and starts empty until set.
     */
    override var readCount: String = ""
}
