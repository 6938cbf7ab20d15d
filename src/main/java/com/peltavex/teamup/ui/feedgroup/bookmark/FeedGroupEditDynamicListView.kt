package com.peltavex.teamup.ui.feedgroup.bookmark

import android.content.Context
import android.util.AttributeSet
import com.peltavex.teamup.custom.DynamicListView
import java.util.Collections

/**
 * Drag-to-reorder list of the bookmark editor. Rows are the editor adapter's items; the link to
 * the parent folder stays in place.
 */
class FeedGroupEditDynamicListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DynamicListView(context, attrs) {

    private val items: MutableList<FeedGroupBookmarkOrganizationUI>
        get() = (adapter as FeedGroupBookmarkEditReorderListAdapter).getItems()

    override fun canMove(from: Int, to: Int): Boolean =
        items[from] !is FeedGroupBookmarkOrganizationUI.BookmarkParentUI &&
                items[to] !is FeedGroupBookmarkOrganizationUI.BookmarkParentUI

    override fun swapItems(from: Int, to: Int) {
        Collections.swap(items, from, to)
    }
}
