/*
 * Deletes every note in one box of a team by passing the team index and box type straight to the
 * note repository and returning its Completable.
 */
package com.peltavex.teamup.domain.note

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.repository.note.NoteRepository

import io.reactivex.Completable

import javax.inject.Inject

class DeleteAllNote @Inject constructor(private val noteRepository: NoteRepository) : CompletableUseCase<DeleteAllNote.Param> {
    override fun execute(parameter: Param): Completable {
        return noteRepository.deleteNoteBox(parameter.teamIndex,parameter.noteType)
    }

    data class Param(val teamIndex: Long,val noteType: Type)
    /**
     * Names the box to clear; it is forwarded unchanged to the repository.
     */
    enum class Type{
        INBOX,SENT,UNREAD,RESERVED,READ
    }
}
