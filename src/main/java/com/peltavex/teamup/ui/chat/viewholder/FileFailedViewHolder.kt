/*
 * Binds a chat cell for a file message whose transfer failed, showing a fixed file icon, the
 * file's name and its size as formatted by Utility.makeFileSize. The fail icon sends taps to the
 * shared ChatAdapterClickListener along with the bound item, and the same item is also stored as
 * the icon's tag.
 */
package com.peltavex.teamup.ui.chat.viewholder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.ui.chat.adapter.AdapterViewHolder
import com.peltavex.teamup.ui.chat.adapter.ChatAdapterClickListener
import com.peltavex.teamup.ui.chat.viewmodel.FileFailedViewModel
import com.peltavex.teamup.util.Utility

class FileFailedViewHolder(view: View, private val onClickListener: ChatAdapterClickListener) :
        AdapterViewHolder<FileFailedViewModel>(view) {

    private val context: Context = view.context

    private val fail: ImageView = view.findViewById<View>(R.id.chat_cell_file_failed_fail) as ImageView

    private val fileIcon: ImageView = view.findViewById<View>(R.id.chat_cell_file_failed_fileicon) as ImageView
    private val fileName: TextView = view.findViewById<View>(R.id.chat_cell_file_failed_filename) as TextView
    private val fileSize: TextView = view.findViewById<View>(R.id.chat_cell_file_failed_filesize) as TextView

    private val defaultVideoWidth: Int
    private val defaultVideoHeight: Int
    private val defaultThumbBgColor: Int

    /**
     * Converts 100 by 80 dp to pixels using the screen density; at a density of 2.0, for example,
     * this gives 200 by 160.
     */
    init {
        val scale = context.resources.displayMetrics.density
        defaultVideoWidth = (100 * scale).toInt()
        defaultVideoHeight = (80 * scale).toInt()
        defaultThumbBgColor = context.resources.getColor(R.color._D5D5D5)
    }

    override fun bind(item: FileFailedViewModel) {
        fail.tag = item
        fail.setOnClickListener { onClickListener.onFileFailClick(item) }
        val file = item.file
        // Set again on every bind to the generic file drawable, whatever the file's type, so a
        // recycled cell shows no earlier icon.
        fileIcon.setImageResource(R.drawable.chat_file)
        fileName.text = file.name
        // The size text is made by Utility.makeFileSize and then placed into the chat_file_size
        // format string.
        fileSize.text = String.format(context.getString(R.string.chat_file_size), Utility.makeFileSize(file.size))
    }
}
