/*
 * Shows the files attached to a note post as rows in a RecyclerView. The adapter keeps its own
 * list, which replaceItems swaps out whole before redrawing every row. Each Holder fills in a
 * row's icon, name, size and video overlay, and sends taps on its remove button to the
 * OnClickListener passed in at construction.
 */
package com.peltavex.teamup.ui.note.post.files.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.FileInfo
import com.peltavex.teamup.util.Utility

class NotePostFileAdapter(private val clickListener: OnClickListener)
    : RecyclerView.Adapter<NotePostFileAdapter.Holder>() {

    private val files: MutableList<FileInfo> = mutableListOf()

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun onBind(file: FileInfo, listener: OnClickListener) {
            // -- 파일 삭제 상태일때 조치
            file.run {
                // The placeholder icon and half opacity apply only when the id is non-empty and
                // the file is deleted, so a file with a null or empty id still loads a thumbnail
                // even if isDeleted is set.
                if (id?.isNotEmpty() == true && isDeleted) {
                    itemView.findViewById<ImageView>(R.id.postFileItemIcon).setImageResource(R.drawable.file_none)
                    itemView.findViewById<LinearLayout>(R.id.postFileItemContainer).alpha = 0.5f
                } else {
                    thumbnailRequest(itemView.context, 600)
                        .into(itemView.findViewById<ImageView>(R.id.postFileItemIcon))
                    // Opacity is reset on this branch because holders are reused, and otherwise a
                    // row once dimmed would stay dimmed for a later file.
                    itemView.findViewById<LinearLayout>(R.id.postFileItemContainer).alpha = 1f
                }
            }
            itemView.findViewById<TextView>(R.id.postFileItemName).text = file.name
            itemView.findViewById<TextView>(R.id.postFileItemSize).text = Utility.makeFileSize(file.size)
            itemView.findViewById<ImageView>(R.id.postFileItemPlayOverlay).visibility =
                if (file.isVideo) View.VISIBLE else View.GONE

            // The listener is set again on each bind so that it captures the file now shown in
            // this recycled row.
            itemView.findViewById<ImageButton>(R.id.postFileItemRemove).setOnClickListener {
                listener.onRemove(file)
            }
        }
    }

    interface OnClickListener {
        fun onRemove(file: FileInfo)
    }

    fun replaceItems(items: List<FileInfo>) {
        files.clear()
        // The incoming list is copied into the adapter's own list, so later changes to the
        // caller's list do not show until replaceItems is called again.
        files.addAll(items)
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_post_file_list_item, parent, false))
    }

    override fun getItemCount() = files.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.onBind(files[position], clickListener)
    }

}
