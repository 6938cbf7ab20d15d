/*
 * Shows public feed groups in a RecyclerView list, with one inflated row per item, and reports
 * taps through the two constructor callbacks. The adapter holds the item list and an optional
 * search text. onBindViewHolder passes both to the holder's bind, which fills the name,
 * description, counts, subscribe button and thumbnail. When search text is set, the first
 * case-insensitive literal match in the name and in the description is highlighted. setItems,
 * setSearchText, updatePublicFeedGroupItem and removeGroup only change adapter state, so a row
 * shows the change once it is bound again.
 */
package com.peltavex.teamup.ui.publicfeedgroup

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.peltavex.teamup.R
import com.peltavex.teamup.custom.JRCircleImageView
import com.peltavex.teamup.data.model.PublicFeedGroupInfo
import com.peltavex.teamup.util.TextHighlighter

import java.util.regex.Pattern

import kotlinx.android.extensions.LayoutContainer

/**
 * onPublicGroupClick receives the whole bound item. onSubscribeButtonClick receives its feedGroup,
 * groupName and state, in that order.
 */
class PublicFeedGroupListAdapter(
    val onPublicGroupClick: (PublicFeedGroupInfo) -> Unit,
    val onSubscribeButtonClick: (Long, String, Int) -> Unit
) : RecyclerView.Adapter<PublicFeedGroupListAdapter.PublicFeedGroupHolder>() {

    /**
     * setItems stores a copy here, so updatePublicFeedGroupItem and removeGroup edit this list and
     * not the caller's.
     */
    private var items = mutableListOf<PublicFeedGroupInfo>()
    /**
     * Null turns highlighting off. It is read at bind time, so a change applies only to rows bound
     * afterwards.
     */
    private var searchText: String? = null

    inner class PublicFeedGroupHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(publicFeedGroupInfo: PublicFeedGroupInfo, searchText: String?) {
            val context = containerView.context

            containerView.findViewById<TextView>(R.id.public_group_name_text_view).apply {
                // With searchText set this is never null, because getSearchedHighlightedText
                // returns the plain text on no match. The elvis fallback only serves the
                // null-search case.
                val highlightedText =
                    if (searchText != null) getSearchedHighlightedText(
                        context,
                        publicFeedGroupInfo.groupName,
                        searchText
                    ) else null
                text = highlightedText ?: publicFeedGroupInfo.groupName
            }

            containerView.findViewById<TextView>(R.id.public_group_message_text_view).apply {
                val description = publicFeedGroupInfo.description
                // A null or empty description hides the view. The other branch sets VISIBLE again
                // because a recycled row may still be hidden from an earlier item.
                if (TextUtils.isEmpty(description)) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    val highlightedText =
                        if (searchText != null) getSearchedHighlightedText(
                            context,
                            description,
                            searchText
                        ) else null
                    text = highlightedText ?: description
                }
            }

            // The format string comes from resources and is filled with the count using the
            // default locale.
            val groupFeedCountText =
                String.format(
                    context.getString(R.string.group_feed_count), publicFeedGroupInfo.feedCount
                )
            containerView.findViewById<TextView>(R.id.public_group_feed_count_text_view).apply {
                text = groupFeedCountText
            }
            val groupMemberCountText =
                String.format(
                    context.getString(R.string.group_member_count), publicFeedGroupInfo.userCount
                )
            containerView.findViewById<TextView>(R.id.public_group_member_count_text_view).apply {
                text = groupMemberCountText
            }

            val publicFeedGroupState = publicFeedGroupInfo.state

            containerView.findViewById<ImageButton>(R.id.toggle_subscribe_public_group_button)
                .apply {
                    setImageResource(getDrawableIdByState(publicFeedGroupState))
                }
            containerView.findViewById<TextView>(R.id.toggle_subscribe_public_group_text_view)
                .apply {
                    setTextColor(
                        ContextCompat.getColor(
                            context, getColorIdByState(publicFeedGroupState)
                        )
                    )
                }

            containerView.findViewById<TextView>(R.id.toggle_subscribe_public_group_text_view)
                .apply {
                    text = context.getString(getStringIdByState(publicFeedGroupState))
                }

            containerView.apply {
                // Listeners are set on every bind so each lambda captures the item now shown, not
                // one from an earlier use of this recycled view.
                setOnClickListener {
                    onPublicGroupClick(publicFeedGroupInfo)
                }
            }

            containerView.findViewById<ImageButton>(R.id.toggle_subscribe_public_group_button)
                .apply {
                    setOnClickListener {
                        onSubscribeButtonClick(
                            publicFeedGroupInfo.feedGroup,
                            publicFeedGroupInfo.groupName,
                            publicFeedGroupInfo.state
                        )
                    }
                }

            val thumbnailImage =
                containerView.findViewById<JRCircleImageView>(R.id.public_group_thumbnail)
            val thumbnail = publicFeedGroupInfo.thumbnail
            // A null thumbnail still calls setImageUrl with the cover_01 fallback, so every bind
            // replaces the previous image.
            if (thumbnail != null) {
                thumbnailImage.setImageUrl(
                    thumbnail.getPath(600),
                    R.drawable.cover_01
                )
            } else {
                thumbnailImage.setImageUrl("", R.drawable.cover_01)
            }
        }

        /**
         * State 1 selects the white rectangle, and every other value selects the primary one. The
         * colour and string helpers below use the same split, so button, text colour and label
         * stay consistent for a row.
         */
        @DrawableRes
        private fun getDrawableIdByState(state: Int): Int {
            return if (state == 1) {
                R.drawable.ic_round_rectangle_white
            } else {
                R.drawable.ic_round_rectangle_primary
            }
        }

        /**
         * Black text goes with the white button for state 1, and white text goes with the primary
         * button otherwise.
         */
        @ColorRes
        private fun getColorIdByState(state: Int): Int {
            return if (state == 1) {
                android.R.color.black
            } else {
                android.R.color.white
            }
        }

        @StringRes
        private fun getStringIdByState(state: Int): Int {
            return if (state == 1) {
                R.string.exit_public_group
            } else {
                R.string.subscribe_public_group
            }
        }

        /**
         * Only the first match is highlighted. With text "Team Team" and search "team", find()
         * stops at 0..4 and the second word stays plain. LITERAL makes characters such as '.' or
         * '*' in the search match themselves, and UNICODE_CASE extends case folding beyond ASCII.
         */
        private fun getSearchedHighlightedText(
            context: Context, text: String, searchText: String
        ): Spanned {
            // The search text is matched literally, ignoring case
            val pattern =
                Pattern.compile(
                    searchText,
                    Pattern.CASE_INSENSITIVE or Pattern.LITERAL or Pattern.UNICODE_CASE
                )
            val matcher = pattern.matcher(text)
            return if (matcher.find()) {
                TextHighlighter.highlightString(
                    context,
                    text,
                    matcher.start(),
                    matcher.end(),
                    R.attr.colorPrimary
                ) as Spanned
            } else {
                // With no match, the unchanged text is wrapped as Spanned, so the return type
                // stays non-null.
                SpannedString.valueOf(text)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublicFeedGroupHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent lets
        // the item layout's params apply.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.public_group_list_item, parent, false)

        return PublicFeedGroupHolder(view)
    }

    override fun onBindViewHolder(holder: PublicFeedGroupHolder, position: Int) {
        holder.bind(items[position], searchText)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<PublicFeedGroupInfo>) {
        this.items = items.toMutableList()
    }

    fun setSearchText(text: String?) {
        searchText = text
    }

    /**
     * Matches by feedGroup and replaces only the first such item. An unknown id is ignored.
     */
    fun updatePublicFeedGroupItem(newGroupInfo: PublicFeedGroupInfo) {
        val groupIndex = items.indexOfFirst { it.feedGroup == newGroupInfo.feedGroup }
        if (groupIndex < 0) return
        items[groupIndex] = newGroupInfo
    }

    fun removeGroup(feedGroup: Long) {
        // Removes every item with that feedGroup, duplicates included. Nothing happens if none
        // match.
        items.removeAll { it.feedGroup == feedGroup }
    }
}
