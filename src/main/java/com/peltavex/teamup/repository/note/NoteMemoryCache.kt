/*
 * Holds recently seen notes in memory: up to ten note details in an LruCache, plus sent and inbox
 * summaries in fixed-size sorted lists of 300, each wrapped as a synchronized list. The store
 * methods add to these caches, and deleteNote removes one index from all three. The page getters
 * pass a list and an anchor test to getNotes, which collects a page of notes that follow the
 * anchor.
 */
package com.peltavex.teamup.repository.note

import android.util.Log
import android.util.LruCache
import com.peltavex.teamup.domain.model.note.Note
import com.peltavex.teamup.domain.model.note.NoteDetailSimple
import com.peltavex.teamup.domain.model.note.NoteInboxSimple
import com.peltavex.teamup.domain.model.note.NoteSentSimple
import com.peltavex.teamup.repository.util.SizeFixedSortedList
import java.util.Collections
import javax.inject.Inject

class NoteMemoryCache @Inject constructor() {
    private val detailCache = LruCache<Long, NoteDetailSimple>(10)
    /**
     * The comparator places the highest noteIndex first, so the list stays in descending index
     * order.
     */
    private val sentCache = Collections.synchronizedList(
        SizeFixedSortedList(300, Comparator<NoteSentSimple> { o1, o2 -> (o2.noteIndex - o1.noteIndex).toInt() })
    )
    private val inboxCache = Collections.synchronizedList(
        SizeFixedSortedList(300, Comparator<NoteInboxSimple> { o1, o2 -> (o2.noteIndex - o1.noteIndex).toInt() })
    )
    /**
     * Removes the note from all three caches, so no stale detail or summary survives the deletion.
     */
    fun deleteNote(noteIndex: Long) {
        detailCache.remove(noteIndex)
        sentCache.removeAll { it.noteIndex == noteIndex }
        inboxCache.removeAll { it.noteIndex == noteIndex }
    }

    fun getNoteDetail(noteIndex: Long): NoteDetailSimple? {
        return detailCache[noteIndex]
    }

    fun storeNoteDetail(noteDetail: NoteDetailSimple){
        detailCache.put(noteDetail.noteIndex, noteDetail)
    }

    fun getRecentSentNotes(loadCount: Int): List<NoteSentSimple>{
        // getNotes walks the cache in the comparator's order, newest first, while holding its
        // lock.
        return synchronized(sentCache) { getNotes(loadCount, sentCache){ true } }
    }

    fun getRecentInboxNotes(loadCount: Int): List<NoteInboxSimple>{
        return synchronized(inboxCache) { getNotes(loadCount, inboxCache){ true } }
    }

    fun getAfterSentNotes(loadCount: Int, startIndex: Long): List<NoteSentSimple>{
        // reversed() gives ascending noteIndex order, so the page holds the notes whose indices
        // come after startIndex in that order.
        return getNotes(loadCount, sentCache.reversed()){ it == startIndex }
    }

    fun getAfterInboxNotes(loadCount: Int, startIndex: Long): List<NoteInboxSimple>{
        return getNotes(loadCount, inboxCache.reversed()){ it == startIndex }
    }

    fun getBeforeSentNotes(loadCount: Int, startIndex: Long): List<NoteSentSimple>{
        return synchronized(sentCache) { getNotes(loadCount, sentCache){ it == startIndex } }
    }

    fun getBeforeInboxNotes(loadCount: Int, startIndex: Long): List<NoteInboxSimple>{
        return synchronized(inboxCache) { getNotes(loadCount, inboxCache){ it == startIndex } }
    }

    fun storeSentNotes(sentNotes: List<NoteSentSimple>) {
        sentCache.addAll(sentNotes)

        Log.d("tmpLog", "storeSentNotes: "+sentCache.size)
    }

    fun storeInboxNotes(inboxNotes: List<NoteInboxSimple>) {
        inboxCache.addAll(inboxNotes)

        Log.d("tmpLog", "storeInboxNotes: "+inboxCache.size)
    }

    /**
     * Collects the elements that follow the first one whose noteIndex meets startCondition and
     * stops once loadCount are gathered. If the very first element meets the condition, collection
     * starts with that element. Example: descending [9,7,5,3] with start 7 and loadCount 2 gives
     * [5,3].
     */
    private fun <T : Note> getNotes(loadCount: Int, list: List<T>, startCondition:(Long)->(Boolean)): List<T>{

        if(list.isEmpty()) return emptyList()
        var found = startCondition(list.first().noteIndex)

        return arrayListOf<T>().apply {
            for(value in list){
                if(found) {
                    add(value)
                } else if(startCondition(value.noteIndex))
                    found = true
                // This check runs after each element, so for a positive loadCount the page never
                // grows past it.
                if(size >= loadCount){
                    break
                }
            }
        }
    }
}
