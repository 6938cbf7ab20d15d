/*
 * Shows an editable, reorderable bookmark list mixing parent links, groups and users as an Android
 * list adapter. getItemViewType maps each sealed subtype to one of three view types. getView
 * inflates a layout per type or reuses a recycled one through the holder cached in its tag, then a
 * bind method fills it. Taps go to the single listener given to the constructor, and each bind
 * puts the row's item into the tapped views' tags. setItem and addItem give each item an id once,
 * so getItemId keeps returning it after the list is reordered.
 */
package com.peltavex.teamup.ui.bookmark

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.peltavex.teamup.R
import com.peltavex.teamup.common.GlideApp
import com.peltavex.teamup.custom.JRCircleImageView
import java.util.ArrayList
import java.util.HashMap

/**
 * listener gets taps from group edit icons and from group and user checkboxes; it finds the item
 * through the clicked view's tag.
 */
class BookmarkEditReorderListAdapter(
    private val context: Context,
    private val listener: View.OnClickListener
) : BaseAdapter() {

    /**
     * getItemViewType must return values from 0 to TYPE_COUNT - 1, so these three types are
     * numbered 0, 1 and 2.
     */
    private var TYPE_PARENT: Int = 0
    private val TYPE_GROUP = 1
    private val TYPE_USER = 2
    private val TYPE_COUNT = 3
    /**
     * Ids are keyed by item object, and the UI classes do not override equals, so two items with
     * equal contents still get separate ids.
     */
    private val idMap = HashMap<BookmarkOrganizationUI, Long>()
    private var items: MutableList<BookmarkOrganizationUI> = ArrayList()

    override fun getViewTypeCount(): Int {
        return TYPE_COUNT
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * BookmarkOrganizationUI is sealed, so this when needs no else branch, and a new subtype will
     * not compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BookmarkOrganizationUI.BookmarkParentUI -> TYPE_PARENT
            is BookmarkOrganizationUI.BookmarkGroupUI -> TYPE_GROUP
            is BookmarkOrganizationUI.BookmarkUserUI -> TYPE_USER
        }
    }

    /**
     * The caller's list is kept as is, not copied, so changes made through getItems or by the
     * caller show up here. Ids are rebuilt from positions; for example, [P, G, U] gets ids 0, 1
     * and 2.
     */
    fun setItem(items: MutableList<BookmarkOrganizationUI>) {
        this.items = items
        idMap.clear()
        for (i in items.indices) {
            idMap[items[i]] = i.toLong()
        }
    }

    /**
     * The new item's id is its index at the end; with three items already present, it gets 3.
     */
    fun addItem(item: BookmarkOrganizationUI) {
        items.add(item)
        idMap[item] = (items.size - 1).toLong()
    }

    fun getItems() = items

    override fun getItem(position: Int): BookmarkOrganizationUI {
        return items[position]
    }

    /**
     * The id stays with the item, not the position, so if the item that got id 0 is moved to
     * position 2, this returns 0 for position 2. Out-of-range positions return -1.
     */
    override fun getItemId(position: Int): Long {
        return if (position >= 0 && position < idMap.size) idMap[items[position]]!! else -1
    }

    /**
     * The ListView passes back only convertViews of the same view type, so the tag cast in each
     * branch matches the holder class made for that type.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        var view: View? = null

        val type = getItemViewType(position)
        if (type == TYPE_PARENT) {
            val holder: ParentHolder
            if (convertView == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.organization_parent_item, parent, false)

                holder = ParentHolder(view)
                view.tag = holder
            } else {
                holder = convertView.tag as ParentHolder
                view = convertView
            }
            bindParentUI(holder, items[position] as BookmarkOrganizationUI.BookmarkParentUI)
        } else if (type == TYPE_GROUP) {
            val holder: GroupHolder
            if (convertView == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.bookmark_organization_group_item, parent, false)

                // Listeners and visibility are the same for every group row, so they are set once
                // at inflation and kept when the view is recycled.
                holder = GroupHolder(view).apply {
                    editImg.setOnClickListener(listener)
                    checkBox.setOnClickListener(listener)
                    editImg.visibility = View.VISIBLE
                    dragImg.visibility = View.VISIBLE
                    checkBox.visibility = View.VISIBLE
                }
                view.tag = holder
            } else {
                holder = convertView.tag as GroupHolder
                view = convertView
            }
            bindGroupUI(holder, items[position] as BookmarkOrganizationUI.BookmarkGroupUI)
        } else if (type == TYPE_USER) {
            val holder: UserHolder
            if (convertView == null) {
                view = LayoutInflater.from(context)
                    .inflate(R.layout.bookmark_organization_user_item, parent, false)

                // As with groups, user-row listeners and visibility are set only when the view is
                // first inflated.
                holder = UserHolder(view).apply {
                    checkBox.setOnClickListener(listener)
                    statusImg.visibility = View.VISIBLE
                    dragImg.visibility = View.VISIBLE
                    checkBox.visibility = View.VISIBLE
                }
                view.tag = holder
            } else {
                holder = convertView.tag as UserHolder
                view = convertView
            }
            bindUserUI(holder, items[position] as BookmarkOrganizationUI.BookmarkUserUI)
        }
        return view
    }

    private fun bindParentUI(
        holder: ParentHolder,
        parentUI: BookmarkOrganizationUI.BookmarkParentUI
    ) {
        holder.apply {
            // The parent name fills the format argument of the go_to_parent_node string.
            parentNameTxt.text = context.getString(R.string.go_to_parent_node, parentUI.name)
        }
    }

    private fun bindGroupUI(holder: GroupHolder, groupUI: BookmarkOrganizationUI.BookmarkGroupUI) {
        holder.apply {
            // Tags are reset on every bind because a recycled view may still hold the previous
            // row's item.
            editImg.tag = groupUI
            nameTxt.text = groupUI.name
            checkBox.tag = groupUI
            checkBox.isChecked = groupUI.isSelected
        }
    }

    private fun bindUserUI(holder: UserHolder, userUI: BookmarkOrganizationUI.BookmarkUserUI) {
        holder.apply {
            // Glide shows the default thumbnail while loading and on failure, and crops the image
            // to a circle.
            GlideApp.with(context)
                .load(userUI.profileURL)
                .placeholder(R.drawable.colleague_thumb_default)
                .error(R.drawable.colleague_thumb_default)
                .circleCrop()
                .into(profileImg)

            statusImg.setImageResource(userUI.statusIcon)
            nameTxt.text = userUI.name
            // Visibility is set in both branches because a recycled row may have been hidden or
            // shown for another user.
            if (!TextUtils.isEmpty(userUI.positionString)) {
                positionTxt.visibility = View.VISIBLE
                positionTxt.text = userUI.positionString
            } else {
                positionTxt.visibility = View.GONE
            }

            // The department line is shown only when the name is non-null and non-empty; otherwise
            // it is removed from the layout.
            if (userUI.departmentName != null && userUI.departmentName!!.isNotEmpty()) {
                departmentTxt.text = userUI.departmentName
                departmentTxt.visibility = View.VISIBLE
            } else {
                departmentTxt.visibility = View.GONE
            }

            checkBox.tag = userUI
            checkBox.isChecked = userUI.isSelected
        }
    }

    /**
     * Holders cache the findViewById lookups so that recycled rows skip them.
     */
    private inner class ParentHolder(view: View) {
        val parentNameTxt = view.findViewById<TextView>(com.peltavex.teamup.hshi.R.id.organization_parent_item_name)
    }

    private inner class GroupHolder(view: View) {
        val nameTxt = view.findViewById<TextView>(R.id.name_txt)
        val editImg = view.findViewById<ImageView>(R.id.edit_img)
        val dragImg = view.findViewById<ImageView>(R.id.drag_img)
        val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
    }

    private inner class UserHolder(view: View) {
        val positionTxt = view.findViewById<TextView>(R.id.position_txt)
        val nameTxt = view.findViewById<TextView>(R.id.name_txt)
        val profileImg = view.findViewById<JRCircleImageView>(R.id.profile_img)
        val statusImg = view.findViewById<ImageView>(R.id.status_img)
        val departmentTxt = view.findViewById<TextView>(R.id.department_txt)
        val dragImg = view.findViewById<ImageView>(R.id.drag_img)
        val checkBox = view.findViewById<CheckBox>(R.id.checkBox)
    }
}
