/*
 * Deletes a single note by handing its index to the note repository and returning the repository's
 * Completable unchanged, with no other checks or mapping.
 */
package com.peltavex.teamup.domain.note

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.repository.note.NoteRepository

import io.reactivex.Completable

import javax.inject.Inject

class DeleteNote @Inject constructor(private val noteRepository: NoteRepository) : CompletableUseCase<DeleteNote.Param> {
    override fun execute(parameter: Param): Completable {
        return noteRepository.deleteNote(parameter.noteIndex)
    }

    data class Param(val noteIndex: Long)
}
