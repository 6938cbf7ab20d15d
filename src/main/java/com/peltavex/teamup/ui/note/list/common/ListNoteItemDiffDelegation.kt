package com.peltavex.teamup.ui.note.list.common

/**
 * Tells whether two rows of a note list show the same note.
 */
interface ListNoteItemDiffDelegation<T> {

    fun onDiffItem(old: T, note: T): Boolean
}
