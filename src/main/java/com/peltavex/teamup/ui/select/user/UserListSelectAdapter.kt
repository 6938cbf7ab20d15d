/*
 * Drives a RecyclerView that lists mixed organization elements (teams, groups, parent links,
 * users, departments and user groups) so the user can pick some of them. The caller supplies the
 * rows, the excluded user ids, the current selection, the search text and the checkable flag
 * through setters. None of the setters asks for a redraw, so rows show new state only once the
 * caller makes the adapter rebind. getItemViewType maps each element's class to a ViewType
 * ordinal, onCreateViewHolder maps that ordinal back to a holder subclass, and onBindViewHolder
 * hands the element to that holder's onBind. Clicks in a holder call the adapter's OnClickListener
 * methods, which pass the row's adapter position on to mClickListener.
 */
package com.peltavex.teamup.ui.select.user

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.R
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.data.model.DepartmentInfo
import com.peltavex.teamup.data.model.GroupInfo
import com.peltavex.teamup.data.model.OrganizationElement
import com.peltavex.teamup.data.model.ParentInfo
import com.peltavex.teamup.data.model.TeamInfo
import com.peltavex.teamup.data.model.UserGroupInfo
import com.peltavex.teamup.data.model.UserInfo
import com.peltavex.teamup.util.Compat
import com.peltavex.teamup.util.PositionStringUtil
import com.peltavex.teamup.util.Utility

/**
 * The adapter is itself an OnClickListener so the inner holders can report clicks through it; each
 * callback forwards to mClickListener.
 */
class UserListSelectAdapter:RecyclerView.Adapter<UserListSelectAdapter.ViewHolder>(), OnClickListener {
    /**
     * setItems stores the caller's list reference itself. Positions passed to the click callbacks
     * index into this list.
     */
    private var items: List<OrganizationElement> = ArrayList()
    /**
     * Ids compared against UserInfo.index. Only user rows read this set: a matching row is greyed,
     * unchecked and cannot be checked.
     */
    private var mExcludedUsers: Set<Long> = emptySet()
    /**
     * A row shows as checked when a SelectedItem built from its element is contained in this set.
     */
    private var mSelectedList: Set<SelectedItem> = emptySet()
    private var mSearchStr: String = ""
    /**
     * Hides the check container on department and user group rows only. User rows always keep
     * theirs.
     */
    private var departmentuserGroupCheckable:Boolean = true
    /**
     * While null, every click callback is dropped.
     */
    var mClickListener: OnClickListener? = null

    /**
     * Any non-empty search text turns on name highlighting and lets department rows show their
     * full path.
     */
    private fun isSearching(): Boolean {
        return mSearchStr.length > 0
    }

    fun setSearchStr(searchStr:String) {
        mSearchStr = searchStr
    }
    /**
     * Positions come from adapterPosition at click time, so they can be RecyclerView.NO_POSITION
     * (-1) if the row is no longer bound.
     */
    override fun onProfileClick(position: Int) {
        mClickListener?.onProfileClick(position)
    }

    override fun onCheck(position: Int) {
        mClickListener?.onCheck(position)
    }

    override fun onItemViewClick(position: Int) {
        mClickListener?.onItemViewClick(position)
    }

    fun setItems(userList: List<OrganizationElement>) {
        items = userList
    }

    fun setExcludesItems(excludes: HashSet<Long>) {
        mExcludedUsers = excludes
    }

    fun setSelectedItems(selectedItems: Set<SelectedItem>) {
        mSelectedList = selectedItems
    }

    fun setDepartmentUserGroupCheckable(departmentuserGroupCheckable:Boolean) {
        this.departmentuserGroupCheckable = departmentuserGroupCheckable
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Throws NotImplementedError for an element of any other subtype, because ViewType.get does.
     */
    override fun getItemViewType(position: Int): Int {
        return ViewType.get(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Reverses the ordinal from getItemViewType. The when covers every enum constant, so it
        // needs no else branch.
        val type = ViewType.valueOf(viewType)
        return when (type) {
            ViewType.TEAM -> Team(parent)
            ViewType.GROUP -> Group(parent)
            ViewType.PARENT -> Parent(parent)
            ViewType.USER -> UserSelect(parent)
            ViewType.DEPARTMENT -> DepartmentSelect(parent)
            ViewType.USER_GROUP -> UserGroup(parent)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each holder casts the element to its own type. The cast holds because the view type, and
        // so the holder, was chosen from the class of the element at this position.
        holder.onBind(items[position])
    }

    /**
     * Holder for a user row. It sizes the position label so that it fits beside the name.
     */
    inner class UserSelect(parent: ViewGroup) : ViewHolder(parent, R.layout.user_list_select_useritem) {
        /**
         * Pixel sizes are worked out once per holder: a 40dp check area, a 72dp profile area and a
         * 20dp gap.
         */
        private val checkWidth: Int
        private val left: Int
        private val profileLayoutWidth: Int
        private val twentyDp: Int

        init {
            val departmentView = itemView.findViewById<View>(R.id.user_list_select_user_item_department) as TextView
            departmentView.setEllipsize(TextUtils.TruncateAt.MIDDLE)
            checkWidth = Utility.convertDip2Pixels(itemView.context, 40)
            // This is a dp count, not pixels; the next line converts it.
            left = 72
            profileLayoutWidth = Utility.convertDip2Pixels(itemView.context, left)
            twentyDp = Utility.convertDip2Pixels(itemView.context, 20)
        }

        // Limits the position label to the space left beside the name, or wraps it if it already fits
        private fun calculatePositionMaxWidth(parent: View, userName: String, userPositionName: String): Int {
            // The width is zero until the row has been laid out. Until then no cap can be worked
            // out, so the label wraps its content.
            val parentWidth = parent.width
            if (parentWidth <= 0) return LinearLayout.LayoutParams.WRAP_CONTENT
            val nameView = itemView.findViewById<View>(R.id.user_list_select_user_item_name) as TextView
            val namePaint = nameView.paint
            val nameWidth = calculateTextWidth(userName, namePaint)
            val positionView = itemView.findViewById<View>(R.id.user_list_select_user_item_position) as TextView
            val positionPaint = positionView.paint
            val positionWidth = calculateTextWidth(userPositionName, positionPaint)
            // Worked example at density 3 with a 1080px row: 1080 - 216 - 120 leaves 744px. A
            // 300px name then leaves 744 - 300 - 60 = 384px. A 400px label is capped at 384px,
            // while a 350px one gets WRAP_CONTENT.
            val positionParentWidth = parentWidth - profileLayoutWidth - checkWidth
            val positionMaxWidth = positionParentWidth - nameWidth - twentyDp
            return if (positionWidth < positionMaxWidth) LinearLayout.LayoutParams.WRAP_CONTENT else positionMaxWidth
        }

        /**
         * getTextBounds measures the tight bounds of the drawn text. An empty string skips the
         * measurement and counts as 0 width.
         */
        private fun calculateTextWidth(text: String, paint: Paint): Int {
            if (!TextUtils.isEmpty(text)) {
                val rect = Rect()
                paint.getTextBounds(text, 0, text.length, rect)
                return rect.width()
            }

            return 0
        }

        override fun onBind(organizationElement: OrganizationElement) {
            val user = organizationElement as UserInfo

            run {
                val layoutParams = itemView.findViewById<View>(R.id.user_list_select_user_item_position) as TextView
                val params = layoutParams.layoutParams
                // The width is set when either field is non-null. Otherwise the holder keeps
                // whatever width an earlier binding gave it.
                if (user.job_title != null || user.position != null) {
                    // Measures with the paints of this holder's own name and position views, so
                    // font size and style match what is drawn.
                    val positionMaxWidth = calculatePositionMaxWidth(itemView, user.name, PositionStringUtil.getPositionString(user.job_title, user.position))
                    params.width = positionMaxWidth
                }

                // Assigning the params back makes the view request a new layout, so a changed
                // width takes effect.
                itemView.findViewById<TextView>(R.id.user_list_select_user_item_position).layoutParams = params
            }
            run {
                // Inactive users, and users without an image, get an empty URL along with the same
                // default drawable resource.
                if (user.isActive && !TextUtils.isEmpty(user.profile_image)) {
                    itemView.findViewById<JRCircleImageView>(R.id.user_list_select_user_item_profile).setImageUrl(user.sizeAddedProfileURL(400), R.drawable.colleague_thumb_default)
                } else {
                    itemView.findViewById<JRCircleImageView>(R.id.user_list_select_user_item_profile).setImageUrl("", R.drawable.colleague_thumb_default)
                }

                // The listener is attached on every bind. It reads adapterPosition when clicked,
                // not when bound, so it stays correct after rows move.
                itemView.findViewById<LinearLayout>(R.id.user_list_select_user_item_profile_container).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        this@UserListSelectAdapter.onProfileClick(this@UserSelect.adapterPosition)
                    }
                })
            }
            run {
                // With a search active, the name gets the highlight built by
                // Utility.getHighlightedString from mSearchStr.
                if (isSearching()) {
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_name).text = Utility.getHighlightedString(itemView.context, user.name, mSearchStr)
                } else {
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_name).text = user.name
                }
            }


            run {
                // The label shows only for active users with a job title or position. Its width
                // was already set above whenever either field is non-null.
                val isPositionEmpty = TextUtils.isEmpty(user.job_title) && TextUtils.isEmpty(user.position)
                if (user.isActive && !isPositionEmpty) {
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_position).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_position).text = PositionStringUtil.getPositionString(user.job_title, user.position)
                } else {
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_position).visibility = View.GONE
                }
            }

            run {
                // A missing department or an empty path hides the line and clears its text, so a
                // recycled holder drops the earlier user's path.
                if (user.department == null || user.department.fullPath.length <= 0) {
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_department).text = ""
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_department).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_department).text = user.department.fullPath
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_department).visibility = View.VISIBLE
                }

            }

            run {
                // This branch sets no click listener. Disabling the container stops a listener
                // left from an earlier binding of this holder from firing.
                if (mExcludedUsers.contains(user.index)) {
                    itemView.setBackgroundColor(Compat.getColor(itemView.resources, R.color._EEEEEE))
                    itemView.findViewById<LinearLayout>(R.id.user_list_select_user_item_check_container).isEnabled = false
                    itemView.findViewById<CheckBox>(R.id.user_list_select_user_item_check_icon).isChecked = false
                } else {
                    itemView.setBackgroundColor(Color.WHITE)
                    // Only non-excluded users are looked up in the selection. Excluded ones are
                    // always shown unchecked.
                    val key = SelectedItem.User(user)
                    itemView.findViewById<CheckBox>(R.id.user_list_select_user_item_check_icon).isChecked = mSelectedList.contains(key)
                    itemView.findViewById<LinearLayout>(R.id.user_list_select_user_item_check_container).isEnabled = true
                    itemView.findViewById<LinearLayout>(R.id.user_list_select_user_item_check_container).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            this@UserListSelectAdapter.onCheck(this@UserSelect.adapterPosition)
                        }
                    })
                }
            }

            run {
                // Status text shows only for active users with a non-empty status. Otherwise it is
                // hidden.
                if (user.isActive && !TextUtils.isEmpty(user.userStatus)) {
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_userstatus).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_userstatus).text = user.userStatus
                } else {
                    itemView.findViewById<TextView>(R.id.user_list_select_user_item_userstatus).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holder for a department row. It reuses the group item layout, and its path line is shortened
     * in the middle when too long.
     */
    inner class DepartmentSelect(parent: ViewGroup) : ViewHolder(parent, R.layout.user_list_select_groupitem) {
        init {
            val departmentView = itemView.findViewById<View>(R.id.user_list_select_group_item_department) as TextView
            departmentView.setEllipsize(TextUtils.TruncateAt.MIDDLE)
        }

        override fun onBind(organizationElement: OrganizationElement) {
            val departmentInfo = organizationElement as DepartmentInfo
            if (isSearching()) {
                itemView.findViewById<TextView>(R.id.user_list_select_group_item_name).text = Utility.getHighlightedString(itemView.context, departmentInfo.name, mSearchStr)
            } else {
                itemView.findViewById<TextView>(R.id.user_list_select_group_item_name).text = departmentInfo.name
            }

            // The full path shows only while searching, and only for departments whose parent is
            // not 0L. In every other case the line is cleared and hidden.
            if (isSearching()) {
                if (departmentInfo.parent != 0L) {
                    itemView.findViewById<TextView>(R.id.user_list_select_group_item_department).text = departmentInfo.fullPath
                    itemView.findViewById<TextView>(R.id.user_list_select_group_item_department).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<TextView>(R.id.user_list_select_group_item_department).text = ""
                    itemView.findViewById<TextView>(R.id.user_list_select_group_item_department).visibility = View.GONE
                }
            } else {
                itemView.findViewById<TextView>(R.id.user_list_select_group_item_department).text = ""
                itemView.findViewById<TextView>(R.id.user_list_select_group_item_department).visibility = View.GONE
            }


            // When the check container is hidden, the checked state and listener are still set,
            // but a GONE view takes no clicks.
            itemView.findViewById<LinearLayout>(R.id.user_list_select_group_item_check_container).visibility = if (departmentuserGroupCheckable) View.VISIBLE else View.GONE

            val key = SelectedItem.Department(departmentInfo)
            itemView.findViewById<CheckBox>(R.id.user_list_select_group_item_check_icon).isChecked = mSelectedList.contains(key)
            itemView.findViewById<LinearLayout>(R.id.user_list_select_group_item_check_container).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@UserListSelectAdapter.onCheck(this@DepartmentSelect.adapterPosition)
                }
            })
        }
    }

    /**
     * Holder for a user group row. It shows the group name and a checkbox keyed by
     * SelectedItem.UserGroup.
     */
    inner class UserGroup(parent: ViewGroup) : ViewHolder(parent, R.layout.user_list_user_group_item) {
        override fun onBind(organizationElement: OrganizationElement) {
            val userGroupInfo = organizationElement as UserGroupInfo

            itemView.findViewById<TextView>(R.id.user_group_name_text_view).text = userGroupInfo.groupName
            itemView.findViewById<LinearLayout>(R.id.user_group_check_container).visibility = if (departmentuserGroupCheckable) View.VISIBLE else View.GONE

            val key = SelectedItem.UserGroup(userGroupInfo)
            itemView.findViewById<CheckBox>(R.id.user_group_check_icon).isChecked = mSelectedList.contains(key)
            itemView.findViewById<LinearLayout>(R.id.user_group_check_container).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    this@UserListSelectAdapter.onCheck(this@UserGroup.adapterPosition)
                }
            })
        }
    }

    /**
     * Reuses the team layout. It hides the plain container and shows the expandable one with its
     * fold icon hidden, and only the group name is filled in.
     */
    inner class Group(parent: ViewGroup) : ViewHolder(parent, R.layout.organization_team_item) {
        override fun onBind(organizationElement: OrganizationElement) {
            val groupInfo = organizationElement as GroupInfo

            itemView.findViewById<LinearLayout>(R.id.organization_team_item_container).visibility = View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.organization_team_item_expandable_container).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.organization_team_item_expandable_fold_icon).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.organization_team_item_expandable_teamname).text = groupInfo.groupName
        }
    }

    /**
     * Holder for the row that leads back to a parent node. Its label is built from the
     * go_to_parent_node format string.
     */
    inner class Parent(parent: ViewGroup) : ViewHolder(parent, R.layout.organization_parent_item) {
        override fun onBind(organizationElement: OrganizationElement) {
            val parent = organizationElement as ParentInfo
            val index = parent.index

            // An index of -1L fills the format with the app name. The 0L branch and every other
            // index both fill it with parent.name.
            if (index == -1L) {
                itemView.findViewById<TextView>(R.id.organization_parent_item_name).text = String.format(itemView.context.getString(R.string.go_to_parent_node), itemView.context.getString(R.string.app_name))
            } else if (index == 0L) {
                itemView.findViewById<TextView>(R.id.organization_parent_item_name).text = String.format(itemView.context.getString(R.string.go_to_parent_node), parent.name)
            } else {
                itemView.findViewById<TextView>(R.id.organization_parent_item_name).text = String.format(itemView.context.getString(R.string.go_to_parent_node), parent.name)
            }

            itemView.findViewById<View>(R.id.organization_parent_item_divider).visibility = View.VISIBLE
        }
    }

    /**
     * Team rows share a layout with Group rows but never reset the container visibility that Group
     * changes. That is safe only because holders are recycled within one view type, so a Team
     * holder never receives a Group binding.
     */
    inner class Team(parent: ViewGroup) : ViewHolder(parent, R.layout.organization_team_item) {
        override fun onBind(organizationElement: OrganizationElement) {
            val team = organizationElement as TeamInfo

            itemView.findViewById<TextView>(R.id.organization_team_item_name).text = team.name
            itemView.findViewById<View>(R.id.organization_team_item_divider).visibility = View.VISIBLE
        }
    }


    /**
     * Inflates with attachToRoot false because RecyclerView adds the row view itself.
     */
    abstract inner class ViewHolder(parent: ViewGroup, viewId: Int) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewId, parent, false)) {

        init {
            // The whole-row click is set once per holder, since it depends only on the position at
            // click time, not on the bound element.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onItemViewClick(this@ViewHolder.adapterPosition)
                }
            })
        }

        abstract fun onBind(organizationElement: OrganizationElement)
    }

    /**
     * The view type ints are these ordinals, and get and valueOf both convert through them.
     */
    enum class ViewType {
        TEAM, GROUP, PARENT, USER, DEPARTMENT, USER_GROUP;

        companion object {
            /**
             * Declared as an operator, so ViewType[element] also works. The checks run in order
             * and the first matching class wins.
             */
            operator fun get(organizationElement: OrganizationElement): Int {
                return if (organizationElement is TeamInfo) {
                    TEAM.ordinal
                } else if (organizationElement is GroupInfo) {
                    GROUP.ordinal
                } else if (organizationElement is ParentInfo) {
                    PARENT.ordinal
                } else if (organizationElement is UserInfo) {
                    USER.ordinal
                } else if (organizationElement is DepartmentInfo) {
                    DEPARTMENT.ordinal
                } else if (organizationElement is UserGroupInfo) {
                    USER_GROUP.ordinal
                } else {
                    throw NotImplementedError()
                }
            }

            /**
             * Scans all constants for a matching ordinal. An int outside 0..5 throws
             * NoSuchElementException.
             */
            fun valueOf(itemViewType: Int): ViewType {
                for (element in ViewType.values()) {
                    if (element.ordinal == itemViewType) {
                        return element
                    }
                }
                throw NoSuchElementException("Array contains no element matching the predicate.")
            }
        }
    }
}
