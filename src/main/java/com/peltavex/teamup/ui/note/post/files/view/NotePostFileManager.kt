/*
 * Sets up the adapter on the given RecyclerView with a vertical linear layout, and sends remove
 * taps to the itemClickListener lambda. onFileRefresh replaces the whole list shown.
 */
package com.peltavex.teamup.ui.note.post.files.view

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.data.model.FileInfo

class NotePostFileManager(
    context: Context,
    fileRecycler: RecyclerView,
    private val itemClickListener: (FileInfo) -> Unit
) {
    private val adapter = NotePostFileAdapter(object : NotePostFileAdapter.OnClickListener {
        override fun onRemove(file: FileInfo) {
            itemClickListener(file)
        }
    })

    init {
        fileRecycler.adapter = adapter
        fileRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }

    fun onFileRefresh(items: List<FileInfo>) {
        adapter.replaceItems(items)
    }

}
