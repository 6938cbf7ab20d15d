/*
 * Backs the list for editing and reordering bookmarks, which shows three kinds of row: a link back
 * to the parent folder, folders, and feed groups. setItem supplies the list and gives each item an
 * id. getView chooses a layout from the item's subclass, reuses a holder stored in the view's tag,
 * and then binds the row. One shared click listener receives the edit and checkbox clicks and
 * reads the clicked item from that view's tag.
 */
package com.peltavex.teamup.ui.feedgroup.bookmark

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.peltavex.teamup.R
import com.peltavex.teamup.custom.JRCircleImageView

class FeedGroupBookmarkEditReorderListAdapter(private val context: Context, private val listener: View.OnClickListener) : BaseAdapter() {

    /**
     * Row kinds returned by getItemViewType; they must stay in the range 0 until TYPE_COUNT, which
     * is the value getViewTypeCount reports.
     */
    private val TYPE_PARENT = 0
    private val TYPE_FOLDER = 1
    private val TYPE_FEEDGROUP = 2
    private val TYPE_COUNT = 3


    private var items: MutableList<FeedGroupBookmarkOrganizationUI> = ArrayList()
    /**
     * Maps each item object to its id. The UI classes do not override equals, so keys match by
     * object identity, not by name or path.
     */
    private val idMap = HashMap<FeedGroupBookmarkOrganizationUI, Long>()

    /**
     * Chooses the row kind from the item's subclass; the sealed class covers every case, so the
     * starting value 0 is always replaced.
     */
    override fun getItemViewType(position: Int): Int {
        var itemViewType = 0
        when (items[position]) {
            is FeedGroupBookmarkOrganizationUI.BookmarkParentUI -> {
                itemViewType =  TYPE_PARENT
            }
            is FeedGroupBookmarkOrganizationUI.BookmarkFolderUI -> {
                itemViewType = TYPE_FOLDER
            }
            is FeedGroupBookmarkOrganizationUI.BookmarkFeedGroupUI -> {
                itemViewType = TYPE_FEEDGROUP
            }
        }

        return itemViewType
    }

    /**
     * Keeps the caller's list itself rather than a copy, and gives each item its current position
     * as its id. For [A, B, C] the ids are 0, 1 and 2; if C is later moved to the front of the
     * same list, position 0 still reports id 2.
     */
    fun setItem(items: MutableList<FeedGroupBookmarkOrganizationUI>) {
        this.items = items

        idMap.clear()

        for (i in items.indices) {
            idMap[items[i]] = i.toLong()
        }
    }

    /**
     * Puts the new folder at the top of the list, above the existing rows.
     */
    fun addFolder(folder: FeedGroupBookmarkOrganizationUI.BookmarkFolderUI) {
        items.add(0, folder)
        idMap[folder] = (items.size - 1).toLong()
    }

    /**
     * Returns the live list, so reorders and selection changes the caller makes act on the
     * adapter's own data.
     */
    fun getItems(): MutableList<FeedGroupBookmarkOrganizationUI> {
        return items
    }

    override fun getItem(position: Int): FeedGroupBookmarkOrganizationUI {
        return items[position]
    }

    /**
     * Positions outside 0 until the id map's size give -1. Inside that range the item's id is
     * looked up by object, and the !! throws if the item was put in the list without being given
     * an id.
     */
    override fun getItemId(position: Int): Long {
        return if (position >= 0 && position < idMap.size)
            idMap[getItem(position)]!!
        else
            -1
    }

    override fun getViewTypeCount(): Int {
        return TYPE_COUNT
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * Inflates a layout only when no recycled view is passed in. Otherwise it takes the holder
     * from the view's tag; the cast holds because ListView hands back only views of the same view
     * type.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view: View
        val item: FeedGroupBookmarkOrganizationUI
        if (getItemViewType(position) == TYPE_PARENT) {
            val holder : ParentHolder
            if (convertView == null) {
                val inflater = LayoutInflater.from(context)
                view = inflater.inflate(R.layout.organization_parent_item, parent, false)

                holder = ParentHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ParentHolder
            }

            item = items[position] as FeedGroupBookmarkOrganizationUI.BookmarkParentUI
            bindParentUI(holder, item)
        } else if(getItemViewType(position) == TYPE_FOLDER) {
            val holder : FolderHolder
            if (convertView == null) {
                val inflater = LayoutInflater.from(context)
                view = inflater.inflate(R.layout.bookmark_feedgroup_organization_folder_item, parent, false)

                holder = FolderHolder(view)
                // Listeners and visibility are set once, when the view is inflated. Recycled rows
                // keep them, so only the data is bound again below.
                holder.editImg.setOnClickListener(listener)
                holder.checkBox.setOnClickListener(listener)

                holder.editImg.visibility = View.VISIBLE
                holder.dragImg.visibility = View.VISIBLE
                holder.checkBox.visibility = View.VISIBLE

                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as FolderHolder
            }

            item = items[position] as FeedGroupBookmarkOrganizationUI.BookmarkFolderUI
            bindFolderUI(holder, item)
        } else if (getItemViewType(position) == TYPE_FEEDGROUP) {
            val holder : FeedGroupHolder
            if (convertView == null) {
                val inflater = LayoutInflater.from(context)
                view = inflater.inflate(R.layout.bookmark_feedgroup_organization_item, parent, false)

                holder = FeedGroupHolder(view)
                holder.checkBox.setOnClickListener(listener)
                holder.dragImg.visibility = View.VISIBLE

                holder.checkBox.visibility = View.VISIBLE

                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as FeedGroupHolder
            }

            item = items[position] as FeedGroupBookmarkOrganizationUI.BookmarkFeedGroupUI
            bindFeedGroupUI(holder, item)
        } else {
            view = convertView!!
        }

        return view
    }

    private fun bindParentUI(holder: ParentHolder, parentUI: FeedGroupBookmarkOrganizationUI.BookmarkParentUI) {
        holder.parentNameTxt.text = context.getString(R.string.go_to_parent_node, parentUI.name)
    }

    private fun bindFolderUI(holder: FolderHolder, groupUI: FeedGroupBookmarkOrganizationUI.BookmarkFolderUI) {
        // The bound item goes into the tag of each clickable view so the shared listener can tell
        // which row was clicked. It is reset on every bind because the view may have been recycled
        // from another row.
        holder.editImg.tag = groupUI
        holder.nameTxt.text = groupUI.name
        holder.checkBox.tag = groupUI
        holder.checkBox.isChecked = groupUI.isSelected
    }

    private fun bindFeedGroupUI(holder: FeedGroupHolder, feedGroupUI: FeedGroupBookmarkOrganizationUI.BookmarkFeedGroupUI) {
        // With no thumbnail, an empty URL is passed together with the same cover_01 resource the
        // other branch uses.
        if (feedGroupUI.thumbnail == null) {
            holder.feedGroupImage.setImageUrl("", R.drawable.cover_01);
        } else {
            holder.feedGroupImage.setImageUrl(feedGroupUI.thumbnail!!.getPath(400), R.drawable.cover_01);
        }
        holder.nameTxt.text = feedGroupUI.name
        holder.checkBox.tag = feedGroupUI
        holder.checkBox.isChecked = feedGroupUI.isSelected
        if (feedGroupUI.isShowTeam) {
            holder.teamName.text = feedGroupUI.teamName
            holder.teamName.visibility = View.VISIBLE
        } else {
            // Set to GONE so a recycled row that showed a team name does not keep it, and the name
            // takes no space.
            holder.teamName.visibility = View.GONE
        }
    }

    private inner class ParentHolder(view: View) {
        val parentNameTxt: TextView = view.findViewById(com.peltavex.teamup.hshi.R.id.organization_parent_item_name)
    }

    private inner class FolderHolder(view: View) {
        val nameTxt: TextView = view.findViewById(R.id.name_txt)
        val editImg: ImageView = view.findViewById(R.id.edit_img)
        val dragImg: ImageView = view.findViewById(R.id.drag_img)
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
    }

    private inner class FeedGroupHolder(view: View) {
        val nameTxt: TextView = view.findViewById(R.id.name_txt)
        val feedGroupImage: JRCircleImageView = view.findViewById(R.id.feedgroup_image)
        val dragImg: ImageView = view.findViewById(R.id.drag_img)
        val checkBox: CheckBox = view.findViewById(R.id.checkBox)
        val teamName: TextView = view.findViewById(R.id.feedgroup_team_name)
    }
}
