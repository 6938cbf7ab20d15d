/*
 * Shows an organization directory in a RecyclerView: an optional path header row followed by
 * OrganizationUI items, with each item subclass getting its own view type, layout and holder.
 * Adapter positions are turned into list indices by subtracting getHeaderCount(), so every lookup
 * depends on pathHeader staying in step with items. Row and button clicks are resolved to the
 * current item and forwarded to UserListener. User rows can also be flipped by a long press to
 * show an action on their back face, and that state lives in flippedItems until the row is undone
 * or setItems replaces the list. When searchText is set, department and user names are highlighted
 * against it.
 */
package com.peltavex.teamup.ui.userlist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.R
import com.peltavex.teamup.common.BuildConfigUtil
import com.peltavex.teamup.common.GlideApp
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.ui.setting.AppSetting
import com.peltavex.teamup.ui.viewholder.ViewHolder
import com.peltavex.teamup.util.Utility

import kotlinx.android.extensions.LayoutContainer

/**
 * Every row and button click is passed to the UserListener given here. The adapter changes the
 * list only through setItems.
 */
class UserListAdapter(private val userListener: UserListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting a value that differs from the current one redraws every row, so names are
     * highlighted again through highlightedString. Setting the same value causes no refresh.
     */
    var searchText: String? = null
        set(value) {
            if (field != value) notifyDataSetChanged()
            field = value
        }
    /**
     * Read by getFlipType: when true, a user who is not bookmarked gets GO_ORGANIZATION on the
     * back face instead of ADD_BOOKMARK.
     */
    var enableUserLongClick = false
    /**
     * Text of the optional first row. When it is non-null, position 0 is the path header and every
     * item index is shifted by one.
     */
    private var pathHeader: String? = null
    private var items: List<OrganizationUI> = listOf()

    /**
     * Holds only the users whose back face is showing, keyed by the user's index, with the action
     * that was chosen when the flip ended. Rows with no entry are bound front side up.
     */
    @SuppressLint("UseSparseArrays")
    private val flippedItems = mutableMapOf<Long, FlipType>() // K = index, V = 해당 아이템의 flip type

    /**
     * Either 0 or 1. It is used both to size the list and to turn adapter positions into item
     * indices.
     */
    private fun getHeaderCount() = if (pathHeader != null) 1 else 0

    /**
     * Maps an adapter position to items. With a header, position 3 reads items[2]; without one, it
     * reads items[3].
     */
    private fun getItemExceptHeader(position: Int) = items[position - getHeaderCount()]

    /**
     * Replaces the whole list and header at once. The flip map is cleared because its keys belong
     * to users of the old list, and a full refresh follows even if the searchText setter already
     * issued one.
     */
    fun setItems(header: String?, items: List<OrganizationUI>, searchText: String? = null) {
        this.items = items
        this.pathHeader = header
        this.searchText = searchText

        flippedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns only the items, without the header row, typed as List<Any>.
     */
    fun getItems(): List<Any> {
        return this.items
    }

    override fun getItemCount(): Int {
        return items.size + getHeaderCount()
    }

    /**
     * Position 0 is the header whenever one is set. Other positions are typed by the runtime
     * subclass of their item, and an unexpected subclass throws.
     */
    override fun getItemViewType(position: Int): Int {
        if (pathHeader != null && position == 0) return TYPE_PATH
        return when (getItemExceptHeader(position)) {
            is OrganizationUI.ParentUI -> TYPE_PARENT
            is OrganizationUI.BookmarkUI -> TYPE_BOOKMARK
            is OrganizationUI.GroupUI -> TYPE_GROUP
            is OrganizationUI.DepartmentUI -> TYPE_DEPARTMENT
            is OrganizationUI.UserUI -> TYPE_USER
            is OrganizationUI.UserGroupUI -> TYPE_USER_GROUP
            else -> throw IllegalArgumentException("Illegal item class : ${getItemExceptHeader(position).javaClass.simpleName}")
        }
    }

    /**
     * Listeners are attached once per created holder, not on each bind. They look the item up from
     * adapterPosition when clicked, so they stay correct after the holder is reused for another
     * row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_PATH -> {
                val view = li.inflate(R.layout.organization_path_header, parent, false)
                PathViewHolder(view)
            }
            TYPE_GROUP -> {
                val view = li.inflate(R.layout.organization_group_item, parent, false)
                GroupViewHolder(view).apply {
                    itemView.setOnClickListener {
                        userListener.groupClicked(getItemExceptHeader(adapterPosition) as OrganizationUI.GroupUI)
                    }
                }
            }
            TYPE_BOOKMARK -> {
                val view = li.inflate(R.layout.organization_bookmark_item, parent, false)
                // The edit control inside the bookmark row has its own listener, so tapping it
                // calls editClicked rather than the row's click handler.
                view.findViewById<TextView>(R.id.organization_team_item_expandable_edit_bookmark)
                        .setOnClickListener { _ -> userListener.editClicked() }
                BookmarkGroupViewHolder(view).apply {
                    itemView.setOnClickListener {
                        userListener.groupClicked(getItemExceptHeader(adapterPosition) as OrganizationUI.GroupUI)
                    }
                }
            }
            TYPE_PARENT -> {
                val view = li.inflate(R.layout.organization_parent_item, parent, false)
                ParentViewHolder(view).apply {
                    itemView.setOnClickListener {
                        userListener.parentClicked(getItemExceptHeader(adapterPosition) as OrganizationUI.ParentUI)
                    }
                }
            }
            TYPE_DEPARTMENT -> {
                val view = li.inflate(R.layout.organization_department_item, parent, false)
                // The department chat icon's visibility is fixed once per inflated row from
                // BuildConfigUtil.Company, so bindDepartment never has to reset it.
                if (BuildConfigUtil.Company.isNH() || BuildConfigUtil.Company.isHSHI()) {
                    view.findViewById<ImageView>(R.id.organization_department_item_chat).visibility = View.GONE
                } else {
                    view.findViewById<ImageView>(R.id.organization_department_item_chat).visibility = View.VISIBLE
                }
                DepartmentViewHolder(view).apply {
                    // per feature item click
                    itemView.setOnClickListener {
                        userListener.departmentClicked(getItemExceptHeader(adapterPosition) as OrganizationUI.DepartmentUI)
                    }
                }
            }
            TYPE_USER -> {
                val view = li.inflate(R.layout.organization_user_item, parent, false)
                UserViewHolder(view).apply {
                    // per feature item click
                    itemView.setOnClickListener {
                        userListener.userClicked(getItemExceptHeader(adapterPosition) as OrganizationUI.UserUI)
                    }
                    // long click
                    itemView.setOnLongClickListener {
                        // The flip type is computed from the item at the moment of the press.
                        // Returning true consumes the long press so it does not also act as a
                        // click.
                        onUserItemLongClicked(itemView.context, this, getItemExceptHeader(adapterPosition) as OrganizationUI.UserUI,
                                getFlipType(getItemExceptHeader(adapterPosition)))
                        true
                    }
                    // cancel container item event
                    itemView.findViewById<TextView>(R.id.organization_user_item_gotoorg).setOnClickListener {
                        // This reads the flip type stored when the flip animation finished. While
                        // the flip is still running, the type is worked out from the item instead.
                        val f = flippedItems[getItemExceptHeader(adapterPosition).index]
                                ?: getFlipType(getItemExceptHeader(adapterPosition))
                        userListener.onClickedFlipContent(getItemExceptHeader(adapterPosition) as OrganizationUI.UserUI, f)
                    }
                    itemView.findViewById<TextView>(R.id.organization_user_item_undo).setOnClickListener {
                        // Undo drops the stored flip so a later rebind shows the front again. It
                        // then swaps the faces at once, without animation.
                        flippedItems.remove((getItemExceptHeader(adapterPosition) as OrganizationUI.UserUI).index)

                        itemView.findViewById<RelativeLayout>(R.id.organization_user_item_backlayout).visibility = View.INVISIBLE
                        itemView.findViewById<LinearLayout>(R.id.organization_user_item_frontlayout).visibility = View.VISIBLE
                    }
                }
            }
            TYPE_USER_GROUP -> {
                val view = li.inflate(R.layout.organization_user_group_item, parent, false)
                UserGroupViewHolder(view).apply {
                    // per feature item click
                    itemView.setOnClickListener {
                        userListener.onUserGroupClicked(getItemExceptHeader(adapterPosition) as OrganizationUI.UserGroupUI)
                    }
                }
            }
            else -> throw IllegalArgumentException("Illegal view type : $viewType")
        }
    }

    /**
     * Only user rows get a type of their own. A bookmarked user always gets DELETE_BOOKMARK
     * whatever enableUserLongClick says. A user who is not bookmarked gets GO_ORGANIZATION when it
     * is true and ADD_BOOKMARK when it is false. Any other item falls back to ADD_BOOKMARK.
     */
    private fun getFlipType(uiItem: OrganizationUI): FlipType {
        if (uiItem is OrganizationUI.UserUI) {
            return if (uiItem.isBookmarkUser) {
                FlipType.DELETE_BOOKMARK
            } else {
                // Long click update
                if (enableUserLongClick) {
                    FlipType.GO_ORGANIZATION
                } else {
                    FlipType.ADD_BOOKMARK
                }
            }
        }
        return FlipType.ADD_BOOKMARK
    }

    /**
     * Dispatches on the holder's class rather than the view type. The header is handled first
     * because it has no entry in items.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is PathViewHolder) {
            holder.itemView.findViewById<TextView>(R.id.organization_path).text = pathHeader
            return
        }

        val item = getItemExceptHeader(position)

        if (holder is GroupViewHolder) {
            bindGroup(holder, item as OrganizationUI.GroupUI)

        } else if (holder is BookmarkGroupViewHolder) {
            bindBookmarkGroup(holder, item as OrganizationUI.BookmarkUI)

        } else if (holder is UserGroupViewHolder) {
            bindUserGroup(holder, item as OrganizationUI.UserGroupUI)

        } else if (holder is ParentViewHolder) {
            bindParent(holder, item as OrganizationUI.ParentUI)

        } else if (holder is DepartmentViewHolder) {
            bindDepartment(holder, item as OrganizationUI.DepartmentUI)

        } else if (holder is UserViewHolder) {
            bindUser(holder, item as OrganizationUI.UserUI)
        }
    }

    /**
     * Only the fold icon's selected state follows item.expanded. No other view in the bookmark row
     * is rebound here.
     */
    private fun bindBookmarkGroup(holder: BookmarkGroupViewHolder, item: OrganizationUI.BookmarkUI) = with(holder.itemView) {
        findViewById<ImageView>(R.id.organization_team_item_expandable_fold_icon).isSelected = item.expanded
    }

    private fun bindGroup(holder: GroupViewHolder, item: OrganizationUI.GroupUI) = with(holder.itemView) {
        findViewById<ImageView>(R.id.organization_team_item_expandable_fold_icon).isSelected = item.expanded
        findViewById<TextView>(R.id.organization_team_item_expandable_teamname).text = item.groupName
    }

    private fun bindUserGroup(holder: UserGroupViewHolder, item: OrganizationUI.UserGroupUI) = with(holder.itemView) {
        findViewById<TextView>(R.id.user_group_name_text_view).text = item.groupName
    }

    /**
     * The go_to_parent_node string is used as a format pattern, with the parent's name as its
     * argument.
     */
    private fun bindParent(holder: ParentViewHolder, parent: OrganizationUI.ParentUI) = with(holder.itemView) {
        findViewById<TextView>(R.id.organization_parent_item_name).text = context.getString(R.string.go_to_parent_node).format(parent.name)
        findViewById<View>(R.id.organization_parent_item_divider).visibility = View.VISIBLE
    }

    /**
     * Views are looked up again on every bind. The chat listener is also replaced on each bind so
     * that it captures the department this row now shows.
     */
    private fun bindDepartment(departmentHolder: DepartmentViewHolder, department: OrganizationUI.DepartmentUI) = with(departmentHolder.itemView) {
        // set department
        findViewById<TextView>(R.id.organization_department_item_department).ellipsize = TextUtils.TruncateAt.MIDDLE

        // set name
        findViewById<TextView>(R.id.organization_department_item_name).text = highlightedString(context, department.name)

        with(findViewById<TextView>(R.id.organization_department_item_department)) {
            val path = department.path
            // A null or empty path removes the path line from the layout entirely.
            if (!path.isNullOrEmpty()) {
                text = department.path
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        findViewById<ImageView>(R.id.organization_department_item_chat).setOnClickListener { _ -> userListener.onOrganizationDepartmentChatClicked(department) }

        // A negative index selects the favorite-group icon; zero or any positive index selects the
        // organization icon.
        val departmentProfileResId = if (department.index < 0) {
            R.drawable.ic_favorite_group_on
        } else {
            R.drawable.ic_organization
        }

        findViewById<ImageView>(R.id.department_profile).setImageDrawable(
                ContextCompat.getDrawable(findViewById<ImageView>(R.id.department_profile).context, departmentProfileResId))
    }

    /**
     * Every view of the row is rebound, including both flip faces, so a recycled row keeps nothing
     * from the user it showed before.
     */
    private fun bindUser(userHolder: UserViewHolder, user: OrganizationUI.UserUI) = with(userHolder.itemView) {
        // set department
        findViewById<TextView>(R.id.organization_user_item_department).ellipsize = TextUtils.TruncateAt.MIDDLE
        // Face visibility comes from flippedItems: a user whose index is stored shows the back
        // layout. Both faces are set explicitly, so a row that was flipped for another user goes
        // back to showing its front.
        findViewById<RelativeLayout>(R.id.organization_user_item_backlayout).visibility = if (flippedItems.containsKey(user.index)) View.VISIBLE else View.INVISIBLE
        findViewById<LinearLayout>(R.id.organization_user_item_frontlayout).visibility = if (flippedItems.containsKey(user.index)) View.INVISIBLE else View.VISIBLE
        // The label of the back-face button is chosen from getFlipType, with one string for each
        // FlipType.
        val flipType = getFlipType(user)
        if (flipType == FlipType.GO_ORGANIZATION) {
            findViewById<TextView>(R.id.organization_user_item_gotoorg).text = resources.getString(R.string.goto_organization)
        } else if (flipType == FlipType.ADD_BOOKMARK) {
            findViewById<TextView>(R.id.organization_user_item_gotoorg).text = resources.getString(R.string.add_bookmark)
        } else if (flipType == FlipType.DELETE_BOOKMARK) {
            findViewById<TextView>(R.id.organization_user_item_gotoorg).text = resources.getString(R.string.cancel_favorite)
        }

        // Caps the position label so that name, status and position fit beside the profile and the
        // message balloon. The cap is measured from the row's current width, which is still 0
        // before the first layout, and in that case the label wraps.
        val positionLayoutParams = findViewById<TextView>(R.id.organization_user_item_position).layoutParams
        positionLayoutParams.width = userHolder.calculatePositionMaxWidth(this, user.name, user.userStatus, user.position, user.message)
        findViewById<TextView>(R.id.organization_user_item_position).layoutParams = positionLayoutParams

        // Glide
        GlideApp.with(findViewById<JRCircleImageView>(R.id.organization_user_item_profile).context)
                .load(user.profileURL)
                .placeholder(R.drawable.colleague_thumb_default)
                .error(R.drawable.colleague_thumb_default)
                .circleCrop()
                .into(findViewById<JRCircleImageView>(R.id.organization_user_item_profile))

        // 프로필 컨테이너 클릭 시
        findViewById<LinearLayout>(R.id.organization_user_item_profile_container).setOnClickListener {
            userListener.onClickProfileContainer(user)
        }

        // Status Image
        with(findViewById<ImageView>(R.id.organization_user_item_status)) {
            // The visibility is changed only when it is not already VISIBLE.
            if (this.visibility != View.VISIBLE) this.visibility = View.VISIBLE

            setImageResource(user.statusIcon)
        }

        with(findViewById<TextView>(R.id.organization_user_item_name)) {
            text = highlightedString(context, user.name)
        }

        // Position (if name is exist)
        if (user.isActive && !TextUtils.isEmpty(user.positionString)) {
            // The position label is shown only for active users with a non-empty position string.
            // An inactive user never shows it, even if they have one.
            findViewById<TextView>(R.id.organization_user_item_position).apply {
                visibility = View.VISIBLE
                text = user.positionString
            }
        } else {
            findViewById<TextView>(R.id.organization_user_item_position).visibility = View.GONE
        }

        // Department Name
        user.departmentName?.let {
            // A null department name and an empty one both hide the department line.
            if (it.isNotEmpty()) {
                findViewById<TextView>(R.id.organization_user_item_department).apply {
                    text = user.departmentName
                    visibility = View.VISIBLE
                }
            } else {
                findViewById<TextView>(R.id.organization_user_item_department).visibility = View.GONE
            }
        } ?: run {
            findViewById<TextView>(R.id.organization_user_item_department).visibility = View.GONE
        }

        // The message and its sublayout are hidden together when the setting is off or the message
        // is null, empty or only whitespace. For example, "   " counts as no message.
        if (!AppSetting.showUserMessageOnMemberTab || TextUtils.isEmpty(user.message)
                || user.message?.trim()?.isEmpty() == true) {
            findViewById<TextView>(R.id.organization_user_item_message).visibility = View.GONE
            findViewById<LinearLayout>(R.id.organization_user_item_sublayout).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.organization_user_item_message).apply {
                text = user.message
                visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.organization_user_item_sublayout).visibility = View.VISIBLE
        }

        findViewById<View>(R.id.organization_user_item_divider).visibility = View.VISIBLE

        // Status text follows the same rule as the position label: it needs an active user and a
        // non-empty value.
        if (user.isActive && !TextUtils.isEmpty(user.userStatus)) {
            with(findViewById<TextView>(R.id.organization_user_item_userstatus)) {
                visibility = View.VISIBLE
                text = user.userStatus
            }
        } else {
            findViewById<TextView>(R.id.organization_user_item_userstatus).visibility = View.GONE
        }
    }

    /**
     * 멤버 탭 롱클릭 flip 기능 구현
     */
    private fun onUserItemLongClicked(context: Context, holder: UserViewHolder, user: OrganizationUI.UserUI, flipType: FlipType) {
        // Returning here leaves the row unflipped. A user with isMyIndex set cannot be flipped to
        // add a bookmark, but can still flip for DELETE_BOOKMARK or GO_ORGANIZATION.
        if (user.isMyIndex && flipType == FlipType.ADD_BOOKMARK) return // 내 자신은 북마크 추가시에는 long click 방지
        // set first animation
        val animFrontFlip = AnimationUtils.loadAnimation(context, R.anim.flip_to_middle)

        // set second animation
        animFrontFlip.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}

            // Runs halfway through the flip. The faces are swapped while the front is edge-on, and
            // then the back layout animates in.
            override fun onAnimationEnd(animation: Animation) {
                holder.itemView.findViewById<LinearLayout>(R.id.organization_user_item_frontlayout).visibility = View.INVISIBLE
                holder.itemView.findViewById<RelativeLayout>(R.id.organization_user_item_backlayout).visibility = View.VISIBLE

                // set animation
                val animBackFlip = AnimationUtils.loadAnimation(context, R.anim.flip_from_middle)

                // set second animation
                animBackFlip.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // The flip is recorded only after the second half finishes. A rebind
                        // during the animation therefore still shows the front, and the gotoorg
                        // listener falls back to getFlipType.
                        flippedItems[user.index] = flipType // set item flag
                    }
                })

                holder.itemView.findViewById<RelativeLayout>(R.id.organization_user_item_backlayout).startAnimation(animBackFlip)
            }
        })

        // Starts the first half of the flip; the listeners above carry out the rest.
        holder.itemView.findViewById<LinearLayout>(R.id.organization_user_item_frontlayout).startAnimation(animFrontFlip)
    }

    // 검색어가 있으면 강조 표시, 없으면 원문 그대로
    private fun highlightedString(context: Context, text: String): Spanned {
        // With a search term, the result from Utility.getHighlightedString is used if it is not
        // null. A null result, or no search term at all, yields the plain text wrapped as a
        // Spanned.
        searchText?.let {
            val highlighted = Utility.getHighlightedString(context, text, it)
            if (highlighted != null) return highlighted
        }
        return SpannedString.valueOf(text)
    }

    /**
     * UserListAdapter 에서 만 사용되는 뷰홀더
     */

    class PathViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
    /**
     * These holders carry no state of their own. The adapter finds their views on each bind and
     * tells them apart by class in onBindViewHolder.
     */
    class BookmarkGroupViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    class GroupViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer
    class UserGroupViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    class DepartmentViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    class ParentViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer

    class UserViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * Returns WRAP_CONTENT when the position text fits, and otherwise the pixel width it may
         * take. Example: a row of 1000 px, profile plus balloon plus right margin totalling 400, a
         * name of 200 px, a status of 100 px and twentyDp of 40 leave 260. A 300 px position is
         * then capped to 260, while a 200 px one wraps.
         */
        fun calculatePositionMaxWidth(parent: View, userName: String, userStatus: String?, userPositionName: String?, userMessage: String?): Int {
            // This is the measured width of the row, which is 0 before the row has been laid out.
            // Until then no cap can be worked out, so the label wraps its content.
            val parentWidth = parent.width
            if (parentWidth <= 0) return ViewGroup.LayoutParams.WRAP_CONTENT
            val nameWidth = calculateTextWidth(userName, itemView.findViewById<TextView>(R.id.organization_user_item_name).paint)
            val userStatusWidth = calculateTextWidth(userStatus, itemView.findViewById<TextView>(R.id.organization_user_item_userstatus).paint)
            val positionWidth = calculateTextWidth(userPositionName, itemView.findViewById<TextView>(R.id.organization_user_item_position).paint)
            // Stays 0 when no message will be shown, so the balloon takes no room. Otherwise it is
            // the message width plus the balloon's fixed width, limited to balloonMaxWidth.
            var balloonWidth = 0
            if (AppSetting.showUserMessageOnMemberTab && !TextUtils.isEmpty(userMessage)) {
                val messageWidth = calculateTextWidth(userMessage, itemView.findViewById<TextView>(R.id.organization_user_item_message).paint)
                balloonWidth = (messageWidth + ViewHolder.User.balloonLayoutWidth).coerceAtMost(ViewHolder.User.balloonMaxWidth)
            }
            // Width left for the name, status and position text once the profile, the balloon and
            // its right margin are taken away.
            val positionParentWidth = parentWidth - ViewHolder.User.profileLayoutWidth - balloonWidth - ViewHolder.User.balloonRightMargin
            val positionMaxWidth = positionParentWidth - nameWidth - userStatusWidth - ViewHolder.User.twentyDp
            // A position narrower than the room left keeps its natural width. One at least as wide
            // gets the room left as a fixed width.
            return if (positionWidth < positionMaxWidth) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                positionMaxWidth
            }
        }

        /**
         * Gives the pixel width of the text's bounding box as drawn with the given paint; null or
         * empty text counts as 0.
         */
        private fun calculateTextWidth(text: String?, paint: Paint): Int {
            return if (TextUtils.isEmpty(text)) {
                0
            } else {
                val bounds = Rect()
                // The non-null assertion cannot fail here, because TextUtils.isEmpty returns true
                // for null.
                paint.getTextBounds(text, 0, text!!.length, bounds)
                bounds.width()
            }
        }
    }

    /**
     * UserListAdapter 에서 만 사용되는 아이템 타입
     */

    companion object {

        /**
         * View type ids, used only inside this adapter. Each must be distinct, because
         * onCreateViewHolder picks the layout and holder from them.
         */
        private const val TYPE_PATH = 0
        private const val TYPE_GROUP = 1
        private const val TYPE_BOOKMARK = 2
        private const val TYPE_PARENT = 3
        private const val TYPE_DEPARTMENT = 4
        private const val TYPE_USER = 5
        private const val TYPE_USER_GROUP = 6

    }

    /**
     * The action offered on a flipped user row's back face. It is stored in flippedItems and
     * passed to onClickedFlipContent.
     */
    enum class FlipType {
        ADD_BOOKMARK,
        DELETE_BOOKMARK,
        GO_ORGANIZATION
    }
}
