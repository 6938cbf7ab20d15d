/*
 * Shows a RecyclerView list that mixes bookmark-folder header rows with feed-group rows and
 * reports taps to listeners the host registers. Items are held untyped: getItemViewType picks the
 * header layout for FeedGroupBookmarkFolder and the feed-group layout for anything else, and each
 * holder's bind checks the type again before filling views. The feedType and searchQuery settings
 * change how rows are drawn and whether a long press flips a row. A flipped row is remembered in
 * selectedItems, so later rebinds keep showing its back side until the undo button clears it.
 */
package com.peltavex.teamup.ui.feedgroup

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.BuildConfig
import com.peltavex.teamup.R
import com.peltavex.teamup.data.model.FeedGroupBookmarkFolder
import com.peltavex.teamup.databinding.OrganizationFeedgroupHeaderItemBinding
import com.peltavex.teamup.databinding.OrganizationFeedgroupItemBinding
import com.peltavex.teamup.ui.feedgroup.FeedGroupType.FeedType
import com.peltavex.teamup.ui.feedgroup.FeedGroupType.FeedType.FEED_GROUP
import com.peltavex.teamup.ui.feedgroup.FeedGroupType.FeedType.SET_ALERT
import com.peltavex.teamup.ui.feedgroup.bookmark.BookmarkClickListener
import com.peltavex.teamup.ui.feedgroup.bookmark.BookmarkFolderClickListener
import com.peltavex.teamup.util.Utility

class FeedGroupListAdapter : RecyclerView.Adapter<FeedGroupListAdapter.FeedGroupBaseViewHolder>() {

    /**
     * bind takes Any, so each subclass must check the runtime type itself; an item of the wrong
     * type leaves the recycled views as they were last bound.
     */
    abstract class FeedGroupBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any)
    }

    inner class FeedGroupHeaderViewHolder(private val binding: OrganizationFeedgroupHeaderItemBinding) :
        FeedGroupBaseViewHolder(binding.root) {
        /**
         * The folder icon is chosen from expanded on every bind, so a folder redraws as open or
         * closed once the host toggles the flag and notifies the adapter.
         */
        override fun bind(header: Any) {
            if (header is FeedGroupBookmarkFolder) {
                binding.organizationFeedgroupHeaderDivider.visibility = View.GONE
                binding.organizationFeedgroupHeaderName.text = header.name

                if (header.expanded)
                    binding.organizationFeedgroupHeaderImage.setImageResource(R.drawable.ic_ico_folder_open)
                else
                    binding.organizationFeedgroupHeaderImage.setImageResource(R.drawable.ic_ico_folder_close)
            }
        }
    }

    inner class FeedGroupViewHolder(private val binding: OrganizationFeedgroupItemBinding) :
        FeedGroupBaseViewHolder(binding.root) {

        override fun bind(feedGroup: Any) {
            if (feedGroup is FeedGroupItemViewModel) {

                binding.organizationFeedgroupDivider.visibility = View.VISIBLE
                // The alert on/off container appears only in SET_ALERT mode, which keeps the alert
                // values filled in below from showing in other modes.
                if (feedType == SET_ALERT)
                    binding.organizationFeedgroupItemAlertContainer.visibility = View.VISIBLE
                else
                    binding.organizationFeedgroupItemAlertContainer.visibility = View.GONE

                binding.organizationFeedgroupDivider.visibility = View.GONE

                // A null thumbnail skips getPath, and both branches pass cover_01 as the fallback
                // image.
                if (feedGroup.thumbnail == null)
                    binding.organizationFeedgroupImage.setImageUrl("", R.drawable.cover_01)
                else
                    binding.organizationFeedgroupImage.setImageUrl(feedGroup.thumbnail!!.getPath(400), R.drawable.cover_01)


                // TextUtils.isEmpty is true for both null and "", so the name is highlighted only
                // when a non-empty query is set.
                if(TextUtils.isEmpty(searchQuery))
                    binding.organizationFeedgroupName.text = feedGroup.groupName
                else
                    binding.organizationFeedgroupName.text = Utility.getHighlightedString(
                        itemView.context,
                        feedGroup.groupName,
                        searchQuery
                    )

                // Both branches write the margin because holders are recycled, so a nested row's
                // 32dp indent must be reset to 16dp when a top-level row reuses the holder. For
                // example, depth 2 gives 32dp and depth 0 gives 16dp.
                if (feedGroup.depth > 0) {
                    val lp =
                        binding.organizationFeedgroupImageContainer.layoutParams as ViewGroup.MarginLayoutParams
                    lp.leftMargin = Utility.convertDip2Pixels(itemView.context, 32)
                    binding.organizationFeedgroupImageContainer.layoutParams = lp
                } else {
                    val lp =
                        binding.organizationFeedgroupImageContainer.layoutParams as ViewGroup.MarginLayoutParams
                    lp.leftMargin = Utility.convertDip2Pixels(itemView.context, 16)
                    binding.organizationFeedgroupImageContainer.layoutParams = lp
                }

                // These values are set only in SET_ALERT mode; in other modes they may be stale,
                // but their container is hidden.
                if (feedType == SET_ALERT) {
                    binding.organizationFeedgroupItemAlertFeedValue.isSelected =
                        feedGroup.isAlertFeed
                    binding.organizationFeedgroupItemAlertReplyValue.isSelected =
                        feedGroup.isAlertReply
                    binding.organizationFeedgroupItemAlertWatchValue.isSelected =
                        feedGroup.isWatchFeed

                    if (feedGroup.isAlertFeed)
                        binding.organizationFeedgroupItemAlertFeedValue.setText(itemView.context.getString(R.string.on))
                    else
                        binding.organizationFeedgroupItemAlertFeedValue.setText(itemView.context.getString(R.string.off))

                    if (feedGroup.isAlertReply)
                        binding.organizationFeedgroupItemAlertReplyValue.setText(itemView.context.getString(R.string.on))
                    else
                        binding.organizationFeedgroupItemAlertReplyValue.setText(itemView.context.getString(R.string.off))

                    if (feedGroup.isWatchFeed)
                        binding.organizationFeedgroupItemAlertWatchValue.setText(itemView.context.getString(R.string.on))
                    else
                        binding.organizationFeedgroupItemAlertWatchValue.setText(itemView.context.getString(R.string.off))
                }

                // The badge needs both the build flag and at least one new feed; for example,
                // newFeed 0 hides it even when the flag is on.
                if (BuildConfig.ENABLE_FEED_GROUP_NEW_BADGE && feedGroup.newFeed >= 1) {
                    binding.organizationFeedgroupNewBadge.visibility = View.VISIBLE
                }
                else {
                    binding.organizationFeedgroupNewBadge.visibility = View.GONE
                }

                // The listener is attached again on each bind so it captures this row's
                // groupIndex; adapterPosition is read when the press happens.
                binding.organizationFeedgroupFrontLayout.setOnLongClickListener {
                    return@setOnLongClickListener this@FeedGroupListAdapter.onLongClick(
                        it,
                        adapterPosition,
                        binding,
                        feedGroup.groupIndex
                    )
                }

                // Selection is keyed by position but also compared against groupIndex, so a
                // different group that lands at a stored position still shows its front. With {3:
                // 42L}, the row at position 3 shows its back only if its groupIndex is 42.
                val select = selectedItems[adapterPosition]
                if (select != null && select == feedGroup.groupIndex) {
                    binding.organizationFeedgroupFrontLayout.visibility = View.GONE
                    binding.organizationFeedgroupBackLayout.visibility = View.VISIBLE
                } else {
                    binding.organizationFeedgroupFrontLayout.visibility = View.VISIBLE
                    binding.organizationFeedgroupBackLayout.visibility = View.GONE
                }

                binding.organizationFeedgroupFavoriteValue.isSelected = feedGroup.isStar

                // The favorite icon and on/off text mirror isStar; tapping the icon does not
                // change isStar here.
                if (feedGroup.isStar) {
                    binding.organizationFeedgroupFavoriteIcon.setImageResource(R.drawable.btn_fav_list_on)
                    binding.organizationFeedgroupFavoriteValue.setText(R.string.on)
                } else {
                    binding.organizationFeedgroupFavoriteIcon.setImageResource(R.drawable.btn_fav_list_off)
                    binding.organizationFeedgroupFavoriteValue.setText(R.string.off)
                }

                if (feedGroup.showTeam) {
                    binding.organizationFeedgroupTeam.visibility = View.VISIBLE
                    binding.organizationFeedgroupTeam.text = feedGroup.teamName
                } else {
                    binding.organizationFeedgroupTeam.visibility = View.GONE
                }

                // Undo clears every selection and rebinds all rows, which puts flipped rows back
                // to their front side without animation.
                binding.organizationFeedgroupUndo.setOnClickListener {
                    clearSelected()
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * These values are returned by getItemViewType and checked in onCreateViewHolder.
     */
    private val TYPE_HEADER = 0
    private val TYPE_FEEDGROUP = 1
    private val TYPE_COUNT = 2

    /**
     * Maps adapter position to the groupIndex of the flipped row. onLongClick clears the map
     * before adding to it, so along that path the map holds at most one entry.
     */
    private val selectedItems = mutableMapOf<Int, Long>()

    /**
     * Holds FeedGroupBookmarkFolder headers and FeedGroupItemViewModel rows, in display order.
     */
    internal val items: MutableList<Any> = mutableListOf()

    private var onBookmarkClickListener: BookmarkClickListener? = null
    private var onBookmarkFolderClickListener: BookmarkFolderClickListener? = null
    private var onFeedGroupItemClickListener: FeedGroupItemClickListener? = null

    /**
     * Read during every bind and on long press, so a change shows only after the rows are rebound.
     */
    private var feedType: FeedType = FEED_GROUP
    private var searchQuery: String? = null

    /**
     * Replaces the contents without notifying RecyclerView and without clearing selectedItems, so
     * the caller must trigger a refresh.
     */
    fun setItems(_items: List<Any>) {
        items.clear()
        items.addAll(_items)
    }

    fun setFeedType(feedType: FeedType) {
        this.feedType = feedType
    }

    /**
     * Any non-null query turns off the long-press flip, even "". With "", names are drawn plain
     * because isEmpty is true, but long presses still do nothing.
     */
    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    /**
     * Click listeners are attached once per holder and look up the item at click time. getOrNull
     * returns null for NO_POSITION (-1), and the safe cast returns null for an item of the wrong
     * type, so a tap during a list change does nothing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedGroupBaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val feedGroupItemBaseViewHolder: FeedGroupBaseViewHolder

        if (viewType == TYPE_HEADER) {
            val view = inflater.inflate(R.layout.organization_feedgroup_header_item, parent, false)
            val binding = OrganizationFeedgroupHeaderItemBinding.bind(view)
            val viewHolder = FeedGroupHeaderViewHolder(binding)
            binding.root.setOnClickListener {
                val feedGroupBookmarkFolder = items.getOrNull(viewHolder.adapterPosition) as? FeedGroupBookmarkFolder
                    ?: return@setOnClickListener
                onBookmarkFolderClickListener?.onBookmarkFolderClick(feedGroupBookmarkFolder)
            }
            feedGroupItemBaseViewHolder = viewHolder
        }
        else if (viewType == TYPE_FEEDGROUP) {
            val view = inflater.inflate(R.layout.organization_feedgroup_item, parent, false)
            val binding = OrganizationFeedgroupItemBinding.bind(view)
            val viewHolder = FeedGroupViewHolder(binding)
            binding.organizationFeedgroupFrontLayout.setOnClickListener {
                val groupViewModel = items.getOrNull(viewHolder.adapterPosition) as? FeedGroupItemViewModel
                    ?: return@setOnClickListener
                onFeedGroupItemClickListener?.onFeedGroupItemClick(groupViewModel.groupIndex)
            }

            binding.organizationFeedgroupFavoriteIcon.setOnClickListener {
                val groupViewModel = items.getOrNull(viewHolder.adapterPosition) as? FeedGroupItemViewModel
                    ?: return@setOnClickListener
                // The current isStar is passed so the listener can decide the new state; the
                // adapter does not flip it itself.
                onBookmarkClickListener?.requestChangeBookmarkState(
                    groupViewModel.groupIndex,
                    groupViewModel.teamIndex,
                    groupViewModel.isStar
                )
            }
            feedGroupItemBaseViewHolder = viewHolder
        }
        else {
            // getItemViewType returns only the two known types, so this branch runs only for an
            // unknown viewType.
            throw IllegalArgumentException("Illegal viewType : $viewType")
        }

        return feedGroupItemBaseViewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: FeedGroupBaseViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Anything that is not a folder is treated as a feed-group row, and its bind ignores it
        // unless it is a FeedGroupItemViewModel.
        if (item is FeedGroupBookmarkFolder) return TYPE_HEADER

        return TYPE_FEEDGROUP
    }

    fun setOnBookmarkClickListener(listener: BookmarkClickListener) {
        onBookmarkClickListener = listener
    }

    fun setOnBookmarkFolderClickListener(listener: BookmarkFolderClickListener) {
        onBookmarkFolderClickListener = listener
    }

    fun setOnFeedGroupClickListener(listenerItem: FeedGroupItemClickListener) {
        onFeedGroupItemClickListener = listenerItem
    }

    /**
     * Always returns true, so the long press is consumed even when no flip runs (SET_ALERT mode or
     * any query set). The flip runs in two chained animations: flip_to_middle on the front, then a
     * visibility swap, then flip_from_middle on the back, and only then is the selection recorded.
     */
    internal fun onLongClick(
        v: View?,
        position: Int,
        binding: OrganizationFeedgroupItemBinding,
        feedGroupIndex: Long
    ): Boolean {
        // A null view ends in an IllegalStateException from error.
        if (v == null) error("Required value was null.")

        // Flip the item to its back side, then mark it as the selected one
        if (feedType == FEED_GROUP && searchQuery == null) {
            val flipToMiddle = AnimationUtils.loadAnimation(v.context, R.anim.flip_to_middle)
            flipToMiddle.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                    binding.organizationFeedgroupFrontLayout.visibility = View.GONE
                    binding.organizationFeedgroupBackLayout.visibility = View.VISIBLE

                    val flipFromMiddle =
                        AnimationUtils.loadAnimation(v.context, R.anim.flip_from_middle)
                    flipFromMiddle.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // Clearing before setting keeps one flipped row. notifyDataSetChanged
                            // then rebinds every row, so a row flipped earlier returns to its
                            // front and this one keeps its back through recycling.
                            clearSelected()
                            // The position is the one captured at press time. If the list changed
                            // during the animation, the groupIndex check in bind stops the wrong
                            // row from showing its back.
                            setSelected(position, feedGroupIndex)
                            notifyDataSetChanged()
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })

                    binding.organizationFeedgroupBackLayout.startAnimation(flipFromMiddle)
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

            binding.organizationFeedgroupFrontLayout.startAnimation(flipToMiddle)
        }

        return true
    }

    /**
     * Overwrites any index already stored at this position.
     */
    internal fun setSelected(position: Int, feedGroupIndex: Long) {
        selectedItems[position] = feedGroupIndex
    }

    /**
     * Only empties the map; the caller must notify the adapter for the rows to redraw.
     */
    fun clearSelected() {
        selectedItems.clear()
    }
}
