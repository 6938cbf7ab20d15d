/*
 * Chat list item holding a sending ID and the vote creation summary.
 */
package com.peltavex.teamup.ui.chat.viewmodel

import com.peltavex.teamup.ui.chat.adapter.ChatTypeFactory
import com.peltavex.teamup.ui.vote.summary.VoteSummaryViewModel

data class VoteSendingViewModel(
    // 전송 ID
    val sendingId: Long,
    // 투표 생성 정보
    val voteSummaryViewModel: VoteSummaryViewModel
) : ChatViewModel {

    /**
     * Passing this lets the factory pick the view type for this class.
     */
    override fun type(typeFactory: ChatTypeFactory): Int =
        typeFactory.type(this)

}
