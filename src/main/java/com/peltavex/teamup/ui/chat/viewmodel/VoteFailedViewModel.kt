/*
 * Chat list item pairing a sending ID with the vote creation summary.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory
import com.peltavex.teamup.ui.vote.summary.VoteSummaryViewModel

data class VoteFailedViewModel(
    // 전송 ID
    val sendingId: Long,
    // 투표 생성 정보
    val voteSummaryViewModel: VoteSummaryViewModel
) : ChatViewModel {
    /**
     * The call is resolved against this class's static type, so the factory decides the view type.
     */
    override fun type(typeFactory: ChatTypeFactory): Int =
        typeFactory.type(this)
}
