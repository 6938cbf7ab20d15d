/*
 * Serves notes to reactive callers from the injected NoteMemoryCache. storeNoteDetail writes a
 * detail into the cache, and getNoteDetail reads it back as a Maybe that either emits the detail
 * or completes empty. The inbox and sent queries take a NoteWay that picks which window of notes
 * is wanted, and they return their lists as a Single.
 */
package com.peltavex.teamup.repository.note

import com.peltavex.teamup.domain.model.note.NoteDetailSimple
import com.peltavex.teamup.domain.model.note.NoteInboxSimple
import com.peltavex.teamup.domain.model.note.NoteSentSimple
import com.peltavex.teamup.repository.util.Optional
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

class NoteLocalSource @Inject constructor(
    private val noteMemoryCache: NoteMemoryCache
) {
    fun deleteNote(noteIndex: Long) {

    }

    fun storeNoteDetail(noteDetail: NoteDetailSimple){
        noteMemoryCache.storeNoteDetail(noteDetail)
    }

    /**
     * The lookup is wrapped in Optional, and flatMap turns an absent detail into completion.
     * Errors also become empty, so subscribers see either one detail or nothing.
     */
    fun getNoteDetail(noteIndex: Long): Maybe<NoteDetailSimple> {
        return Maybe
            .fromCallable { Optional(noteMemoryCache.getNoteDetail(noteIndex)) }
            .flatMap {
                if (it.value == null) {
                    Maybe.empty()
                } else {
                    Maybe.just(it.value)
                }
            }
            .onErrorResumeNext(Maybe.empty())
    }

    fun getInboxUnreadNotes(
        loadCount: Int,
        way: NoteWay
    ): Single<List<NoteInboxSimple>> {
        return Single.just(emptyList())
    }

    fun getInboxNotes(
        teamIndex: Long,
        loadCount: Int,
        way: NoteWay
    ): Single<List<NoteInboxSimple>> {
        return Single.just(emptyList())
    }

    fun getSentNotes(
        teamIndex: Long,
        loadCount: Int,
        way: NoteWay
    ): Single<List<NoteSentSimple>> {
        return Single.just(emptyList())
    }

    /**
     * NoteWay is a sealed hierarchy, so a when over it can be exhaustive. AFTER and BEFORE anchor
     * on a note index, while RECENT needs none.
     */
    sealed class NoteWay{
        object RECENT: NoteWay()
        class AFTER(val startIndex: Long): NoteWay()
        class BEFORE(val startIndex: Long): NoteWay()
    }

    fun storeUnreadInbox(notes: List<NoteInboxSimple>) {
    }

    fun storeNoteInbox(notes: List<NoteInboxSimple>) {
    }

    fun storeNoteSent(notes: List<NoteSentSimple>) {

    }
}
