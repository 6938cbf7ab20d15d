package com.peltavex.teamup.ui.note.detail.view

import com.peltavex.teamup.ui.note.common.NoteBox
import com.peltavex.teamup.ui.note.detail.NoteDetailActivity
import com.peltavex.teamup.ui.note.detail.NoteDetailData

/**
 * Fills one part of the note detail screen from the loaded note.
 */
abstract class NoteDetailViewManager(protected val activity: NoteDetailActivity) {

    abstract fun bind(state: NoteDetailData, box: NoteBox)

    /**
     * Stores the search keyword to highlight on the next [bind].
     */
    abstract fun bindSearchKeyword(keyword: String)

    open fun onDestroy() {}
}
