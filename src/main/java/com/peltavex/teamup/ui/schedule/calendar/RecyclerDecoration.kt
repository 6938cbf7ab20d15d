/*
 * Adds spacing between rows of a RecyclerView.
 */
package com.peltavex.teamup.ui.schedule.calendar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves divHeight pixels of space below every row but the last.
 */
class RecyclerDecoration(private val divHeight: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Views without a position and the last item get no gap; with 5 items, only positions 0 to
        // 3 do.
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = divHeight
        }
    }
}
