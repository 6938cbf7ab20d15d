/*
 * Turns a vote push payload, a string map, into a typed event. Fields that are missing or not
 * numeric fall back to fixed defaults. The event then becomes either an EventInfo for dispatch or
 * a VoteNotification for display. Two votes, or a vote and an EventInfo, count as equal when type
 * and vote sequence match.
 */
package com.peltavex.teamup.data.model.fcm

import com.peltavex.teamup.common.TeamUPEvent
import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.VoteBaseEvent
import com.peltavex.teamup.data.model.notification.TeamUPNotification
import com.peltavex.teamup.data.model.notification.VoteNotification
import com.peltavex.teamup.data.preference.EstSharedPreference

data class FcmVote(
    val contentShow: String,
    val type: String,
    val voteSeq: Long,
    val teamName: String,
    val voteTitle: String,
    val endTime: Long,
    val alert: Boolean
) : TeamUPEvent {
    /**
     * Any missing "hide" or a non-numeric one counts as 0, so alert is true. A value such as "1"
     * makes alert false. A missing contentView becomes "YES".
     */
    constructor(fcmRawData: Map<String, String>) : this(
        fcmRawData["contentView"] ?: "YES",
        fcmRawData["type"] ?: "",
        fcmRawData["vote"]?.toLongOrNull() ?: 0,
        fcmRawData["teamName"] ?: "",
        fcmRawData["title"] ?: "",
        fcmRawData["endTime"]?.toLongOrNull() ?: 0,
        (fcmRawData["hide"]?.toIntOrNull() ?: 0) == 0
    )

    override fun type(): String = type

    override fun shouldShowNotification(myIndex: Long): Boolean {
        // Suppressed only when the payload hid the alert and the show-all preference is off.
        return if (!alert && !EstSharedPreference.getInstance().showAllNotification)
            false
        else true
    }

    override fun dispatchableEvent(): EventInfo =
        EventInfo().apply {
            type = this@FcmVote.type()

            vote = VoteBaseEvent().apply {
                seq = voteSeq
                title = voteTitle
                endTime = this@FcmVote.endTime
            }
        }

    /**
     * With preview on, the first argument is false only when contentShow is "YES". Without preview
     * it is always true.
     */
    fun makeNotification(isPushPreview: Boolean): TeamUPNotification =
        VoteNotification.normal(
            if (isPushPreview) contentShow != "YES" else true,
            type,
            System.currentTimeMillis(),
            0,
            voteSeq,
            teamName,
            voteTitle,
            endTime,
            alert
        )

    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other is EventInfo) {
            // Reading other.vote may throw, and any exception counts as not equal.
            try {
                other.type == type() && other.vote.seq == voteSeq
            } catch (e: Exception) {
                false
            }
        } else if (other is FcmVote) {
            other.type == type() && other.voteSeq == voteSeq
        } else {
            super.equals(other)
        }
    }

    /**
     * Built from the same two fields that FcmVote equality compares.
     */
    override fun hashCode(): Int = 31 * type.hashCode() + voteSeq.hashCode()
}
