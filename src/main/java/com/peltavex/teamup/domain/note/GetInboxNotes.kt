/*
 * Loads a page of a team's inbox notes and attaches each note's sender profile. The filter picks
 * between all inbox notes and only unread ones, and the Way picks the newest page or a page before
 * or after a start index. Each simple note then goes through a user repository lookup and is
 * combined with the sender into a NoteInbox, and the results are collected back into one list.
 */
package com.peltavex.teamup.domain.note

import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.domain.base.Way
import com.peltavex.teamup.domain.base.Way.After
import com.peltavex.teamup.domain.base.Way.Before
import com.peltavex.teamup.domain.base.Way.Recent
import com.peltavex.teamup.domain.model.note.NoteInbox
import com.peltavex.teamup.domain.model.note.NoteInboxSimple
import com.peltavex.teamup.repository.UserRepository
import com.peltavex.teamup.repository.note.NoteRepository

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class GetInboxNotes @Inject constructor(private val noteRepository: NoteRepository, private val userRepository: UserRepository) : GetNotes<NoteInbox, GetInboxNotes.Param>() {


    override fun execute(parameter: Param): Single<List<NoteInbox>> {
        return getNotes(parameter)
            .flatMapObservable { Observable.fromIterable(it) }
            .concatMapEager { getSentUser(it).toObservable() }
            .map { mapResult(it.first, it.second) }
            .toList()
    }

    private fun getNotes(param: Param): Single<List<NoteInboxSimple>> {
        // Only UNREAD narrows the query; TOTAL falls to the else branch and reads every inbox
        // note.
        return when (param.filter) {
            Filter.UNREAD -> getInboxUnreadNote(param)
            else -> getInboxNote(param)
        }
    }

    private fun getInboxNote(param: Param): Single<List<NoteInboxSimple>> {
        // The when has no else and covers Recent, Before and After, so a new Way subtype must be
        // handled here and in the unread variant below.
        return when (param.way) {
            is Recent -> noteRepository.getInboxRecent(param.teamIndex, param.count)

            is Before -> noteRepository.getInboxBefore(param.teamIndex, param.count, param.way.startIndex)

            is After -> noteRepository.getInboxAfter(param.teamIndex, param.count, param.way.startIndex)
        }
    }

    private fun getInboxUnreadNote(param: Param): Single<List<NoteInboxSimple>> {
        return when (param.way) {
            is Recent -> noteRepository.getInboxUnreadRecent(param.teamIndex, param.count)

            is Before -> noteRepository.getInboxUnreadBefore(param.teamIndex, param.count, param.way.startIndex)

            is After -> noteRepository.getInboxUnreadAfter(param.teamIndex, param.count, param.way.startIndex)
        }

    }

    private fun getSentUser(note: NoteInboxSimple): Single<Pair<NoteInboxSimple, SimpleUserInfo>> {
        return userRepository.getSimpleUserInfo(note.teamIndex,note.sentUserIndex)
            .map { Pair(note, it) }
    }

    private fun mapResult(note: NoteInboxSimple, sentUser: SimpleUserInfo): NoteInbox {
        return NoteInbox(
            note.teamIndex,
            note.noteIndex,
            note.title,
            note.created,
            note.fileCount,
            note.myReadTime,
            sentUser
        )
    }

    class Param(
        val teamIndex: Long,
        way: Way,
        count: Int,
        val filter: Filter
    ) : GetNotes.Param(way, count)
    enum class Filter{TOTAL,UNREAD}
}
