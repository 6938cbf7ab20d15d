/*
 * Shows a list of bookmark organization entries in a RecyclerView, with one view type per
 * BookmarkOrganizationUI subtype. setItems replaces the backing list, getItemViewType maps each
 * entry to a type constant, onCreateViewHolder inflates the matching layout and wires clicks to
 * the listener, and onBindViewHolder hands the entry to the holder's bind. Click handlers look up
 * the entry by the holder's adapter position at click time instead of capturing it when the view
 * is created.
 */
package com.peltavex.teamup.ui.bookmark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.R
import com.peltavex.teamup.ui.bookmark.BookmarkOrganizationUI.BookmarkGroupUI
import com.peltavex.teamup.ui.bookmark.BookmarkOrganizationUI.BookmarkParentUI
import com.peltavex.teamup.ui.bookmark.BookmarkOrganizationUI.BookmarkUserUI

class BookmarkEditListAdapter(val context: Context,
                              val listener: OnBookmarkEditableListener
) : RecyclerView.Adapter<BookmarkEditListAdapter.BookmarkBaseViewHolder>() {

    companion object {
        private const val TYPE_PARENT = 0x00
        private const val TYPE_GROUP = 0x01
        private const val TYPE_USER = 0x02
    }

    /**
     * The adapter keeps its own list; setItems copies the element references into it, so later
     * changes to the caller's list are not seen here.
     */
    private val items: MutableList<BookmarkOrganizationUI> = mutableListOf()
    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Clears and refills the same list instance rather than swapping the reference.
     */
    fun setItems(items: List<BookmarkOrganizationUI>) {
        this.items.clear()
        this.items.addAll(items)
    }

    override fun getItemViewType(position: Int)=
            when(items[position]) {
                is BookmarkParentUI -> TYPE_PARENT
                is BookmarkGroupUI -> TYPE_GROUP
                is BookmarkUserUI -> TYPE_USER
            }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkBaseViewHolder {
        return when(viewType) {
            TYPE_PARENT -> {
                val parentView = layoutInflater.inflate(R.layout.organization_parent_item, parent, false)
                val holder = BookmarkParentViewHolder(parentView)
                parentView.setOnClickListener {
                    // The cast holds because this listener is only attached to TYPE_PARENT views,
                    // and getItemViewType returns that type only for BookmarkParentUI.
                    listener.onParentClick(items[holder.adapterPosition] as BookmarkParentUI)
                }
                holder
            }
            TYPE_GROUP -> {
                val groupView = layoutInflater.inflate(R.layout.bookmark_organization_group_item, parent, false)
                val holder = BookmarkGroupViewHolder(groupView)
                groupView.setOnClickListener{
                    listener.onGroupClick(items[holder.adapterPosition] as BookmarkGroupUI)
                }
                holder
            }
            else -> throw IllegalArgumentException("Illegal viewType : $viewType")
        }
    }

    override fun onBindViewHolder(holder: BookmarkBaseViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class BookmarkParentViewHolder(view: View) : BookmarkBaseViewHolder(view) {

        private val parentNameTxt: TextView = view.findViewById(com.peltavex.teamup.hshi.R.id.organization_parent_item_name)

        override fun bind(item: BookmarkOrganizationUI) {
            // Entries of any other type leave the view unchanged.
            if (item is BookmarkParentUI) {
                // The parent's name fills the go_to_parent_node format string.
                parentNameTxt.text = context.getString(R.string.go_to_parent_node, item.name)
            }
        }

    }

    inner class BookmarkGroupViewHolder(view: View) : BookmarkBaseViewHolder(view) {

        private val nameTxt: TextView = view.findViewById(R.id.name_txt)
        private val root: LinearLayout = view.findViewById(R.id.item_root)

        override fun bind(item: BookmarkOrganizationUI) {
            if (item is BookmarkGroupUI) {
                nameTxt.text = item.name
                // Blurred groups render at half opacity, and the else branch resets alpha because
                // a recycled view may still carry 0.5 from an earlier item.
                if (item.isBlurred) {
                    root.alpha = 0.5f
                } else {
                    root.alpha = 1.0f
                }
            }
        }
    }


    abstract class BookmarkBaseViewHolder(view: View) :
            RecyclerView.ViewHolder(view) {

        abstract fun bind(item: BookmarkOrganizationUI)
    }

}
