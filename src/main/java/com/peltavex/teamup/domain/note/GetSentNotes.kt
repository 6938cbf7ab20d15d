/*
 * Loads a page of notes sent in a team and adds sender and recipient user info to each. Filter
 * chooses between all sent notes and reserved ones. Way chooses the newest page or the page before
 * or after an anchor note. execute streams each fetched NoteSentSimple through a sender lookup and
 * then a recipient-list lookup, builds a NoteSent from the three, and collects the results.
 * Recipient info is matched to receivers by position, so it depends on the user list coming back
 * in request order.
 */
package com.peltavex.teamup.domain.note

import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.model.note.NoteReceiveUser
import com.peltavex.teamup.domain.model.note.NoteReceiver
import com.peltavex.teamup.domain.model.note.NoteSent
import com.peltavex.teamup.domain.model.note.NoteSentSimple
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.repository.note.NoteRepository
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class GetSentNotes @Inject constructor(
    private val noteRepository: NoteRepository,
    private val userRepository: UserRepository
) : GetNotes<NoteSent, GetSentNotes.Param>() {

    enum class Filter {
        TOTAL, RESERVE
    }

    class Param(
        val teamIndex: Long,
        way: Way,
        count: Int,
        val filter: Filter
    ) : GetNotes.Param(way, count)

    /**
     * Each note costs two user lookups. flatMapSingle handles notes concurrently, so the result
     * list may not keep repository order, and any failed lookup fails the whole Single.
     */
    override fun execute(parameter: Param): Single<List<NoteSent>> =
        getNotes(parameter)
            .flatMapObservable { Observable.fromIterable(it) }
            .flatMapSingle(::getSentUser)
            .flatMapSingle { (note, sent) ->
                getReceivedUsers(note).map {
                    // Only the user list from getReceivedUsers is used here, because the note
                    // already came from getSentUser's pair.
                    mapResult(note, sent, it.second)
                }
            }.toList()

    private fun getNotes(
        param: Param
    ): Single<List<NoteSentSimple>> {
        return when (param.filter) {
            Filter.TOTAL -> getSentNotes(param)
            Filter.RESERVE -> getSentReserveNotes(param)
        }
    }

    private fun getSentNotes(param: Param): Single<List<NoteSentSimple>> {
        // Recent needs no anchor, while Before and After pass way.startIndex as the note index to
        // page from.
        return when (param.way) {
            is Way.Recent -> noteRepository.getSentRecent(
                teamIndex = param.teamIndex,
                loadCount = param.count
            )
            is Way.Before -> noteRepository.getSentBefore(
                teamIndex = param.teamIndex,
                loadCount = param.count,
                noteIndex = param.way.startIndex
            )
            is Way.After -> noteRepository.getSentAfter(
                teamIndex = param.teamIndex,
                loadCount = param.count,
                noteIndex = param.way.startIndex
            )
        }
    }

    private fun getSentReserveNotes(param: Param): Single<List<NoteSentSimple>> {
        return when (param.way) {
            is Way.Recent -> noteRepository.getSentReserveRecent(
                teamIndex = param.teamIndex,
                loadCount = param.count
            )
            is Way.Before -> noteRepository.getSentReserveBefore(
                teamIndex = param.teamIndex,
                loadCount = param.count,
                noteIndex = param.way.startIndex
            )
            is Way.After -> noteRepository.getSentReserveAfter(
                teamIndex = param.teamIndex,
                loadCount = param.count,
                noteIndex = param.way.startIndex
            )
        }
    }

    private fun getSentUser(note: NoteSentSimple): Single<Pair<NoteSentSimple, SimpleUserInfo>> {
        return userRepository.getSimpleUserInfo(note.teamIndex, note.sentUserIndex)
            .map { note to it }
    }

    /**
     * Indices are requested in note.receivers order, which mapReceivingUsers relies on to pair
     * users with read times.
     */
    private fun getReceivedUsers(note: NoteSentSimple): Single<Pair<NoteSentSimple, List<SimpleUserInfo>>> {
        return userRepository.getSimpleUserInfoList(
            note.teamIndex,
            note.receivers.map { it.userIndex }
        ).map { note to it }
    }

    private fun mapResult(
        note: NoteSentSimple,
        sentUser: SimpleUserInfo,
        receivedUsers: List<SimpleUserInfo>
    ): NoteSent {
        return NoteSent(
            teamIndex = note.teamIndex,
            noteIndex = note.noteIndex,
            title = note.title,
            created = note.created,
            fileCount = note.fileCount,
            reserveTime = note.reserveTime,
            status = note.status,
            sentUser = sentUser,
            receivedUsers = mapReceivingUsers(note.receivers, receivedUsers)
        )
    }

    private fun mapReceivingUsers(
        receiverIndices: List<NoteReceiver>,
        users: List<SimpleUserInfo>
    ): List<NoteReceiveUser> {
        // A length mismatch, say 3 receivers but 2 users returned, drops all receivers instead of
        // pairing them by position. Otherwise users[i] gets receivers[i].readTime.
        if (receiverIndices.size != users.size) {
            return emptyList()
        } else {
            return receiverIndices.mapIndexed { i, noteReceiver ->
                NoteReceiveUser(users[i], noteReceiver.readTime)
            }
        }
    }
}
