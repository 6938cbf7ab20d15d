/*
 * Mutable holder for one vote event, read and written by its JSON mapper, whose identity rests on
 * seq alone.
 */
package com.peltavex.teamup.data.model

class VoteBaseEvent {
    var contentView = ""
    var endTime: Long = 0
    var send1Seq: Long = 0
    var send2Seq: Long = 0
    var send3Seq: Long = 0
    var sendType = ""
    var seq: Long = 0
    var team: Long = 0
    var title = ""
    var voteList: List<Long> = emptyList()

    /**
     * Two events with equal seq are equal even if every other field differs; null or a non-event
     * compares false.
     */
    override fun equals(other: Any?) = (other as? VoteBaseEvent)?.seq == seq

    override fun hashCode() = seq.hashCode()

    fun isShowContent() = contentView.equals("YES", true)
}
