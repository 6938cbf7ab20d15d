/*
 * Base view holder that a chat row fills by being given its item through bind.
 */
package com.peltavex.teamup.ui.chat.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The in variance lets a holder built for a supertype stand where a holder for a subtype is
 * expected.
 */
abstract class AdapterViewHolder<in T> constructor(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: T)
}
