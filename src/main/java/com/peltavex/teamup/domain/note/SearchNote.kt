/*
 * Searches a team's inbox or sent notes and attaches sender and recipient user info to each hit,
 * returning one Single list. execute gets the raw notes from search and flattens them into single
 * notes. It fetches the sender with getSentUser, then the recipients with getReceivedUsers, and
 * builds each NoteSearched with mapResult before collecting them. Because flatMapSingle merges the
 * lookups, the list's order need not match the search order, and any failed lookup fails the whole
 * Single.
 */
package com.peltavex.teamup.domain.note

import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.SingleUseCase
import com.peltavex.teamup.domain.model.note.NoteSearchSimple
import com.peltavex.teamup.domain.model.note.NoteSearched
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.repository.note.NoteRepository
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class SearchNote @Inject constructor(
    private val noteRepository: NoteRepository,
    private val userRepository: UserRepository
) : SingleUseCase<List<NoteSearched>, SearchNote.Param> {

    /**
     * startIndex is passed on as startNoteIndex, and inbox chooses which repository search runs.
     */
    data class Param (
        val teamIndex: Long,
        val count: Int,
        val startIndex: Long,
        val query: String,
        val inbox: Boolean
    )

    override fun execute(parameter: Param): Single<List<NoteSearched>> {
        /**
         * An empty search result yields an empty list without any user lookups.
         */
        return search(parameter)
            .flatMapObservable {
                Observable.fromIterable(it)
            }
            .flatMapSingle { getSentUser(it) }
            .flatMapSingle { (note, sentUser) ->
                getReceivedUsers(note).map { mapResult(note, sentUser, it.second) }
            }
                .toList()
    }

    private fun search(param: Param): Single<List<NoteSearchSimple>> = with(param) {
        when(inbox) {
            true -> noteRepository.searchInboxNotes(
                teamIndex = teamIndex, count = count, startNoteIndex = startIndex, query
            )
            false -> noteRepository.searchSentNotes(
                teamIndex = teamIndex, count = count, startNoteIndex = startIndex, query
            )
        }
    }

    private fun getSentUser(
        note: NoteSearchSimple
    ): Single<Pair<NoteSearchSimple, SimpleUserInfo>> = note.let {
        // The sender is looked up within the note's own team.
        userRepository.getSimpleUserInfo(note.teamIndex, it.sentUserIndex)
            .map { user -> Pair(it, user) }
    }

    internal fun getReceivedUsers(
        note: NoteSearchSimple
    ): Single<Pair<NoteSearchSimple, List<SimpleUserInfo>>> = note.let {
        // All recipients come from one list call, and execute keeps only the user list from the
        // returned pair.
        userRepository.getSimpleUserInfoList(note.teamIndex, it.receivedUserIndices)
            .map { users -> Pair(it, users) }
    }

    internal fun mapResult(
        note: NoteSearchSimple,
        sentUser: SimpleUserInfo,
        receivedUsers: List<SimpleUserInfo>
    ) = note.let {
        NoteSearched(
            teamIndex = it.teamIndex,
            noteIndex = it.noteIndex,
            title = it.title,
            created = it.created,
            status = it.status,
            sentUser = sentUser,
            receivedUsers = receivedUsers
        )
    }

}
