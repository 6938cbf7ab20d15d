/*
 * Vote events as a sealed hierarchy, each tied to a team id plus either one vote seq or a list of
 * vote ids.
 */
package com.peltavex.teamup.data.model.vote

/**
 * team is a plain constructor parameter, not a property, so callers read it through each
 * subclass's own team field.
 */
sealed class VoteEvent(team: Long) {
    data class NewVote(
        val team: Long,
        val seq: Long,
    ) : VoteEvent(team = team)

    data class DetachVote(
        val team: Long,
        val seq: Long,
    ) : VoteEvent(team = team)

    /**
     * Covers several votes at once, unlike DetachVote, which names a single seq.
     */
    data class DetachVoteALL(
        val team: Long,
        val voteList: List<Long>,
    ) : VoteEvent(team = team)

    data class JoinVote(
        val team: Long,
        val voteList: List<Long>,
    ) : VoteEvent(team = team)

    data class ItemAdd(
        val team: Long,
        val seq: Long,
    ) : VoteEvent(team = team)

    data class PickVote(
        val team: Long,
        val seq: Long,
    ) : VoteEvent(team = team)

    data class EndVote(
        val team: Long,
        val seq: Long,
        val showContent: Boolean,
        val title: String,
    ) : VoteEvent(team = team)

    /**
     * Carries EndVote's fields plus endTime.
     */
    data class RemindVote(
        val team: Long,
        val seq: Long,
        val showContent: Boolean,
        val title: String,
        val endTime: Long,
    ) : VoteEvent(team = team)
}
