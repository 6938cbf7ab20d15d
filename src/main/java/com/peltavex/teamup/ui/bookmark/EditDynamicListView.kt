package com.peltavex.teamup.ui.bookmark

import android.content.Context
import android.util.AttributeSet
import com.peltavex.teamup.custom.DynamicListView
import java.util.Collections

/**
 * Drag-to-reorder list of the user bookmark editor. Rows are the editor adapter's items; the link
 * to the parent folder stays in place.
 */
class EditDynamicListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DynamicListView(context, attrs) {

    private val items: MutableList<BookmarkOrganizationUI>
        get() = (adapter as BookmarkEditReorderListAdapter).getItems()

    override fun canMove(from: Int, to: Int): Boolean =
        items[from] !is BookmarkOrganizationUI.BookmarkParentUI &&
                items[to] !is BookmarkOrganizationUI.BookmarkParentUI

    override fun swapItems(from: Int, to: Int) {
        Collections.swap(items, from, to)
    }
}
