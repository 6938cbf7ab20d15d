/*
 * Pages inbox search results through a NoteSearchDataSource built from the current search config.
 * A new config replaces the stored one and refreshes the list. A config equal to the stored one is
 * ignored.
 */
package com.peltavex.teamup.ui.note.search.inbox

import com.peltavex.teamup.domain.model.note.NoteSearched
import com.peltavex.teamup.domain.note.SearchNote
import com.peltavex.teamup.ui.note.NoteBaseError
import com.peltavex.teamup.ui.note.list.common.ListNoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.list.common.ListNoteDataSource
import com.peltavex.teamup.ui.note.search.NoteSearchConfig
import com.peltavex.teamup.ui.note.search.NoteSearchDataSource
import com.peltavex.teamup.ui.note.search.NoteSearchError

class NoteSearchInboxViewModel(
	private val searchNotes: SearchNote
) : ListNoteBaseAndroidViewModel<NoteSearched>() {
	
	private var _searchConfig: NoteSearchConfig = NoteSearchConfig()
	
	init {
		// The first load runs with the default NoteSearchConfig.
		refresh()
	}
	
	fun onQeury(query: NoteSearchConfig) {
		// Compared with ==, so repeating the same search does not reload the list.
		if (_searchConfig == query) {
			return
		}
		
		_searchConfig = query
		refresh()
	}
	
	/**
	 * Only errors that the base maps to UnKnown are checked. Among those, ShortQeuryException
	 * becomes ShortQuery.
	 */
	override fun mapError(t: Throwable): NoteBaseError =
		when (val error = super.mapError(t)) {
			is NoteBaseError.UnKnown -> {
				when (t) {
					is NoteSearchDataSource.ShortQeuryException -> NoteSearchError.ShortQuery
					else -> error
				}
			}
			else -> error
		}
	
	/**
	 * Uses the current _searchConfig, so a source created after onQeury searches the new query.
	 */
	override fun createDataSource(): ListNoteDataSource<NoteSearched> =
		NoteSearchDataSource(_searchConfig, searchNotes, true, compositeDisposable)
}
