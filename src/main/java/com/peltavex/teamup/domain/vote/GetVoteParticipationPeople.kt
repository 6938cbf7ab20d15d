/*
 * Builds the list of people shown for one vote, either grouped by vote item for participants or
 * flat for non-participants, chosen by Param.isParticipated. Both branches fetch the vote detail
 * remotely, gather the needed user seqs, and load a user info map for the vote's team. The detail
 * is paired with that map so the final map step can turn seqs into SimpleUserInfo entries sorted
 * by name.
 */
package com.peltavex.teamup.domain.vote

import android.content.Context
import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.data.model.vote.VoteItemType
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.repository.vote.RemoteVoteRepository
import io.reactivex.Single
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class GetVoteParticipationPeople @Inject constructor(
    private val context: Context,
    private val remoteVoteRepository: RemoteVoteRepository,
    private val userRepository: UserRepository
) : SingleUseCase<List<GetVoteParticipationPeople.VoteParticipantInfo>, GetVoteParticipationPeople.Param> {

    override fun execute(parameter: Param): Single<List<VoteParticipantInfo>> {

        // Date item titles are parsed in the server pattern and shown in the display pattern,
        // which adds the abbreviated weekday in the default locale.
        val dateFormatForServer = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
        val dateFormatToShow = SimpleDateFormat("yyyy.MM.dd(E)", Locale.getDefault())

        return if (parameter.isParticipated) {
            remoteVoteRepository.getVoteDetail(parameter.voteSeq)
                .map { it.result }
                .flatMap {
                    val required = ArrayList<Long>().apply {
                        addAll(it.userVoteResult.participationUserList.map { it.userSeq })
                    }

                    // The Pair carries the vote detail alongside the user map, because the next
                    // step needs both.
                    userRepository.getUserInfoMap(it.team, required)
                        .map { result -> Pair(it, result) }
                }
                .map {
                    // one entry per vote item, listing the users who chose it
                    it.first.voteItemInfoList.map { item ->

                        val itemTitle = when (VoteItemType.valueOf(it.first.itemType)) {
                            // VoteItemType.valueOf throws on an unknown itemType string, which
                            // errors the whole Single.
                            VoteItemType.TEXT_TYPE -> item.itemTitle
                            VoteItemType.DATE_TYPE -> {

                                // A title that fails to parse becomes the localized invalid-date
                                // text, so the list is still emitted.
                                try {
                                    val date = dateFormatForServer.parse(item.itemTitle)
                                    dateFormatToShow.format(date)
                                } catch (e: ParseException) {
                                    context.getString(R.string.invalid_date_format)
                                }
                            }
                        }

                        // A user who chose several items appears under each of them. An item
                        // nobody chose gets an empty users list. getValue throws if the map lacks
                        // a user, failing the Single.
                        ParticipantInfo(
                            title = itemTitle,
                            users = it.first.userVoteResult.participationUserList
                                .filter { user -> user.userItemInfoList.contains(item.itemSeq) }
                                .map { user ->
                                    it.second.getValue(user.userSeq)
                                }
                                .sortedBy { user ->
                                    user.name
                                }
                        )
                    }
                }
        } else {
            // Same fetch-and-pair flow, but only the non-participant seqs are requested.
            remoteVoteRepository.getVoteDetail(parameter.voteSeq)
                .map { it.result }
                .flatMap {
                    val required = ArrayList<Long>().apply {
                        addAll(it.userVoteResult.nonParticipationUserList)
                    }

                    userRepository.getUserInfoMap(it.team, required)
                        .map { result -> Pair(it, result) }
                }
                .map {
                    // Each non-participant becomes its own NonParticipantInfo, so the list has one
                    // entry per user.
                    it.first.userVoteResult.nonParticipationUserList
                        .map { userSeq ->
                            it.second.getValue(userSeq)
                        }
                        .sortedBy {
                            it.name
                        }
                        .map {
                            NonParticipantInfo(
                                users = it
                            )
                        }
                }
        }
    }

    /**
     * Marker type that lets both result shapes share one list.
     */
    interface VoteParticipantInfo

    data class ParticipantInfo(
        val title: String,
        val users: List<SimpleUserInfo>
    ): VoteParticipantInfo

    data class NonParticipantInfo(
        val users: SimpleUserInfo
    ): VoteParticipantInfo

    data class Param(val voteSeq: Long, val isParticipated: Boolean)
}
