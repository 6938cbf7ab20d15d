/*
 * Stores the index of the last pushed note in a private shared preferences file opened through the
 * injected application context.
 */
package com.peltavex.teamup.ui.note.common

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NotePreference @Inject constructor(
    @ApplicationContext context: Context
) {
    companion object {
        private const val PREFERENCE_NAME = "note_preference"
        private const val FIELD_LAST_NOTE_INDEX = "last_note_index"
    }

    private val sharedPrefs = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Returns -1 when no index has been saved yet.
     */
    fun getLastPushNoteIndex() = sharedPrefs.getLong(FIELD_LAST_NOTE_INDEX, -1L)

    /**
     * apply updates the in-memory value at once and writes to disk in the background, with no
     * result to check.
     */
    fun setLastPushNoteIndex(index: Long) =
        sharedPrefs.edit().putLong(FIELD_LAST_NOTE_INDEX, index).apply()
}
