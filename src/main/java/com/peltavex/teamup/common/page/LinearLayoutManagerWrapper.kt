/*
 * A LinearLayoutManager, vertical and not reversed by default, with predictive item animations
 * switched off. @JvmOverloads gives Java callers an overload for each default.
 */
package com.peltavex.teamup.common.page

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerWrapper @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
