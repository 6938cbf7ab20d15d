/*
 * Holds the read-line row; bind sets nothing, so the row shows exactly what its layout defines.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.view.View

import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.viewmodel.ReadLineViewModel

class ReadLineViewHolder(view: View) : AdapterViewHolder<ReadLineViewModel>(view) {

    override fun bind(item: ReadLineViewModel) {
    }
}
