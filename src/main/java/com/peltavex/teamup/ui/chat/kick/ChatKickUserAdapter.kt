/*
 * Shows members in a RecyclerView with check boxes for choosing users, optionally topped by a
 * header row that shows how many are selected and whether all are selected. getItemViewType,
 * getItemCount and getAdjustedPosition share one rule: the header exists only outside search mode
 * and only when the list is non-empty, and in that case each of them shifts positions by one.
 * Selection lives in the passed set of user ids, and every click on the header or a row goes to
 * the one shared listener. The adapter never changes that set itself, so its owner must update the
 * set and refresh.
 */
package com.peltavex.teamup.ui.chat.kick

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import com.peltavex.teamup.api.util.UrlUtil
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.data.model.SimpleUserInfo
import com.peltavex.teamup.util.Utility

/**
 * 멤버 목록 어댑터
 *
 */
class ChatKickUserAdapter(
        private val users: List<SimpleUserInfo>,
        private val selectedUserIndexSet: Set<Long>,
        private val searchMode: Boolean,
        private val userSelectListener: View.OnClickListener
) : RecyclerView.Adapter<ChatKickUserAdapter.BaseVH>() {

    /**
     * View type of the header row, returned by getItemViewType for position 0 and checked in
     * onCreateViewHolder.
     */
    private var TYPE_COUNT = 0
    private val TYPE_USER = 1
    /**
     * Text highlighted inside user names; empty until setSearchQuery is called.
     */
    private var searchQuery = ""

    /**
     * Common base so onCreateViewHolder can return either row type; onBindViewHolder tells them
     * apart with is checks.
     */
    open inner class BaseVH(view: View) : RecyclerView.ViewHolder(view)

    inner class SelectCountVH(view: View) : BaseVH(view) {
        val selectCount: TextView = view.findViewById(R.id.user_select_count_item_select_count)
        val checkContainer: LinearLayout = view.findViewById(R.id.user_select_count_item_check_container)
        val checkIcon: CheckBox = view.findViewById(R.id.user_select_count_item_item_check_icon)
    }

    inner class InvitedUserVH(view: View) : BaseVH(view) {
        val userName: TextView = view.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_name)
        val profile: JRCircleImageView = view.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_profile)
        val department: TextView = view.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_department)
        val checkContainer: LinearLayout = view.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_check_container)
        val checkIcon: CheckBox = view.findViewById(com.peltavex.teamup.hshi.R.id.user_list_select_user_item_check_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_COUNT) {
            val view = inflater.inflate(R.layout.user_select_count_item, parent, false)
            SelectCountVH(view)
        } else {
            val view = inflater.inflate(R.layout.user_list_select_useritem, parent, false)
            InvitedUserVH(view)
        }
    }

    override fun getItemCount(): Int {
        // Adds a slot only when the header is shown: 3 users give 4 items normally and 3 in search
        // mode, and an empty list gives 0.
        return if (searchMode || users.isEmpty()) users.size else users.size + 1
    }

    /**
     * Only stores the query and triggers no redraw, so rows show the new highlight only once they
     * are bound again.
     */
    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // For the header row at position 0 this comes out as -1, but that branch never reads it.
        val adjustedPosition = getAdjustedPosition(position)
        if (holder is SelectCountVH) {
            holder.selectCount.text =
                String.format(holder.itemView.context.getString(R.string.group_member_count), selectedUserIndexSet.size)
            // Checked when the set's size equals the number of users; this compares sizes only and
            // does not match ids.
            holder.checkIcon.isChecked = selectedUserIndexSet.size == users.size
            holder.checkContainer.setOnClickListener(userSelectListener)
        } else if (holder is InvitedUserVH) {
            val userInfo = users[adjustedPosition]
            holder.userName.text = Utility.getHighlightedString(holder.userName.context, userInfo.name, searchQuery)
            holder.department.text = userInfo.departmentName
            if (TextUtils.isEmpty(userInfo.profileImage)) {
                // With no profile image, an empty URL is passed together with the default
                // thumbnail resource instead of a built thumbnail URL.
                holder.profile.setImageUrl("", R.drawable.colleague_thumb_default)
            } else {
                // Builds the thumbnail URL from the stored image path with a size argument of 400.
                val thumbProfileUrl = UrlUtil.getProfileThumbUrl(userInfo.profileImage, 400)
                holder.profile.setImageUrl(thumbProfileUrl, R.drawable.colleague_thumb_default)
            }
            holder.checkIcon.isChecked = selectedUserIndexSet.contains(userInfo.id)
            // The tag hands the clicked user to the shared listener; the header's container is
            // given no tag here.
            holder.checkContainer.tag = userInfo
            holder.checkContainer.setOnClickListener(userSelectListener)
        }
    }

    private fun getAdjustedPosition(holderPosition: Int): Int {
        // Maps an adapter position to an index into users: with the header shown, position 2 gives
        // users[1]; in search mode or with no users, positions map one to one.
        return if (searchMode || users.isEmpty()) holderPosition else holderPosition - 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (!searchMode && !users.isEmpty() && position == 0) TYPE_COUNT else TYPE_USER
    }
}
