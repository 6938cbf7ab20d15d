/*
 * Defines the closed set of room entries: a date divider, a single shared read-line marker, and an
 * outgoing message whose content, state and serverIndex can change while it is sent.
 */
package com.peltavex.teamup.domain.model

import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.data.model.ParentMessageItem
import com.peltavex.teamup.data.model.extra.Extras
import com.peltavex.teamup.data.model.vote.PreVote

sealed class RoomComponent {

    class DateDivider(val dateString: String) : RoomComponent()

    object ReadLine : RoomComponent()

    class SendingMessage(
        val sendingId: Long,
        val teamIndex: Long,
        val roomIndex: Long,
        val created: Long,
        var content: String,
        val file: FileInfo?,
        val taggedFeedIndices: List<Long>?,
        val extras: Extras?,
        var sendingState: Int,
        var serverIndex: Long?,
        val parentMessageItem: ParentMessageItem?,
        val preVote: PreVote?
    ) : RoomComponent() {
        /**
         * Only state 2 counts as failed; every other value, including unknown ones, reports not
         * failed.
         */
        val sendingFailed get() = sendingState == 2
    }
}
