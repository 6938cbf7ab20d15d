/*
 * RecyclerView that switches between a linear list and a grid, sizing the grid's column count from
 * its width. Callers register decorations for each mode, and onViewModelChange swaps in the
 * matching set and layout manager. onMeasure reapplies the layout whenever the measured width
 * changes. The layout manager's saved state is carried across each swap.
 */
package com.peltavex.teamup.ui.filecollection.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peltavex.teamup.R
import kotlin.math.max

class AutoFitListGridRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    enum class ViewMode {
        LIST, GIRD
    }

    /**
     * Pixel width of one grid cell: the item width plus the margin on both sides, truncated to an
     * Int.
     */
    private val gridItemWidth by lazy {
        (context.resources.getDimension(R.dimen.file_grid_item_width) +
                context.resources.getDimension(R.dimen.file_grid_margin) * 2).toInt()
    }
    private val gridPadding by lazy {
        context.resources.getDimension(R.dimen.file_grid_list_margin).toInt()
    }

    /**
     * Starts at 0, so the first measure with a real width always applies the layout.
     */
    private var prevMeasuredWidth = 0
    private var viewMode = ViewMode.LIST
    private val listDecorations =
        mutableListOf<ItemDecoration>()
    private val gridDecorations =
        mutableListOf<ItemDecoration>()

    init {
        hasFixedSize()
        layoutManager = LinearLayoutManager(context)
    }

    fun addListDecoration(deco: ItemDecoration) {
        listDecorations.add(deco)
    }

    fun addGridDecoration(deco: ItemDecoration) {
        gridDecorations.add(deco)
    }

    /**
     * Always reapplies, even for the current mode, and passes no width, so columns come from the
     * current width.
     */
    fun onViewModelChange(mode: ViewMode) {
        viewMode = mode
        onListLayout(mode)
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (prevMeasuredWidth != measuredWidth) {
            onListLayout(viewMode, measuredWidth)
        }
        prevMeasuredWidth = measuredWidth
    }

    private fun onListLayout(
        listMode: ViewMode,
        width: Int? = null
    ) {

        // Saved before the manager may be replaced, then restored into whichever manager is
        // current, so the scroll position carries over.
        val state = layoutManager?.onSaveInstanceState()

        when (listMode) {
            ViewMode.LIST -> {
                removeAllDecoration()
                listDecorations.forEach { addItemDecoration(it) }
                if (layoutManager is GridLayoutManager) {
                    layoutManager = LinearLayoutManager(context)
                    // Sets the same adapter again so existing views are rebound under the new
                    // manager.
                    adapter = adapter
                }
                setPadding(0, 0, 0, 0)
            }

            ViewMode.GIRD -> {
                removeAllDecoration()
                gridDecorations.forEach { addItemDecoration(it) }
                val columns = getGridColumns(width)
                val gridLayout = layoutManager
                // An existing grid manager only gets its span count changed instead of being
                // recreated.
                if (gridLayout is GridLayoutManager) {
                    gridLayout.spanCount = columns
                } else {
                    layoutManager = GridLayoutManager(context, columns)
                    adapter = adapter
                }
                setPadding(gridPadding, gridPadding, gridPadding, gridPadding)
            }
        }

        state?.let { layoutManager?.onRestoreInstanceState(it) }
    }

    /**
     * Only the fallback width has padding subtracted. With width 1080 and a cell width of 300,
     * this gives 3 columns; with 500 it gives 1, which is raised to the minimum of 2.
     */
    private fun getGridColumns(measuredWidth: Int?): Int {
        return max(
            (measuredWidth ?: (width - (gridPadding + gridPadding))) / gridItemWidth,
            2
        )
    }

    /**
     * Removes index 0 once per decoration present at the start, which empties the list; the check
     * skips the call once nothing is left.
     */
    private fun removeAllDecoration() {
        repeat(itemDecorationCount) {
            if (itemDecorationCount > 0) removeItemDecorationAt(0)
        }
    }
}
