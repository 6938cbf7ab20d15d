/*
 * Maps an incoming vote EventInfo to the matching VoteEvent subtype by comparing its type string
 * without regard to case, so "Vote.End" and "vote.end" give the same result. Each branch takes
 * team plus either seq or voteList from the nested vote. End and remind events also carry the
 * content visibility flag and the title, and remind adds the end time.
 */
package com.peltavex.teamup.domain.mapper

import com.peltavex.teamup.data.model.EventInfo
import com.peltavex.teamup.data.model.vote.VoteEvent
import javax.inject.Inject

class VoteEventMapper @Inject constructor() {

    fun map(event: EventInfo): VoteEvent = event.run {
        val data = run {
            if (type.equals("vote.vote", true)) {
                vote.run { VoteEvent.NewVote(team, seq) }
            } else if (type.equals("vote.detach", true)) {
                vote.run { VoteEvent.DetachVote(team, seq) }
            } else if (type.equals("vote.detachall", true)) {
                vote.run { VoteEvent.DetachVoteALL(team, voteList) }
            } else if (type.equals("vote.join", true)) {
                vote.run { VoteEvent.JoinVote(team, voteList) }
            } else if (type.equals("vote.end", true)) {
                vote.run { VoteEvent.EndVote(team, seq, isShowContent(), title) }
            } else if (type.equals("vote.itemadd", true)) {
                vote.run { VoteEvent.ItemAdd(team, seq) }
            } else if (type.equals("vote.pick", true)) {
                vote.run { VoteEvent.PickVote(team, seq) }
            } else if (type.equals("vote.remind", true)) {
                vote.run { VoteEvent.RemindVote(team, seq, isShowContent(), title, endTime) }
            } else {
                // Any type outside these eight vote strings throws instead of returning a default
                // event.
                throw RuntimeException("event type is not vote event")
            }
        }
        data
    }
}
