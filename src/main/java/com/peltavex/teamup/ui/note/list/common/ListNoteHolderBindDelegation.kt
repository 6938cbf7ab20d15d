package com.peltavex.teamup.ui.note.list.common

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Supplies the row layout of a note list and fills a row with its note.
 */
interface ListNoteHolderBindDelegation<T> {

    @get:LayoutRes
    val viewType: Int

    fun bind(itemView: View, item: T)
}
