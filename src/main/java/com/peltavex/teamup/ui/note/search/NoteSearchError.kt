/*
 * Query length outcomes the search view model posts as errors, None included.
 */
package com.peltavex.teamup.ui.note.search

import com.peltavex.teamup.ui.note.NoteBaseError

sealed class NoteSearchError : NoteBaseError() {
  object None : NoteSearchError()
  object ZeroQuery : NoteSearchError()
  object ShortQuery : NoteSearchError()
}
