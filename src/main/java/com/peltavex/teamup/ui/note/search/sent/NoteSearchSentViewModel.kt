/*
 * Loads sent-note search results for the search fragment. It builds its data source from the
 * current search config and reloads whenever onQuery receives a different config. It maps
 * data-source short-query exceptions to a search-specific error.
 */
package com.peltavex.teamup.ui.note.search.sent

import com.peltavex.teamup.domain.model.note.NoteSearched
import com.peltavex.teamup.domain.note.SearchNote
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.list.common.ListNoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.list.common.ListNoteDataSource
import com.peltavex.teamup.ui.note.search.NoteSearchConfig
import com.peltavex.teamup.ui.note.search.NoteSearchDataSource
import com.peltavex.teamup.ui.note.search.NoteSearchError

class NoteSearchSentViewModel(
    private val searchNotes: SearchNote
) : ListNoteBaseAndroidViewModel<NoteSearched>() {
    /**
     * Starts from a default config; the refresh in init loads results for it before any query
     * arrives.
     */
    private var _searchConfig: NoteSearchConfig = NoteSearchConfig()

    init {
        refresh()
    }

    override fun createDataSource(): ListNoteDataSource<NoteSearched> {
        return NoteSearchDataSource(_searchConfig, searchNotes, false, compositeDisposable)
    }

    override fun mapError(t: Throwable): NoteBaseError {
        val superError = super.mapError(t)
        // Only an UnKnown error from the base mapping whose cause is ShortQeuryException becomes
        // ShortQuery; every other mapping is returned unchanged.
        return if (superError is NoteBaseError.UnKnown && t is NoteSearchDataSource.ShortQeuryException) {
            NoteSearchError.ShortQuery
        } else superError
    }

    fun onQuery(query: NoteSearchConfig) {
        // An equal config is ignored, so a repeated emission of the same search does not start a
        // second reload.
        if (_searchConfig == query) return
        _searchConfig = query
        refresh()
    }
}
