/*
 * Compound view that shows the selected pool's name in a header and opens a list of pool items
 * over a dim background when the header is tapped. Team and pool items are kept in separate lists,
 * filled by updateTeamItems and updatePoolItems. A row tap goes through the adapter's callback
 * into onItemSelected. That method closes the list, marks only the matching item selected within
 * its own group, then notifies selectionListener. Tapping the dim area also closes the list.
 */
package com.peltavex.teamup.ui.filecollection.search.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R

class CategorySelectionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var selectionListener: ((item: Item) -> Unit)? = null
    /**
     * selected is mutable so onItemSelected can change it in place, and id alone decides which
     * item in a group counts as the tapped one.
     */
    sealed class Item(val id: Long, val content: String, var selected: Boolean) {
        class TeamItem(id: Long, content: String, selected: Boolean) :
            Item(id, content, selected)
        class PoolItem(id: Long, content: String, selected: Boolean) :
            Item(id, content, selected)
    }

    private val adapter = CategorySelectionAdapter {
        onItemSelected(it)
    }

    private val teamSelectionItems = mutableListOf<Item.TeamItem>()
    private val poolSelectionItems = mutableListOf<Item.PoolItem>()

    init {
        // The list container starts hidden, so at first only the header shows.
        inflate(context, R.layout.view_layout_select_category, this)
        findViewById<ConstraintLayout>(R.id.selectionContentContainer).visibility =
            View.INVISIBLE

        findViewById<RecyclerView>(R.id.selectionRecyclerView).adapter = adapter
        findViewById<LinearLayout>(R.id.poolSelectionLayout).setOnClickListener {
            showPools()
        }
        findViewById<View>(R.id.categorySelectionDimView).setOnClickListener {
            closeContents()
        }
    }

    /**
     * Disabling the header stops showPools from being reached by taps and dims the header to half
     * opacity.
     */
    fun clickEnable(enable: Boolean) {
        findViewById<LinearLayout>(R.id.poolSelectionLayout).run {
            isEnabled = enable
        }
        findViewById<LinearLayout>(R.id.poolSelectionLayout).alpha =
            if (enable) 1.0F else 0.5F
    }

    fun updateTeamItems(items: List<Item.TeamItem>) {
        teamSelectionItems.clear()
        teamSelectionItems.addAll(items)
    }

    fun updatePoolItems(items: List<Item.PoolItem>) {
        poolSelectionItems.clear()
        poolSelectionItems.addAll(items)

        // The header name changes only if some pool is marked selected. With none selected, it
        // keeps its earlier text.
        poolSelectionItems.firstOrNull { it.selected }?.let {
            findViewById<TextView>(R.id.poolName).text = it.content
        }
    }

    private fun showPools() {
        // checkClosed both tests and closes. A tap while the list is open closes it, and a tap
        // while it is closed opens it, so the header works as a toggle.
        if (checkClosed()) {
            adapter.updateItems(poolSelectionItems)
            findViewById<ConstraintLayout>(R.id.selectionContentContainer).visibility =
                VISIBLE
            // An arrow rotation of 180 marks the open state, and closeContents sets it back to 0.
            findViewById<ImageView>(R.id.poolNameArrow).rotation = 180F
        }
    }

    private fun checkClosed(): Boolean {
        val container = findViewById<ConstraintLayout>(R.id.selectionContentContainer)
        if (container.visibility == View.VISIBLE) {
            closeContents()
            return false
        }
        return true
    }

    private fun closeContents() {
        findViewById<ConstraintLayout>(R.id.selectionContentContainer).visibility =
            View.INVISIBLE
        findViewById<ImageView>(R.id.poolNameArrow).rotation = 0F
    }

    /**
     * Within the tapped item's group, each item is set selected only if its id matches. For
     * example, tapping id 3 among ids 1, 2 and 3 leaves only 3 checked, and the other group stays
     * unchanged.
     */
    private fun onItemSelected(item: Item) {
        closeContents()
        when (item) {
            is Item.TeamItem -> {
                teamSelectionItems.forEach {
                    it.selected = it.id == item.id
                }
                selectionListener?.invoke(item)
            }
            is Item.PoolItem -> {
                poolSelectionItems.forEach {
                    it.selected = it.id == item.id
                }
                selectionListener?.invoke(item)
            }
        }
    }
}
