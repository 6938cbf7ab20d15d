/*
 * Shows a list of bookmark organization entries made of parent rows and folder rows, and passes
 * taps on them to an OnFeedGroupBookmarkEditableListener. setItems fills the backing list.
 * getItemViewType turns each entry's subtype into a view type. onCreateViewHolder inflates the
 * matching layout and attaches a click handler. onBindViewHolder passes the entry to that holder's
 * bind. Feed group entries are not supported and make the view-type lookup throw.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.R
import com.peltavex.teamup.custom.JRCircleImageView

class FeedGroupListPathFinderAdapter(private val listener: OnFeedGroupBookmarkEditableListener) : RecyclerView.Adapter<FeedGroupListPathFinderAdapter.FeedGroupBaseViewHolder>() {


    private var TYPE_PARENT = 0

    private val TYPE_FOLDER = 1

    /**
     * The adapter owns this list; setItems copies entries into it, so later changes to the
     * caller's list do not show up here.
     */
    private val items: ArrayList<FeedGroupBookmarkOrganizationUI> = ArrayList()

    fun setItems(_items: List<FeedGroupBookmarkOrganizationUI>) {
        items.clear()
        items.addAll(_items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedGroupBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == TYPE_PARENT) {
            val view = inflater.inflate(R.layout.organization_parent_item, parent, false)
            ParentHolder(view).apply {
                // adapterPosition is read when the tap happens, so the current entry is used.
                // getOrNull returns null for an out-of-range position such as NO_POSITION (-1),
                // and the safe cast drops entries of the wrong type, so such taps do nothing.
                view.setOnClickListener {
                    (items.getOrNull(adapterPosition) as? FeedGroupBookmarkOrganizationUI.BookmarkParentUI)
                            ?.let { listener.onParentClick(it) }
                }
            }
        } else if (viewType == TYPE_FOLDER) {
            val view = inflater.inflate(R.layout.organization_feedgroup_header_item, parent, false)
            FeedGroupHeaderViewHolder(view).apply {
                view.setOnClickListener {
                    (items.getOrNull(adapterPosition) as? FeedGroupBookmarkOrganizationUI.BookmarkFolderUI)
                            ?.let { listener.onFolderClick(it) }
                }
            }
        } else {
            // Reached only when a view type other than the two constants comes in.
            throw IllegalArgumentException("Illegal viewType : $viewType")
        }
    }

    override fun getItemCount(): Int  = items.size

    override fun onBindViewHolder(holder: FeedGroupBaseViewHolder, position: Int) {
        holder.bind(items.get(position))
    }

    /**
     * A BookmarkFeedGroupUI entry throws here, so items must hold only parent and folder entries.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items.get(position)) {
            is FeedGroupBookmarkOrganizationUI.BookmarkParentUI -> TYPE_PARENT
            is FeedGroupBookmarkOrganizationUI.BookmarkFolderUI -> TYPE_FOLDER
            is FeedGroupBookmarkOrganizationUI.BookmarkFeedGroupUI -> throw IllegalArgumentException("Illegal viewType")
        }
    }

    inner class FeedGroupHeaderViewHolder(view: View) : FeedGroupBaseViewHolder(view) {
        val image: JRCircleImageView = view.findViewById(R.id.organization_feedgroup_header_image)
        val name: TextView = view.findViewById(R.id.organization_feedgroup_header_name)
        val bottomDivider: View = view.findViewById(R.id.organization_feedgroup_header_divider)

        override fun bind(folder: FeedGroupBookmarkOrganizationUI) {
            if(folder is FeedGroupBookmarkOrganizationUI.BookmarkFolderUI) {
                // Folder rows always hide the divider and show the closed-folder icon; only the
                // name comes from the entry.
                bottomDivider.visibility = View.GONE
                name.text = folder.name
                image.setImageResource(R.drawable.ic_ico_folder_close)
            }
        }
    }

    abstract class FeedGroupBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: FeedGroupBookmarkOrganizationUI)
    }

    inner class ParentHolder(view: View) : FeedGroupBaseViewHolder(view) {
        val parentNameTxt: TextView = view.findViewById(com.peltavex.teamup.hshi.R.id.organization_parent_item_name)


        override fun bind(parent: FeedGroupBookmarkOrganizationUI) {
            (parent as? FeedGroupBookmarkOrganizationUI.BookmarkParentUI)?.let {

                // The parent's name is passed as the format argument of the go_to_parent_node
                // string.
                parentNameTxt.text = parentNameTxt.context.getString(R.string.go_to_parent_node, it.name)
            }
        }
    }


}
