package com.peltavex.teamup.ui.note.list

import com.peltavex.teamup.domain.model.note.Note
import com.peltavex.teamup.ui.note.list.common.ListNoteBaseAndroidViewModel
import com.peltavex.teamup.ui.note.list.common.NoteListChildBaseFragment

/**
 * A page of the note box, bound to its own kind of list view model.
 */
abstract class NoteListFragment<T : Note, VM : ListNoteBaseAndroidViewModel<T>> : NoteListChildBaseFragment<T>() {

    abstract override val viewModel: VM
}
