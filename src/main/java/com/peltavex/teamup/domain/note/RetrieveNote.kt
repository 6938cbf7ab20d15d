/*
 * Use case that hands the retrieval of a note, identified by its index, to NoteRepository and
 * returns the resulting Completable. Param carries only that index.
 */
package com.peltavex.teamup.domain.note

import com.peltavex.teamup.domain.CompletableUseCase
import com.peltavex.teamup.repository.note.NoteRepository
import io.reactivex.Completable
import javax.inject.Inject

class RetrieveNote @Inject constructor(
    private val noteRepository: NoteRepository
) : CompletableUseCase<RetrieveNote.Param> {

    override fun execute(parameter: Param): Completable {
        return noteRepository.retrieveNote(parameter.noteIndex)
    }

    data class Param(val noteIndex: Long)
}
